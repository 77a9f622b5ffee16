// Stand-in for TUICore's TUILogin (com.tencent.qcloud.tuicore), the IM sign-in kit: it keeps who
// is signed in to IM and answers on the main thread. A user id and a signature from the server
// are needed to sign in.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public final class TUILogin {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String loginUser;

    private TUILogin() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                callback.onError(6017, "invalid userId or userSig");
                return;
            }
            loginUser = userId;
            callback.onSuccess();
        });
    }

    public static void logout(TUICallback callback) {
        MAIN.post(() -> {
            loginUser = null;
            callback.onSuccess();
        });
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static boolean isUserLogined() {
        return loginUser != null;
    }
}
