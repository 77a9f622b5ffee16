/*
 * Hosts three tabs in a ViewPager2 (friends, following and fans), each backed by its own list
 * fragment, and opens on the tab index given to the constructor. onCreateViewBinding inflates the
 * layout and builds the binding by hand, checking that the tab bar, pager and navigation bar
 * exist. initView then builds the pages and links the tab titles to the pager.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import viewutil.BindingUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import java.util.ArrayList;

import app.chat.ui.FragmentsAdapter;

import app.binding.TabPagerBinding;

import app.helper.TabUtils;

public class MyFriendFragment extends LazyLoadViewBindingFragment<TabPagerBinding> {
    private ArrayList<Fragment> fragmentList;
    private FragmentsAdapter adapter;
    /**
     * Starting tab index; the no-argument constructor leaves it at 0, the friends tab.
     */
    private int current;
    public MyFriendFragment(int tab){
        current = tab;
    }

    public MyFriendFragment() {
    }
    private void initTeamList() {
        // Titles follow the order of fragmentList: index 0 is friends, 1 is following and 2 is
        // fans.
        String[] pageFirst = {"好友", "关注", "粉丝"};
        fragmentList = new ArrayList<>();
        fragmentList.add(new FriendBaseListFragment());
        fragmentList.add(new GuanzhuBaseListFragment());
        fragmentList.add(new FansBaseListFragment());
        // Without an attached activity, the pager gets no adapter and the tabs stay unset.
        if(getActivity() != null) {
            adapter = new FragmentsAdapter(getActivity(), fragmentList);
            ((ViewPager2) binding.pager).setAdapter(adapter);
            ((ViewPager2) binding.pager).setCurrentItem(current, false);
            TabUtils.setupTextTabLayout(pageFirst, (TabLayout) binding.tabs, (ViewPager2) binding.pager, current);
        }
    }
    @Override
    public TabPagerBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fm_my_friend, viewGroup, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.common_tab_title;
        TabLayout tabLayout = (TabLayout) BindingUtils.findChildViewById(R.id.common_tab_title, view);
        if (tabLayout != null) {
            id = R.id.common_viewpager_container;
            ViewPager2 viewPager = (ViewPager2) BindingUtils.findChildViewById(R.id.common_viewpager_container, view);
            if (viewPager != null) {
                id = com.rich.oauth.R.id.navigation_bar;
                // The navigation bar is only checked for presence; it is not stored in the
                // binding.
                if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view) != null) {
                    // The layout's root must be a RelativeLayout, or this cast fails.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    return new TabPagerBinding(rootLayout, tabLayout, viewPager);
                }
            }
        }
        // id holds the last lookup tried, so the exception names the first missing view; for
        // example, if the pager is absent, id is common_viewpager_container.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView(View view) {
        initTeamList();
    }
}
