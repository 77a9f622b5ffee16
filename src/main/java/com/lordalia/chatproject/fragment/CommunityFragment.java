/*
 * Hosts the community screen: a title bar with a publish button and four tabs in a ViewPager2.
 * Each tab is a CommunityBaseListFragment created with types 0 to 3 in order. TabUtils links the
 * titles to the pager and starts on the first tab, and playback stops whenever the screen pauses.
 */
package com.lordalia.chatproject.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

import java.util.ArrayList;

import app.chat.ui.FragmentsAdapter;

import databinding.CommunityBinding;

import app.helper.DebouncedClickListener;
import app.helper.TabUtils;
import util.PlaybackManager;

public class CommunityFragment
        extends LazyLoadViewBindingFragment<CommunityBinding> {
    /**
     * Titles (All, Nearby, Hot, Following) are matched by index to the fragments built with types
     * 0–3 below, so both lists must keep the same order and length.
     */
    private final String[] tabTitle = new String[]{"全部", "附近", "热门", "关注"};
    private ArrayList<Fragment> fragmentList;
    private FragmentsAdapter adapter;

    @Override
    public void initView(View rootView) {
        // initTitle must run first because the following calls use titleRoot, ivHeadBack and
        // tvHeadTitle, which it prepares.
        initTitle(rootView);
        // 设置title栏高度
        setNavHeight(titleRoot);
        // 设置中间title
        setTile("社区");
        showPublishBtn();
        ivHeadBack.setImageResource(R.drawable.icon_sq_sx);
        ivHeadBack.setOnClickListener(v -> {
        });
        tvHeadTitle.setOnClickListener(new DebouncedClickListener(new SwitchClickListener(0)));

        fragmentList = new ArrayList<>();
        fragmentList.add(CommunityBaseListFragment.newInstance(0));
        fragmentList.add(CommunityBaseListFragment.newInstance(1));
        fragmentList.add(CommunityBaseListFragment.newInstance(2));
        fragmentList.add(CommunityBaseListFragment.newInstance(3));
        // The adapter takes the fragment list built above; each list fragment receives its type
        // through its own arguments.
        adapter = new FragmentsAdapter(activity, fragmentList);
        ((ViewPager2) binding.tabPager.pager).setAdapter(adapter);
        ((TabLayout) binding.tabPager.tabs).setTabMode(TabLayout.MODE_FIXED);
        ((TabLayout) binding.tabPager.tabs).setTabGravity(TabLayout.GRAVITY_CENTER);

        // Binds the titles to the tabs and the pager so that selecting a tab or swiping keeps both
        // in step, starting at index 0.
        TabUtils.setupTabLayout(true, tabTitle, (TabLayout) binding.tabPager.tabs, (ViewPager2) binding.tabPager.pager, 0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the community screen leaves the foreground.
        PlaybackManager.getInstance().stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public CommunityBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return CommunityBinding.inflate(inflater, container);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initEvent() {

    }

    public static void onViewClick(View view) {
        handleViewClick(view);
    }

    private static void handleViewClick(View view) {
    }
}
