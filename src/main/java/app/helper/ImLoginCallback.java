/*
 * Adapts a TUICallback for the IM login. Success passes a fixed success message to the callback
 * held by the wrapped ImCallback. An error is only logged and shown as a toast, so ImCallback
 * hears nothing on failure.
 */
package app.helper;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import LogUtils.Logger2;
import EventReporter.ToastUtils;

public final class ImLoginCallback extends TUICallback {

    public final ImCallback loginCallback;

    public ImLoginCallback(ImCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess() {
        loginCallback.callback.callBack("IM登录成功");
    }

    @Override
    public void onError(final int errorCode, final String errorMsg) {
        Logger2.Log("IMF errorCode:" + errorCode, errorMsg);
        ToastUtils.showToast(errorMsg);
    }
}
