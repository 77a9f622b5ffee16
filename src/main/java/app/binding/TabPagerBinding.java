/*
 * Bundles a root RelativeLayout with a TabLayout and a ViewPager2 as one view binding, so callers
 * reach the tab strip, the pager and the root view through a single object.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    public final Object layout;
    public final Object tabs;
    public final Object pager;

    public TabPagerBinding(RelativeLayout relativeLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.layout = relativeLayout;
        this.tabs = tabLayout;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        // The layout field is typed Object, so it is cast back here; the constructor only ever
        // stores a RelativeLayout in it.
        return (RelativeLayout) this.layout;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
