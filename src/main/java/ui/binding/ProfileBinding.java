/*
 * Groups the views of one detail screen, including a nested ProfileMenuBinding for the header
 * part. Everything is built by the caller and passed to the public constructor. The binding only
 * stores these references and exposes them. The RelativeLayout outer root is private and reached
 * through getRoot; the inner LinearLayout is public.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.donkingliang.labels.LabelsView;
import com.lordalia.chatproject.view.CompatScrollView;
import com.lordalia.chatproject.view.DoubleTextView;
import com.lordalia.chatproject.view.DrawableTextView;
import me.jingbin.library.ByRecyclerView;

/**
 * View binding of layout activity_personal_details: a user's profile (photos, head, city, age,
 * distance, signature, voice, tags, posts) over the follow and chat buttons (root).
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * This is the outer container returned by getRoot; it is a different view from the
     * LinearLayout field below.
     */
    private final RelativeLayout rootView;
    /**
     * This is a separate inner LinearLayout, not the binding root, so code that wants the whole
     * screen must use getRoot instead.
     */
    public final LinearLayout root;
    public final DoubleTextView statSecond;
    public final DoubleTextView statFirst;
    public final DoubleTextView statThird;
    /**
     * This nested binding is stored as the caller passes it. Its views are reached through menu's
     * own fields, and menu.getRoot() gives that part's LinearLayout.
     */
    public final ProfileMenuBinding menu;
    public final ByRecyclerView recyclerList;
    public final CompatScrollView scrollView;
    public final LabelsView labelsSecond;
    public final LabelsView labelsFirst;
    public final DrawableTextView drawableFirst;
    public final TextView titleText;
    public final DrawableTextView drawableSecond;
    public final TextView subtitleText;
    public final ViewPager2 viewPager;

    /**
     * Takes fifteen arguments in a fixed order. The three DoubleTextView and the two LabelsView
     * parameters appear second-then-first, so a caller must follow this order exactly; the
     * compiler cannot catch a swap of same-typed views.
     */
    public ProfileBinding(RelativeLayout rootView, LinearLayout root, DoubleTextView statSecond, DoubleTextView statFirst,
                          DoubleTextView statThird, ProfileMenuBinding menu, ByRecyclerView recyclerList, CompatScrollView scrollView,
                          LabelsView labelsSecond, LabelsView labelsFirst, DrawableTextView drawableFirst, TextView titleText,
                          DrawableTextView drawableSecond, TextView subtitleText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.root = root;
        this.statSecond = statSecond;
        this.statFirst = statFirst;
        this.statThird = statThird;
        this.menu = menu;
        this.recyclerList = recyclerList;
        this.scrollView = scrollView;
        this.labelsSecond = labelsSecond;
        this.labelsFirst = labelsFirst;
        this.drawableFirst = drawableFirst;
        this.titleText = titleText;
        this.drawableSecond = drawableSecond;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
