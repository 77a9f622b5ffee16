/*
 * Shows the personal-authentication screen with two entries, real-name and real-person
 * verification, plus a tip article fetched by key. The layout is inflated in onCreateView, which
 * also requests the article. Every onResume fetches fresh user info. When UserInfoCallback kind 1
 * delivers it, initUI sets each entry's label, dimming and click handling from the app's cached
 * user. Taps on enabled entries present ShiMingFragment or ZhenRenFragment.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.navigation.androidx.Style;
import com.navigation.androidx.BarStyle;

import java.util.Objects;

import app.net.ChatApi;

import app.helper.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人认证
 */
public class MyRenZhengFragment extends BaseFragment implements View.OnClickListener {

    private View to_attestation1;
    private View to_attestation2;
    /**
     * This is the root view from onCreateView. MyRenZhengFragment$1 and initUI look up views
     * through it, so it must be set before either of them runs.
     */
    View view;

    private void initTipText() {
        JSONObject params = new JSONObject();
        try {
            // The key selects which article the server returns for the tip text.
            params.put("key","rzqy");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi.getInstance(getContext()).getArticle(params, new MyRenZhengFragment$1(this));
    }

    private void initUI() {
        to_attestation1 = view.findViewById(R.id.to_attestation1);
        TextView tf_btn1 = to_attestation1.findViewById(R.id.tf_btn1);
        to_attestation2 = view.findViewById(R.id.to_attestation2);
        TextView tf_btn2 = to_attestation2.findViewById(R.id.tf_btn2);

        UserInfoUserInfoBean userInfo = ChatApp.getApp().getUser_2();
        // An authentication value of 1 enables the real-name entry. Any value above 1 shows it as
        // done and dimmed without a listener. A value of 0 or below leaves the label empty and the
        // entry without a listener.
        if (userInfo.getAuthentication() == 1) {
            tf_btn1.setText("去认证");
            to_attestation1.setOnClickListener(this);
        } else if (userInfo.getAuthentication() > 1) {
            tf_btn1.setText("已认证");
            tf_btn1.setAlpha(0.5f);
        } else {
            tf_btn1.setText("");
        }

        // An empty merge value enables the second entry. Anything else, including null, marks it
        // done and makes it unclickable.
        if (Objects.equals(userInfo.getMerge(), "")) {
            tf_btn2.setText("去认证");
            to_attestation2.setOnClickListener(this);
            to_attestation2.setClickable(true);
        } else {
            tf_btn2.setText("已认证");
            tf_btn2.setAlpha(0.5f);
            to_attestation2.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.to_attestation1) {
            presentFragment(new ShiMingFragment(), 1);
        }
        if (v.getId() == R.id.to_attestation2) {
            presentFragment(new ZhenRenFragment(), 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_my_renzheng, container, false);
        initTipText();
        return view;
    }

    @Override
    public void onCustomStyle(Style style) {
        super.onCustomStyle(style);
        style.setStatusBarStyle(BarStyle.LightContent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetching on every resume lets the buttons reflect a verification finished in a
        // presented fragment.
        initView(view);
    }

    /**
     * UserInfoCallback uses this static entry to reach the private handler.
     */
    public static void onUserInfoLoaded(MyRenZhengFragment fragment, UserInfoUserInfoBean userInfoBean) {
        fragment.handleUserInfo(userInfoBean);
    }

    // Reloads the user info, then refreshes the authentication buttons
    private void initView(View view) {
        UserInfoCallback userInfoCallback = new UserInfoCallback(1, this);
        UserHelper.fetchUserInfo(getActivity(), userInfoCallback);
    }

    private void handleUserInfo(UserInfoUserInfoBean userInfoBean) {
        // The fetched bean is not used directly; initUI reads the state again from
        // ChatApp.getApp().getUser_2().
        initUI();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
