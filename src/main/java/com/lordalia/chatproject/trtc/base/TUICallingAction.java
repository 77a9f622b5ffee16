package com.lordalia.chatproject.trtc.base;

import android.content.Context;

import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.trtc.TUICallKit;
import com.tencent.qcloud.tuikit.tuicallengine.callback.SingleCallImpl;

/** The call screen's actions on the call kit's engine. */
public class TUICallingAction {
    private final SingleCallImpl engine;

    public TUICallingAction(Context context) {
        // Uses the kit's single engine, so these actions reach the call the kit placed or
        // received.
        engine = TUICallKit.createInstance(context).getEngine();
    }

    public void accept() {
        engine.accept();
    }

    public void reject() {
        engine.reject();
    }

    /** Ends the call: one in progress is hung up, one not yet answered is withdrawn. */
    public void hangup() {
        // The shared connected flag decides which ending applies: cancel withdraws an invitation
        // that was not yet answered.
        if (Constants.isConnected) {
            engine.hangup();
        } else {
            engine.cancel();
        }
    }
}
