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
import com.lordalia.chatproject.entity.MessageEvent;

import java.util.ArrayList;

import app.chat.ui.FragmentsAdapter;
import util.PlaybackManager;
import app.helper.TabUtils;
import EventReporter.ToastUtils;

import databinding.CommunityBinding;

/**
 * System-message screen with four tabs, each a CommunityBaseListFragment for indexes 0 to 3.
 */
public class MessageTabFragment extends LazyLoadViewBindingFragment<CommunityBinding> {

    /**
     * Titles are matched to pages by position, so this order must match the fragmentList order
     * below.
     */
    private final String[] tabTitle = new String[]{"系统消息", "收益", "评价", "点赞"};

    private ArrayList<Fragment> fragmentList;
    private FragmentsAdapter adapter;


    @Override
    public void initData() {
    }


    @Override
    public CommunityBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return CommunityBinding.inflate(inflater, viewGroup);
    }


    @Override
    public void initView(View view) {

        initTitle(view);
        this.setTile("系统消息");
        this.showHeadBackBtn();
        this.showPublishBtn();
        // Back button shows a different icon; SwitchClickListener(1) routes its clicks to
        // onTabHeadClick.
        ivHeadBack.setImageResource(R.drawable.icon_sq_sx);
        ivHeadBack.setOnClickListener(new SwitchClickListener(1));

        fragmentList = new ArrayList<>();
        fragmentList.add(CommunityBaseListFragment.newInstance(0));
        fragmentList.add(CommunityBaseListFragment.newInstance(1));
        fragmentList.add(CommunityBaseListFragment.newInstance(2));
        fragmentList.add(CommunityBaseListFragment.newInstance(3));
        adapter = new FragmentsAdapter(activity, fragmentList);
        ((ViewPager2) binding.tabPager.pager).setAdapter(adapter);
        ((TabLayout) binding.tabPager.tabs).setTabMode(TabLayout.MODE_FIXED);
        ((TabLayout) binding.tabPager.tabs).setTabGravity(TabLayout.GRAVITY_CENTER);
        // Tab 0 is selected first; the title array and page list must have the same length, here
        // 4.
        TabUtils.setupTabLayout(true, tabTitle, ((TabLayout) binding.tabPager.tabs), ((ViewPager2) binding.tabPager.pager), 0);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackManager.getInstance().stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Events with code 10003 are shown as a toast of their data; getData must be non-null.
        if (event.getCode() == 10003) {
            ToastUtils.showToast("" + event.getData().toString());
        }
    }

    /**
     * 上边点击
     */
    public static void onTabHeadClick(final View view) {
        showTabHead(view);
    }

    /**
     * Currently has no effect, so header clicks do nothing.
     */
    private static void showTabHead(View view) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


}
