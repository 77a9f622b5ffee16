package com.lordalia.chatproject.trtc;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;
import com.tencent.qcloud.tuikit.tuicallengine.callback.SingleCallImpl;

/**
 * The app's call kit: one for the app, placing one-to-one calls through the call engine and
 * opening the call screen for a call placed and for one that comes in. Whether a call may shrink
 * to a floating window when its page is left is kept with it.
 */
public final class TUICallKit {
    private static TUICallKit instance;
    private final SingleCallImpl engine = new SingleCallImpl();
    private Context context;
    private boolean floatWindowEnabled;

    private TUICallKit() {
        engine.addObserver(new TUICallObserver() {
            @Override
            public void onCallReceived(String callerId, TUICallDefine.MediaType mediaType, String userData) {
                show(callerId, mediaType, userData, false);
            }
        });
    }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public SingleCallImpl getEngine() {
        return engine;
    }

    public void enableFloatWindow(boolean enable) {
        floatWindowEnabled = enable;
    }

    /** Calls the user; once the invitation has gone out the call screen rings; the callback hears whether it went. */
    public void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params, TUICommonDefine.Callback callback) {
        engine.call(userId, mediaType, params, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                show(userId, mediaType, params.userData, true);
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    private void show(String peer, TUICallDefine.MediaType mediaType, String userData, boolean caller) {
        context.startActivity(new Intent(context, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("peer", peer).putExtra("caller", caller).putExtra("userData", userData)
                .putExtra("video", mediaType == TUICallDefine.MediaType.Video));
    }
}
