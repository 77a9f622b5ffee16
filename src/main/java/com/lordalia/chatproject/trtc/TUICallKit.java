package com.lordalia.chatproject.trtc;

import android.content.Context;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.callback.SingleCallImpl;

/**
 * The app's call kit: one for the app, placing one-to-one calls through the call engine. Whether
 * a call may shrink to a floating window when its page is left is kept with it.
 */
public final class TUICallKit {
    private static TUICallKit instance;
    private final SingleCallImpl engine = new SingleCallImpl();
    private boolean floatWindowEnabled;

    private TUICallKit() {
    }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        return instance;
    }

    public void enableFloatWindow(boolean enable) {
        floatWindowEnabled = enable;
    }

    /** Calls the user; the callback hears whether the invitation went out. */
    public void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params, TUICommonDefine.Callback callback) {
        engine.call(userId, mediaType, params, callback);
    }
}
