package com.lordalia.chatproject.trtc;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.trtc.base.CallingUserModel;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;
import com.tencent.qcloud.tuikit.tuicallengine.callback.SingleCallImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The app's call kit: one for the app, placing one-to-one calls through the call engine and
 * opening the call screen for a call placed and for one that comes in. Whether a call may shrink
 * to a floating window when its page is left is kept with it, and so are each member's calls of
 * this run, for the recent-calls list.
 */
public final class TUICallKit {
    /**
     * Set by createInstance; later calls return the same one.
     */
    private static TUICallKit instance;
    private final SingleCallImpl engine = new SingleCallImpl();
    private Context context;
    private boolean floatWindowEnabled;
    /**
     * Keyed by member id, so a member who signs in later in the same run sees only their own
     * calls; the lists live in memory only.
     */
    private final HashMap<Integer, MutableLiveData<List<CallRecord>>> recentCalls = new HashMap<>();

    /** A call that has ended: with whom, which kind, which way, and how long it lasted (-1: never answered). */
    public static final class CallRecord {
        public final CallingUserModel peer;
        public final boolean video;
        public final boolean caller;
        public final long seconds;

        public CallRecord(CallingUserModel peer, boolean video, boolean caller, long seconds) {
            this.peer = peer;
            this.video = video;
            this.caller = caller;
            this.seconds = seconds;
        }

        /** A call that came in and was never answered. */
        public boolean missed() {
            // A call placed that went unanswered has seconds below zero too, but is not missed.
            return !caller && seconds < 0;
        }

        /**
         * Minutes do not wrap at the hour: 125 gives "02:05", 3725 gives "62:05".
         */
        public static String time(long seconds) {
            return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
        }

        @Override
        public String toString() {
            // A negative length shows the unanswered label, which differs for calls placed and
            // calls received.
            String outcome = seconds >= 0 ? time(seconds) : caller ? "未接通" : "未接";
            return peer.userName + "  " + (video ? "视频通话" : "语音通话") + "  " + (caller ? "呼出" : "呼入") + "  " + outcome;
        }
    }

    private TUICallKit() {
        // The only constructor registers the observer, so with one instance each incoming call
        // opens one call screen.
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
        // The application context is kept so that no activity is held; each call replaces it with
        // the same one.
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
        // params must not be null, since its userData goes to the call screen.
        engine.call(userId, mediaType, params, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                // The screen opens only after the invitation has gone out; on an error only the
                // callback hears.
                show(userId, mediaType, params.userData, true);
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** The signed-in member's calls that have ended, newest first. */
    public MutableLiveData<List<CallRecord>> recentCalls() {
        // Needs a signed-in member; the first read for a member makes an empty list.
        return recentCalls.computeIfAbsent(ChatApp.getApp().getUser_2().getId(), member -> new MutableLiveData<>(new ArrayList<>()));
    }

    void record(CallRecord call) {
        // A new list is set rather than the held one changed, so observers see a fresh value.
        // setValue must run on the main thread.
        List<CallRecord> calls = new ArrayList<>(recentCalls().getValue());
        // Inserting at the front keeps the list newest first.
        calls.add(0, call);
        recentCalls().setValue(calls);
    }

    private void show(String peer, TUICallDefine.MediaType mediaType, String userData, boolean caller) {
        // NEW_TASK is needed because the activity is started from the application context.
        context.startActivity(new Intent(context, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("peer", peer).putExtra("caller", caller).putExtra("userData", userData)
                .putExtra("video", mediaType == TUICallDefine.MediaType.Video));
    }
}
