/*
 * Sets up list and tab UI. The RecyclerView gets spaced dividers and no change animations. The
 * TabLayouts are linked to a ViewPager2 and their custom tab views grow, change color and show an
 * indicator when selected. Both tab setups attach a TabLayoutMediator first, style every tab's
 * custom view, then add a selection listener and select the starting tab. Two small TextView
 * helpers hide short descriptions and set a left drawable.
 */
package app.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import decoration.SpaceDecoration;
import app.picture.DensityUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;

public final class TabUtils {

    /**
     * Overwritten by each setup loop and by every selection change, so it holds the holder of the
     * last tab touched, not always the selected one.
     */
    public static TabViewHolder selectedTab;

    /**
     * Uses a vertical linear layout, keeps up to 10 off-screen item views cached, adds a
     * SpaceDecoration given the home background color and 10 dp, and turns off change animations.
     */
    public static void setupRecyclerView(Context context, final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemViewCacheSize(10);
        SpaceDecoration itemDecoration = new SpaceDecoration(recyclerView.getContext());
        itemDecoration.setDivider(R.color.home_root_color, DensityUtils.dpToPx(10.0F));
        recyclerView.addItemDecoration(itemDecoration);
        TabUtils.disableItemAnimation(recyclerView);
    }

    /**
     * Titles come from tabTitleArray by position, so the array needs at least as many entries as
     * the ViewPager2 has pages. The loop calls getTabAt for every title, and getTabAt returns null
     * once the index passes the tab count.
     */
    public static void setupTabLayout(final boolean isSelect, final String[] tabTitleArray, TabLayout tabLayout, ViewPager2 viewPager2, int currentIndex) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // attach creates the tabs from the ViewPager2 adapter, so it must run before the loop
        // below looks them up.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            tab.setText(tabTitleArray[position]);
        }).attach();
        selectedTab = null;
        for (int i = 0; i < tabTitleArray.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The default tab view is replaced with tab_view; a TabViewHolder is built from that
            // view and its title and indicator are used below.
            tab.setCustomView(R.layout.tab_view);
            selectedTab = new TabViewHolder(tab.getCustomView());
            ((TextView) selectedTab.title).setText(tabTitleArray[i]);
            // Only the starting tab is styled here: selected state, a 300 ms scale from 1 to 1.25,
            // and the indicator when isSelect is true.
            if (i == currentIndex) {
                ((TextView) selectedTab.title).setSelected(true);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleX", 1f, 1.25f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleY", 1f, 1.25f);
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(scaleX, scaleY);
                animSet.setDuration(300);
                animSet.start();
                if (isSelect) {
                    ((ImageView) selectedTab.indicator).setVisibility(View.VISIBLE);
                }
            }
        }
        // Selecting scales the title up to 1.25 and turns it black. Unselecting turns it #333333
        // and scales it back to 1. The indicator follows only when isSelect is true.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = new TabViewHolder(tab.getCustomView());
                ((TextView) selectedTab.title).setSelected(true);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleX", 1f, 1.25f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleY", 1f, 1.25f);
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(scaleX, scaleY);
                animSet.setDuration(300);
                animSet.start();
                ((TextView) selectedTab.title).setTextColor(Color.parseColor("#000000"));
                if (isSelect) {
                    ((ImageView) selectedTab.indicator).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectedTab = new TabViewHolder(tab.getCustomView());
                ((TextView) selectedTab.title).setSelected(false);
                ((TextView) selectedTab.title).setTextColor(Color.parseColor("#333333"));
                ObjectAnimator scaleX = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleX", 1.25f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleY", 1.25f, 1f);
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(scaleX, scaleY);
                animSet.setDuration(300);
                animSet.start();
                if (isSelect) {
                    ((ImageView) selectedTab.indicator).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // If this tab is already the selected one, select() only reaches the empty
        // onTabReselected, so the styling from the loop stays as it is; otherwise the listener's
        // unselect and select paths run. An index outside the tabs gives null here.
        tabLayout.getTabAt(currentIndex).select();
    }

    /**
     * Same flow as setupTabLayout but with tf_tab_view: a smaller 1.14 scale, bold #333333 text
     * and the indicator always shown for the starting tab. Later selection changes go to
     * TextTabSelectedListener.
     */
    public static void setupTextTabLayout(final String[] tabTitleArray, TabLayout tabLayout, ViewPager2 viewPager2, int currentIndex) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            tab.setText(tabTitleArray[position]);
        }).attach();
        selectedTab = null;
        for (int i = 0; i < tabTitleArray.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tf_tab_view);
            selectedTab = new TabViewHolder(tab.getCustomView());
            ((TextView) selectedTab.title).setText(tabTitleArray[i]);
            if (i == currentIndex) {
                ((TextView) selectedTab.title).setSelected(true);
                ((TextView) selectedTab.title).setTypeface(Typeface.DEFAULT_BOLD);
                ((TextView) selectedTab.title).setTextColor(Color.parseColor("#333333"));
                ObjectAnimator scaleX = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleX", 1f, 1.14f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat((TextView) selectedTab.title, "scaleY", 1f, 1.14f);
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(scaleX, scaleY);
                animSet.setDuration(300);
                animSet.start();
                ((TextView) selectedTab.title).setTypeface(null, Typeface.BOLD);
                ((ImageView) selectedTab.indicator).setVisibility(View.VISIBLE);
            }
        }
        tabLayout.addOnTabSelectedListener(new TextTabSelectedListener());
        tabLayout.getTabAt(currentIndex).select();
    }

    /**
     * Turning off change animations stops the cross-fade RecyclerView runs when an item is
     * notified as changed. Zero add and change durations make inserts and updates appear at once,
     * while remove and move keep their default durations.
     */
    public static void disableItemAnimation(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
        }
    }

    public static void setTextOrHide(TextView tv, String desc) {
        // Hides the view for null or empty text and for anything shorter than two characters, such
        // as "A".
        if (TextUtils.isEmpty(desc) || desc.length() < 2) {
            tv.setVisibility(View.GONE);
            return;
        }
        // Below length 3, a text containing cm can only be "cm" itself, which is hidden; "5cm" has
        // length 3 and is shown.
        if (desc.contains("cm") && desc.length() < 3) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(desc);
    }

    public static void setLeftDrawable(TextView tv, int resId) {
        Drawable tradeDrawable = ChatApp.getApp().getDrawable(resId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size first; the other three sides are cleared.
        tradeDrawable.setBounds(0, 0, tradeDrawable.getIntrinsicWidth(), tradeDrawable.getIntrinsicHeight());
        tv.setCompoundDrawables(tradeDrawable, null, null, null);
    }

}
