// Stand-in for TUICore's TUILogin (com.tencent.qcloud.tuicore), the IM sign-in kit: it signs in to
// the IM stand-in (com.tencent.imsdk.v2) with the user id and the signature from the app's server,
// and answers on the main thread.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public final class TUILogin {
    private TUILogin() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        // context and sdkAppId are ignored here; the real TUILogin initialises the SDK with them.
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static boolean isUserLogined() {
        return getLoginUser() != null;
    }

    private static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
