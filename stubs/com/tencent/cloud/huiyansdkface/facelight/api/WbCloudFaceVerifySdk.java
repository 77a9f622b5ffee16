// Stand-in for Tencent's face verification SDK (com.tencent.cloud.huiyansdkface), a camera-based
// service that can't be had here. Signing in takes the order's parameters; the check itself
// needs the camera and the vendor's service, so it always finishes unverified, and the app then
// asks its own server for the order's result.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public final class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData input;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        InputData data = (InputData) bundle.getSerializable("inputData");
        main.post(() -> {
            // Only faceId and orderNo are checked. appId, nonce, sign and licence are kept but not
            // sent anywhere, whereas the SDK signs in with its service using them before calling
            // back.
            if (data == null || TextUtils.isEmpty(data.faceId) || TextUtils.isEmpty(data.orderNo)) {
                listener.onLoginFailed(new WbFaceError("WBFaceErrorCodeInputParaNull", "缺少认证参数"));
                return;
            }
            input = data;
            listener.onLoginSuccess();
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        String orderNo = input == null ? null : input.orderNo;
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(false, orderNo,
                new WbFaceError("WBFaceErrorCodeNoCamera", "本设备无法进行人脸核身"))));
    }

    public void release() {
        input = null;
    }

    public static final class InputData implements Serializable {
        final String faceId;
        final String orderNo;
        final String appId;
        final String version;
        final String nonce;
        final String userId;
        final String sign;
        final FaceVerifyStatus.Mode mode;
        final String licence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.licence = licence;
        }
    }
}
