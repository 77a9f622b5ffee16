/*
 * Binds a LinearLayout holding a navigation bar, a TabLayout and a ViewPager2. Inflate creates the
 * tree from tab_pager_nav and may attach it to a parent. Bind then finds the three views, throws
 * if any is missing and builds the instance through the private constructor. A caller can
 * therefore rely on all three being present when connecting the tabs to the pager.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.heituwangl.www.R;
import com.lordalia.chatproject.view.NavigationBar;

/** View binding of layout tab_pager_nav: a page of tabs under the navigation bar. */
public final class TabPagerNavBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NavigationBar navigationBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private TabPagerNavBinding(LinearLayout rootView, NavigationBar navigationBar, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument inflate with attachToParent false; the caller stays
     * responsible for adding the root to a parent.
     */
    public static TabPagerNavBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static TabPagerNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params from the parent
        // without adding it yet.
        View root = inflater.inflate(R.layout.tab_pager_nav, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be the LinearLayout root; another type fails at the cast before any lookup.
     */
    public static TabPagerNavBinding bind(View view) {
        LinearLayout rootView = (LinearLayout) view;
        NavigationBar navigationBar = rootView.findViewById(R.id.navigation_bar);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        // Any one missing view fails the bind. For example, a layout without view_pager throws
        // even though the navigation bar and tab layout were found.
        if (navigationBar == null || tabLayout == null || viewPager == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.tab_pager_nav));
        }
        return new TabPagerNavBinding(rootView, navigationBar, tabLayout, viewPager);
    }

}
