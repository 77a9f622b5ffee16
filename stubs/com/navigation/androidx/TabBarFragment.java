// Stand-in for AndroidNavigation's TabBarFragment (com.navigation.androidx), which no registry
// serves: screens under a tab bar; the tab bar can be hidden.
package com.navigation.androidx;

import android.view.View;

public class TabBarFragment extends AwesomeFragment {
    /** The tab bar's view, once the fragment has made it. */
    public View tabBar;
    public boolean tabBarHidden;

    public void setTabBarHidden(boolean hidden) {
        tabBarHidden = hidden;
        if (tabBar != null) tabBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
