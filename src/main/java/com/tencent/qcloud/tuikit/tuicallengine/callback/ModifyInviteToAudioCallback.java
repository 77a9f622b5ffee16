/*
 * Completes a request to turn a video invitation into an audio one: success sets the held call's
 * media type to audio, and failure logs the invite id and error.
 */
package com.tencent.qcloud.tuikit.tuicallengine.callback;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.TUILog;

public class ModifyInviteToAudioCallback implements V2TIMCallback {
    public final SingleCallImpl singleCall;

    public ModifyInviteToAudioCallback(SingleCallImpl callImpl) {
        this.singleCall = callImpl;
    }

    @Override
    public void onSuccess() {
        // The media type changes only on confirmation, so a failed request leaves the call's media
        // type as it was.
        singleCall.updateMediaType(TUICallDefine.MediaType.Audio);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        TUILog.e("V4SingleCalling", "modifyInviteFromVideoToAudio failed, inviteId: " + singleCall.callState.inviteId.get()
            + " ,errorCode: " + errorCode + " ,errorMsg: " + errorMsg);
    }
}
