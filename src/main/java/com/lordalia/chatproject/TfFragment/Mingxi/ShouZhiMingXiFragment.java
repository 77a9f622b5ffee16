/*
 * Hosts the income and expense lists as two tabs over a ViewPager, each tab a wallet list fragment
 * with its own status filter. The back action in the navigation bar either finishes the hosting
 * activity or dismisses this fragment, depending on the is_activity flag set in the constructor.
 */
package com.lordalia.chatproject.TfFragment.Mingxi;

import androidx.lifecycle.viewmodel.CreationExtras;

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

public class ShouZhiMingXiFragment extends LazyLoadViewBindingFragment<TabPagerNavBinding> {
    private FragmentsAdapter adapter;
    private ArrayList<Fragment> fragmentList;
    private boolean is_activity;
    /**
     * Index of the tab shown first; it is not saved in onSaveInstanceState, so a recreated screen
     * opens on tab 0.
     */
    private int current = 0;

    public ShouZhiMingXiFragment() {}
    public ShouZhiMingXiFragment(boolean is_activity) {
        this.is_activity = is_activity;
    }
    public ShouZhiMingXiFragment(int current) {
        this.current = current;
    }

    /** Kept, so a screen that the system recreates still closes its activity on back. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_activity", is_activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            is_activity = savedInstanceState.getBoolean("is_activity");
        }
    }
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public TabPagerNavBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
       return TabPagerNavBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public void initView(View view) {
        initTeamList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        binding.navigationBar.setOnClickBackListener(()->handleBack(this));
    }

    /** 处理返回
     * @param sf
     */
    public static void handleBack(ShouZhiMingXiFragment sf) {
        // When is_activity is true, getActivity() must not be null here, because finish is called
        // on it directly.
        if(sf.is_activity) {
            sf.getActivity().finish();
        }else {
            sf.dismissFragment();
        }
    }


    /**
     * 初始化
     */
    private void initTeamList() {
        // Titles match fragmentList by index: the first tab shows filter "5" and the second shows
        // filter "2".
        String[] tagArr = new String[]{"收入明细", "支出明细"};
        fragmentList = new ArrayList<>();

        fragmentList.add(new ShouZhiMingXiBaseListFragment("5"));
        fragmentList.add(new ShouZhiMingXiBaseListFragment("2"));
        // With no attached activity, no adapter is set, so the pager stays empty and current is
        // never applied.
        if(getActivity() != null) {
            adapter = new FragmentsAdapter(getActivity(), fragmentList);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(current, false);
            // current goes to both the pager and the tab layout, so the selected tab and the
            // visible page agree from the start.
            TabUtils.setupTextTabLayout(tagArr, binding.tabLayout, binding.viewPager, current);
        }
    }
}
