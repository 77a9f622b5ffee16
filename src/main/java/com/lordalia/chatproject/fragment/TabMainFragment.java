package com.lordalia.chatproject.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.entity.MessageEvent;

import org.json.JSONObject;

import EventReporter.ToastUtils;
import app.net.ChatApi;

/**
 * The main screen: home, messages, community and the user's own page under a tab bar. A page is
 * made the first time its tab is chosen and kept after; the messages tab shows the unread count.
 */
public class TabMainFragment extends BaseFragment {
    private final Fragment[] pages = new Fragment[4];
    private TextView[] tabs;
    private TextView badge;
    private int current = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_main, container, false);
        tabs = new TextView[]{view.findViewById(R.id.tab_home), view.findViewById(R.id.tab_message),
                view.findViewById(R.id.tab_community), view.findViewById(R.id.tab_mine)};
        badge = view.findViewById(R.id.tab_badge);
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> select(index));
        }
        registerEventBus();
        // The gifts that the chat screens offer, once for the session.
        ChatApi.getInstance(getContext()).getGiftList();
        select(0);
        return view;
    }

    private Fragment page(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MessageFragment();
            case 2:
                return new CommunityFragment();
            default:
                return new UserCenterFragment();
        }
    }

    /** Shows the page of the tab, hiding the one shown before. */
    public void select(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(pages[current]);
        if (pages[index] == null) {
            pages[index] = page(index);
            transaction.add(R.id.tab_container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == index);
        current = index;
    }

    @Override
    public <T> void receiveEvent(MessageEvent<T> event) {
        // 700100 carries the unread total as num.
        if (event.getCode() == 700100) {
            int num = ((JSONObject) event.getData()).optInt("num");
            badge.setText(String.valueOf(num));
            badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ToastUtils.unregisterEventBus(this);
    }
}
