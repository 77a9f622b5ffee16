package app.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * The text tabs' styling on change: the chosen tab grows to 1.14 times, bold and dark, with its mark
 * shown; the tab left shrinks back, plain and grey, with its mark hidden.
 */
public final class TextTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom view must be set on every tab, since each change looks its views up again.
        TabViewHolder holder = new TabViewHolder(tab.getCustomView());
        style(holder, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(new TabViewHolder(tab.getCustomView()), false);
    }

    /**
     * Reselecting keeps the tab as it is, with no second animation.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private static void style(TabViewHolder holder, boolean selected) {
        TextView title = holder.title;
        // Selected state lets state-based colours or drawables in the layout follow.
        title.setSelected(selected);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        title.setTextColor(Color.parseColor(selected ? "#333333" : "#999999"));
        // Selecting grows the title from 1 to 1.14 over 300 ms; unselecting shrinks it back.
        float from = selected ? 1f : 1.14f;
        float to = selected ? 1.14f : 1f;
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(ObjectAnimator.ofFloat(title, "scaleX", from, to), ObjectAnimator.ofFloat(title, "scaleY", from, to));
        animSet.setDuration(300);
        animSet.start();
        holder.indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
