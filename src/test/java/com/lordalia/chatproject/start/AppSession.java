package com.lordalia.chatproject.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.LoginSmsActivity;

import org.robolectric.Robolectric;
import android.os.SystemClock;

import com.lordalia.chatproject.base.AppManager;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.network.HttpUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.function.BooleanSupplier;

import app.helper.PreferenceUtils;
import app.net.ChatApi;
import app.net.ApiServerConfig;
import server.ChatServer;

/**
 * The stand-in server in-process, with the app's host setting pointed at it, and the app past its
 * privacy consent with its SDKs set up as the splash screen does, for session tests.
 */
public final class AppSession implements AutoCloseable {
    public final ChatServer server;

    public AppSession() throws Exception {
        server = ChatServer.start(0);
        System.setProperty(ApiServerConfig.HOST_PROPERTY, server.host());
        PreferenceUtils.put("privacy_status", "1");
        ChatApp.getApp().initSdk();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in by SMS code through the login screen, as a user does; answers the screen that the
     * app opens next (the main screen).
     */
    public Intent signIn(String phone) {
        LoginSmsActivity activity = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_login_sms_edit_phone)).setText(phone);
        activity.findViewById(R.id.activity_login_sms_tv_get_code).performClick();
        await(() -> server.lastSmsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.activity_login_sms_edit_sms_code)).setText(server.lastSmsCode(phone));
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.activity_login_sms_tv_login).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Ends the session; the app's static state goes back to a new process's. */
    @Override
    public void close() {
        V2TIMManager.getInstance().logout(null);
        AppManager screens = AppManager.getInstance();
        while (screens.currentActivity() != null) {
            screens.finishActivity(screens.currentActivity());
        }
        Constants.isLogin = false;
        Constants.UID = "";
        ChatApi.instance = null;
        HttpUtils.getInstance(null).destroy();
        server.stop();
        System.clearProperty(ApiServerConfig.HOST_PROPERTY);
    }
}
