/*
 * A video call's media type should stay video when the switch-to-audio request reports an error,
 * and become audio only once the same callback reports success.
 */
package com.tencent.qcloud.tuikit.tuicallengine.callback;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyInviteToAudioCallbackTest {
    @Test
    public void aVideoCallTurnsToAudioOnlyOnceTheChangeIsAccepted() {
        SingleCallImpl call = new SingleCallImpl();
        call.updateMediaType(TUICallDefine.MediaType.Video);
        ModifyInviteToAudioCallback callback = new ModifyInviteToAudioCallback(call);

        callback.onError(6017, "peer offline");
        assertEquals(TUICallDefine.MediaType.Video, call.callState.mediaType.get());
        callback.onSuccess();
        assertEquals(TUICallDefine.MediaType.Audio, call.callState.mediaType.get());
    }
}
