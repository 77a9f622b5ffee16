// Stand-in for the RichAuth one-click sign-in SDK (com.rich.oauth), a carrier sign-in service that
// can't be had here. There is no SIM and no carrier: the number comes from the setting
// chat.oauth.phone (a system property). Without it pre-login fails, as on a phone without a
// mobile network. With it, login shows no page and hands the number on as the token, which the
// stand-in server's api/login/getPhone turns into that user. Callbacks come on the main thread.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

import org.json.JSONObject;

public final class RichAuth {
    public static final String PHONE_SETTING = "chat.oauth.phone";
    private static final RichAuth INSTANCE = new RichAuth();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private String loginButton;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    private static String phone() {
        return System.getProperty(PHONE_SETTING, "");
    }

    public void init(Context context, String appId, InitCallback callback, long timeoutMillis) {
        this.appId = appId;
        main.post(callback::onInitSuccess);
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        main.post(() -> {
            if (appId == null) callback.onPreLoginFailure("not initialised");
            else if (phone().isEmpty()) callback.onPreLoginFailure("no mobile network");
            else callback.onPreLoginSuccess();
        });
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        main.post(() -> {
            callback.onLoginClickStart(activity, new JSONObject());
            if (phone().isEmpty()) callback.onTokenFailureResult("no mobile network");
            else callback.onTokenSuccessResult(phone(), "stand-in");
        });
    }

    public void setLoginBtn(String drawableName) {
        loginButton = drawableName;
    }

    public void closeOauthPage() {
        // No sign-in page is shown, so there is none to close.
    }
}
