/*
 * Shows four wallet-record lists as tabs in a view pager, under a navigation bar. The bar's back
 * button either finishes the host activity or dismisses this fragment. initView sets the optional
 * title and then builds the tabs. The saved state keeps the title and the back behaviour when the
 * system recreates the screen.
 */
package com.lordalia.chatproject.TfFragment.Mingxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

import java.util.ArrayList;

import app.chat.ui.FragmentsAdapter;

import ui.binding.TabPagerNavBinding;

import app.helper.TabUtils;

public class MingXiFragment extends LazyLoadViewBindingFragment<TabPagerNavBinding> {

    private ArrayList<Fragment> fragmentList;
    private FragmentsAdapter adapter;

    /**
     * Index of the tab shown first, used by both the pager and the tab strip. It is not saved, so
     * after recreation through the no-argument constructor it is 0.
     */
    private int current = 0;
    private String title;
    private boolean is_activity;

    public MingXiFragment(int current) {
        this.current = current;
    }

    public MingXiFragment(boolean is_activity) {
        this.is_activity = is_activity;
    }

    public MingXiFragment(String title) {
        this.title = title;
    }

    public MingXiFragment() {

    }

    /** Kept, so a screen that the system recreates keeps its title and its back action. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putBoolean("is_activity", is_activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            is_activity = savedInstanceState.getBoolean("is_activity");
        }
    }

    /*
    * 初始化配置
    * */
    private void initTeamList() {
        /*
        * 创建标签列表
        * */
        String[] team=new String[]{"社交奖励","收益奖励","充值奖励","兑换明细"};
        // Tab titles and fragments are matched by index. The first three lists pass type 1, 2 and
        // 3 and use the wallet-send endpoint; the fourth passes both filters empty and gets the
        // withdrawal list.
        fragmentList = new ArrayList<>();
        fragmentList.add(new MingXiBaseListFragment("","1"));
        fragmentList.add(new MingXiBaseListFragment("","2"));
        fragmentList.add(new MingXiBaseListFragment("","3"));

        fragmentList.add(new MingXiBaseListFragment("",""));
        // Without an activity, the pager gets no adapter and the tabs are not set up.
        if (getActivity() != null) {
            this.adapter = new FragmentsAdapter(getActivity(), fragmentList);
            /*配置ViewPage*/
            binding.viewPager.setAdapter(this.adapter);
            // Switched without animation, so the pager opens directly on the chosen tab.
            binding.viewPager.setCurrentItem(current,false);
            TabUtils.setupTextTabLayout(team, binding.tabLayout, binding.viewPager, current);

        }
    }


    @Override
    public TabPagerNavBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return TabPagerNavBinding.inflate(inflater,container);

    }

    @Override
    public void initView(View v) {
        // A null title leaves the navigation bar's existing title.
        if (title != null) {
            binding.navigationBar.setTitle(title);
        }

        initTeamList();

    }
    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        binding.navigationBar.setOnClickBackListener(this::handleBackClick);
    }
    private void handleBackClick() {
        // When is_activity is set, back finishes the host activity; otherwise the fragment's
        // dismissFragment is called.
        if(is_activity)
        {
            (getActivity()).finish();
        }
        else {
            dismissFragment();
        }

    }


    /** The back button, for the shared dispatcher. */
    public static void handleBackClick(MingXiFragment fragment) {
        fragment.handleBackClick();
    }
}
