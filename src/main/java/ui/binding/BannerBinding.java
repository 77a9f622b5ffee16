package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordalia.chatproject.view.pager2banner.Banner;

/**
 * View binding of layout frag_home, made by HomeFragment: the search button, the list tabs and
 * their pages, the banner and the layout around its dots.
 */
public final class BannerBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView imageView;
    public final TabLayout tabs;
    /**
     * Nothing here links the tabs to these pages; whoever builds the binding connects them.
     */
    public final ViewPager2 pager;
    public final Banner banner;
    public final RelativeLayout indicatorLayout;

    /**
     * Public, and no view is checked for null. The caller passes views from frag_home itself.
     */
    public BannerBinding(RelativeLayout rootView, ImageView imageView, TabLayout tabs, ViewPager2 pager, Banner banner,
                         RelativeLayout indicatorLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tabs = tabs;
        this.pager = pager;
        this.banner = banner;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
