/*
 * Handles the result of a media type switch request: success takes no action here, and failure
 * logs the error code and message without changing state.
 */
package com.tencent.qcloud.tuikit.tuicallengine.callback;

import util.StringBuilderHelper;

import com.tencent.imsdk.v2.V2TIMCallback;

public class SwitchMediaTypeCallback implements V2TIMCallback {
    public SwitchMediaTypeCallback(SingleCallImpl callImpl) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        StringBuilderHelper.logError("switchCallMediaType failed,errorCode: ", errorCode,
            " ,errorMsg: ", errorMsg, "V4SingleCalling");
    }
}
