// Stand-in for TUICore (com.tencent.qcloud.tuicore), the IM sign-in kit: the outcome of a call.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
