package com.lordalia.chatproject.fragment;

import viewutil.BindingUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyFriend.MyFriendFragment;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.view.badgeview.QBadgeView;
import com.navigation.androidx.Style;

import java.util.ArrayList;

import dispatch.SettingsToggleClickListener;
import app.chat.ui.FragmentsAdapter;
import app.helper.DialogHelper;
import app.helper.ResultCallback;
import EventReporter.ToastUtils;

import ui.binding.PagerHomeBinding;

/**
 * Message home: a single-page conversation list plus four header entries, with a badge on the
 * subtitle entry that counts incoming events.
 */
public class MessageFragment extends LazyLoadViewBindingFragment<PagerHomeBinding> {
    private ArrayList<Fragment> fragmentList;
    private FragmentsAdapter adapter;
    private QBadgeView badgeView;

    @Override
    public void initEvent() {
        // Each header text opens its own screen; the two friend screens differ only by the 1 or 2
        // passed to MyFriendFragment.
        binding.titleText.setOnClickListener(v -> presentFragment(MessageSystemBaseListFragment.newInstance(0), 1));
        binding.subtitleText.setOnClickListener(v -> presentFragment(new MessageDaShanFragment(), 1));
        binding.infoText.setOnClickListener(v -> presentFragment(new MyFriendFragment(1), 1));
        binding.footerText.setOnClickListener(v -> presentFragment(new MyFriendFragment(2), 1));
    }

    @Override
    public void initView(View view) {
        setNavHeight(binding.headerLayout);
        // The click is routed through SettingsToggleClickListener with selector 12 rather than handled
        // here.
        final SettingsToggleClickListener dispatchListener = new SettingsToggleClickListener(12, this);
        binding.icon.setOnClickListener(dispatchListener);
        fragmentList = new ArrayList<>();
        fragmentList.add(IMConversationListFragment.newInstance(false));
        adapter = new FragmentsAdapter(activity, fragmentList);
        // Swiping is disabled; the pager holds one page only.
        binding.pager.setUserInputEnabled(false);
        binding.pager.setAdapter(adapter);
        badgeView = new QBadgeView(getContext());
        // The badge sits on subtitleText, the entry that opens MessageDaShanFragment, and starts
        // at zero.
        badgeView.bindTarget(binding.subtitleText);
        badgeView.setBadgeNumber(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCustomStyle(Style navigationConfig) {
        super.onCustomStyle(navigationConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Each event with code 700101 adds one to the badge. Nothing shown here resets it.
        if(event.getCode() == 700101){
            // The bus is registered in onStart, so an event can arrive before initView has created
            // the badge; such events are dropped.
            if(badgeView != null){
                int cur = badgeView.getBadgeNumber();
                badgeView.setBadgeNumber(cur + 1);
            }
        }
    }

    @Override
    public PagerHomeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.frag_message, viewGroup, false);
        // id is advanced before each lookup so the exception reports the first missing view.
        // tv_title is required but not kept in the binding.
        int id = R.id.frag_message_content;
        ViewPager2 pager = (ViewPager2) BindingUtils.findChildViewById(R.id.frag_message_content, view);
        if (pager != null) {
            id = R.id.head_more;
            ImageView icon = (ImageView) BindingUtils.findChildViewById(R.id.head_more, view);
            if (icon != null) {
                id = R.id.title_root;
                RelativeLayout headerLayout = (RelativeLayout) BindingUtils.findChildViewById(R.id.title_root, view);
                if (headerLayout != null) {
                    id = R.id.tv_messaage_1;
                    TextView titleText = (TextView) BindingUtils.findChildViewById(R.id.tv_messaage_1, view);
                    if (titleText != null) {
                        id = R.id.tv_messaage_2;
                        TextView subtitleText = (TextView) BindingUtils.findChildViewById(R.id.tv_messaage_2, view);
                        if (subtitleText != null) {
                            id = R.id.tv_messaage_3;
                            TextView infoText = (TextView) BindingUtils.findChildViewById(R.id.tv_messaage_3, view);
                            if (infoText != null) {
                                id = R.id.tv_messaage_4;
                                TextView footerText = (TextView) BindingUtils.findChildViewById(R.id.tv_messaage_4, view);
                                if (footerText != null) {
                                    id = R.id.tv_title;
                                    if (BindingUtils.findChildViewById(R.id.tv_title, view) != null) {
                                        return new PagerHomeBinding((LinearLayout) view, pager, icon, headerLayout,
                                                titleText, subtitleText, infoText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 全部标记为已读
     */
    public static void onMarkAllReadClick(MessageFragment fragment, View view) {
        fragment.showMarkAllReadDialog(view);
    }

    /**
     * 弹出确认全部标记为已读弹窗
     */
    private void showMarkAllReadDialog(View view) {
        DialogHelper.showConfirmDialog(activity, "是否将所有未读消息标为已读？", new ResultCallback() {
            @Override
            public void callBack(Object o) {
                // Confirming only shows a toast; no read state is changed here.
                ToastUtils.showToastHi(10010);
            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

}
