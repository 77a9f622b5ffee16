/*
 * Handles the result of sending a cancel signal for a single call: success does nothing, and
 * failure only logs the error code and message.
 */
package com.tencent.qcloud.tuikit.tuicallengine.callback;

import util.StringBuilderHelper;

import com.tencent.imsdk.v2.V2TIMCallback;

public class CancelSignalingCallback implements V2TIMCallback {
    public CancelSignalingCallback(SingleCallImpl callImpl) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int i, String s) {
        StringBuilderHelper.logError("sendCancelSignaling failed, errorCode: ", i, " , errorMsg: ", s, "V4SingleCalling");
    }
}
