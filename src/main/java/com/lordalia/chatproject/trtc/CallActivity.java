/*
 * Runs one call screen from its intent extras: the caller flag, the peer id, the call's user data
 * and the video flag. An observer registered with the call engine reacts to its events. A begin
 * event starts a once-a-second clock, while end, cancel and reject events close the screen with a
 * toast. The user's own accept, reject and hang up go through the view's calling action. Every
 * close passes through end, which records the call with its length, clears Constants.isConnected
 * and finishes. onDestroy removes the observer and stops the clock.
 */
package com.lordalia.chatproject.trtc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.trtc.base.CallingUserModel;
import com.lordalia.chatproject.trtc.view.function.BaseFunctionView;
import com.lordalia.chatproject.trtc.view.root.SingleCallView;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

import org.json.JSONException;
import org.json.JSONObject;

import EventReporter.ToastUtils;

/**
 * The call screen that the call kit opens, for the caller and for the called: it rings until the
 * call is answered, turned down or withdrawn, then counts the call's time until either hangs up.
 * While a call is on, Constants.isConnected holds. Once it ends, the call kit keeps its record.
 */
public class CallActivity extends AppCompatActivity implements CallingActionCallBack {
    private SingleCallView callView;
    private BaseFunctionView functionView;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private CallingUserModel peer;
    private boolean caller;
    private boolean video;
    /**
     * -1 until the call begins. end uses it to record the length, and onBackPressed uses it to
     * tell a call that is on from one still ringing.
     */
    private long begun = -1;

    private final TUICallObserver observer = new TUICallObserver() {
        @Override
        public void onCallBegin() {
            begin();
        }

        @Override
        public void onCallEnd() {
            end("对方已挂断");
        }

        @Override
        public void onCallCancelled(String callerId) {
            end("对方已取消");
        }

        @Override
        public void onUserReject(String userId) {
            end("对方已拒绝");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        caller = getIntent().getBooleanExtra("caller", false);
        callView = new SingleCallView(this);
        setContentView(callView);
        // The call's data names both parties; the screen shows the other one.
        peer = new CallingUserModel();
        peer.userId = getIntent().getStringExtra("peer");
        try {
            // The caller reads the "called" object and the called side reads "caller", so each
            // screen shows the other party. Missing fields fall back to optString's default.
            JSONObject user = new JSONObject(getIntent().getStringExtra("userData")).getJSONObject(caller ? "called" : "caller");
            peer.userName = user.optString("nickname");
            peer.userAvatar = user.optString("headimg");
        } catch (JSONException e) {
            peer.userName = peer.userId;
        }
        callView.updateUserInfo(peer);
        functionView = new BaseFunctionView(this);
        callView.setCallingActionCallBack(this);
        callView.updateFunctionView(functionView);
        // The ringing controls show only on the called side.
        functionView.showRinging(!caller);
        video = getIntent().getBooleanExtra("video", false);
        callView.updateCallingHint(caller ? "等待对方接受邀请…" : video ? "邀请你视频通话" : "邀请你语音通话");
        // Stays registered until onDestroy removes it.
        TUICallKit.createInstance(this).getEngine().addObserver(observer);
    }

    @Override
    public void accept() {
        callView.getCallingAction().accept();
    }

    @Override
    public void reject() {
        callView.getCallingAction().reject();
        // Closes the screen at once instead of waiting for an engine event. The null argument
        // means no toast is shown.
        end(null);
    }

    @Override
    public void hangup() {
        callView.getCallingAction().hangup();
        // The local hangup goes through end right away; if the engine then reports the end, end
        // returns early because the activity is already finishing.
        end(null);
    }

    private void begin() {
        Constants.isConnected = true;
        // elapsedRealtime does not follow wall-clock changes, so the shown length stays steady.
        begun = SystemClock.elapsedRealtime();
        functionView.showRinging(false);
        callView.updateCallingHint("通话中");
        tick();
    }

    private void tick() {
        // Integer division drops part seconds: 12 500 ms after begin shows 12 seconds.
        long seconds = (SystemClock.elapsedRealtime() - begun) / 1000;
        callView.updateCallTimeView(TUICallKit.CallRecord.time(seconds));
        // Reposts itself every second until onDestroy clears the handler, so it keeps going
        // between end and destroy.
        clock.postDelayed(this::tick, 1000);
    }

    private void end(String why) {
        // Stops a second close from recording the call twice and showing a second toast, for
        // example a local hangup followed by the engine's end event.
        if (isFinishing()) {
            return;
        }
        // A call that never began records -1, as with a declined invitation; a call that began
        // 65.4 s ago records 65.
        long seconds = begun < 0 ? -1 : (SystemClock.elapsedRealtime() - begun) / 1000;
        TUICallKit.createInstance(this).record(new TUICallKit.CallRecord(peer, video, caller, seconds));
        if (why != null) {
            ToastUtils.show(why);
        }
        Constants.isConnected = false;
        finish();
    }

    @Override
    public void onBackPressed() {
        // The caller always hangs up. The called side hangs up only once the call has begun, and
        // otherwise declines the ringing call.
        if (caller || begun >= 0) {
            hangup();
        } else {
            reject();
        }
    }

    @Override
    protected void onDestroy() {
        TUICallKit.createInstance(this).getEngine().removeObserver(observer);
        // Removes the pending tick, which would otherwise go on posting updates to the view after
        // the screen is gone.
        clock.removeCallbacksAndMessages(null);
        callView.finish();
        super.onDestroy();
    }
}
