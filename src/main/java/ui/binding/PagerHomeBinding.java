/*
 * Bundles a pager, an icon, a header layout and four text views under a LinearLayout root for
 * callers that already hold the views. Everything comes in through the public constructor and is
 * kept unchanged.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

/** View binding of layout frag_message: The messages tab: its title bar, four entries (system, greetings, friends, fans) and the conversation list. */
public final class PagerHomeBinding implements ViewBinding {
    /**
     * This field is public, so the root is reachable both directly and through getRoot.
     */
    public final LinearLayout rootView;
    public final ViewPager2 pager;
    public final ImageView icon;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final TextView footerText;

    /**
     * Stores each argument as given. Five parameters are TextView and are told apart only by
     * position, so the order title, subtitle, info, footer must match what the caller looked up.
     */
    public PagerHomeBinding(LinearLayout rootView, ViewPager2 pager, ImageView icon, RelativeLayout headerLayout, TextView titleText, TextView subtitleText, TextView infoText, TextView footerText) {
        this.rootView = rootView;
        this.pager = pager;
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
