// Stand-in for TUICallEngine's call definitions (com.tencent.qcloud.tuikit.tuicallengine), which no
// registry serves: a call's media type and its parameters.
package com.tencent.qcloud.tuikit.tuicallengine;

import com.tencent.qcloud.tuikit.TUICommonDefine;

public final class TUICallDefine {
    private TUICallDefine() {
    }

    public enum MediaType {
        Audio, Video
    }

    public static final class CallParams {
        public TUICommonDefine.RoomId roomId;
        public String userData = "";
    }
}
