/*
 * Splash screen that gates the app on privacy consent. When the view is set up it reads a stored
 * privacy flag. If the flag is already set, it goes straight to LoginActivity. Otherwise it shows
 * PrivacyDialog, whose positive and negative listeners wrap one shared callback. Accepting stores
 * the flag, initializes the SDK through ChatApp and logs in; declining closes the activity.
 */
package com.lordalia.chatproject.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.view.PrivacyDialog;

import LogUtils.Logger2;

import ui.binding.ContainerBinding;

import app.helper.SuccessItemClickListener;
import app.helper.PreferenceUtils;
import app.helper.ResultCallback3;
import app.helper.FailureItemClickListener;

/**
 * @desc 引导页
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<ContainerBinding> {

    /**
     * 登录
     */
    private void login() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        // Finishing removes the splash from the back stack, so pressing back from login does not
        // return here.
        finish();
    }

    /**
     * 隐私政策同意
     */
    private void showPrivaceDialog() {
        ResultCallback3 callback = new ResultCallback3<String>() {
            @Override
            public void onSuccess(String position) {
                // The flag is stored before the SDK is initialized, so SDK setup only ever runs
                // after consent. The value "1" must match the check in initView, or the dialog
                // reappears on every launch.
                PreferenceUtils.put("privacy_status", "1");
                //初始化SDK需要同意隐私政策后才可初始化,一下初始化为同意隐私政策后再初始化
                ChatApp.getApp().initSdk();
                SplashActivity.this.login();
            }

            @Override
            public void onFailed(String code) {
                // Nothing is stored on decline, so the dialog shows again on the next launch.
                SplashActivity.this.finish();
            }
        };

        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setOnPositiveListener(new SuccessItemClickListener(callback));
        privacyDialog.setOnNegativeListener(new FailureItemClickListener(callback));
        privacyDialog.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Logger2.log("Time-consuming statistics", "SplashActivity initView");
        String privacy = (String) PreferenceUtils.get("0", "privacy_status");
        // The literal is compared first so a null result, as when no flag was ever stored, falls
        // through to the dialog instead of throwing.
        if ("1".equals(privacy)) {
            login();
        } else {
            showPrivaceDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log("Time-consuming statistics", "SplashActivity onResume");
    }

    @Override
    public ContainerBinding onCreateViewBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.actvity_splash, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root is cast to LinearLayout, so changing its root element type would throw
        // ClassCastException here.
        return new ContainerBinding((LinearLayout) view);
    }
}
