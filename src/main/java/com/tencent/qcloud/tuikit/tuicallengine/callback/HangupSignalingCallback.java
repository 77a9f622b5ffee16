/*
 * Handles the result of sending a hangup signal: success is ignored, and failure passes the error
 * code and message to the error logger without changing any state.
 */
package com.tencent.qcloud.tuikit.tuicallengine.callback;

import util.StringBuilderHelper;

import com.tencent.imsdk.v2.V2TIMCallback;

public class HangupSignalingCallback implements V2TIMCallback {
    public HangupSignalingCallback(SingleCallImpl callImpl) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int i, String s) {
        StringBuilderHelper.logError("sendHangupSignaling failed , errorCode: ", i,
                " , errorMsg: ", s, "V4SingleCalling");
    }
}
