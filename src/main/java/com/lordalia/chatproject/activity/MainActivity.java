/*
 * Hosts the main screen after login and picks its root fragment from the current user. A user with
 * no head image gets the profile-completion page; otherwise the chat service is bound and the
 * tabbed main page is shown. This choice runs on first creation and again on every new intent.
 * Event-bus codes 10002 (at once) and 101002 (after confirmation) log the user out back to
 * LoginActivity, and code 10004 opens a video page. Taps outside a focused text field also hide
 * the soft keyboard.
 */
package com.lordalia.chatproject.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.fragment.TabMainFragment;
import com.lordalia.chatproject.fragment.personal.CompleteUserInfoFragment;
import com.lordalia.chatproject.fragment.personal.VideoFragment;
import com.lordalia.chatproject.im.ChatAppService;

import LogUtils.Logger2;

import ui.binding.ActivityMainBinding;

import app.helper.ResultCallback;
import app.helper.DialogHelper;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private String TAG = "MainActivity";

    // 只有绑定过服务才能解绑
    private boolean serviceBound;


    /**
     * Only logs connect and disconnect; the binding is kept so logout can release it.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger2.log("onServiceConnected", "name:" + componentName + "\tservice:" + iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger2.log("onServiceDisconnected", "name:" + componentName);
        }
    };


    /**
     * 用来处理点击非输入框区域软键盘隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, comparing raw screen coordinates with the field's global
        // visible rect. The event is still passed to super, so the tapped view handles it as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Logger2.log(TAG, "initView");
        //避免重建页面
        if (savedInstanceState == null) {
            initUI();
        }
    }


    //绑定服务
    private void initService() {
        // BIND_AUTO_CREATE starts the service if it is not running. serviceBound lets logout know
        // it has a binding to release.
        Intent intent = new Intent(this, ChatAppService.class);
        bindService(intent, connection, BIND_AUTO_CREATE);
        serviceBound = true;
    }


    private void initUI() {
        // TextUtils.isEmpty treats both null and "" as no head image. In that case the service is
        // not bound.
        if (TextUtils.isEmpty(ChatApp.getApp().getUser_2().getHeadimg())) {
            setActivityRootFragment(new CompleteUserInfoFragment());
        } else {
            initService();
            setActivityRootFragment(new TabMainFragment());
        }
    }


    /**
     * Clears the static login state and the app user before leaving. Unbinding only when
     * serviceBound is set avoids the IllegalArgumentException Android throws for a connection that
     * was never bound.
     */
    private void logout() {
        Constants.isLogin = false;
        Constants.isAutoLogin = false;
        Constants.UID = "";
        ChatApp.getApp().setUser(null);
        if (serviceBound) {
            unbindService(connection);
            serviceBound = false;
        }
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.log("onNewIntent", "initUI");
        initUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log(TAG, "onDestroy");
        // Marks the user as not logged in whenever this activity is destroyed, including rebuilds
        // that do not pass through logout.
        Constants.isLogin = false;
    }

    @Override
    public void receiveEvent(MessageEvent messageEvent) {
        super.receiveEvent(messageEvent);
        Logger2.log("MainActivity receiveEvent", messageEvent.toString());
        switch (messageEvent.getCode()) {
            case 10002:
                logout();
                break;
            case 101002:
                // Logout happens only if the user confirms; dismissing the dialog keeps the
                // session.
                DialogHelper.showConfirmDialog(this, "您已掉线，是否退出登录", new ResultCallback<String>() {
                    @Override
                    public void callBack(String s) {
                        logout();
                    }
                });
                break;
            // Code 10004 carries a video's address, which the video page plays.
            case 10004:
                presentFragment(VideoFragment.newInstance((String) messageEvent.getData()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets receiveEvent get bus events for this activity.
        registerEventBus();
        Logger2.log(TAG, "onCreate");
    }

    @NonNull
    @Override
    public ActivityMainBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }
}
