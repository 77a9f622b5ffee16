// Stand-in for TUICallEngine's common definitions (com.tencent.qcloud.tuikit), which no registry
// serves: a call's room and the callback of an engine call.
package com.tencent.qcloud.tuikit;

public final class TUICommonDefine {
    private TUICommonDefine() {
    }

    public static final class RoomId {
        public String strRoomId = "";
    }

    public interface Callback {
        void onSuccess();

        void onError(int errorCode, String errorMsg);
    }
}
