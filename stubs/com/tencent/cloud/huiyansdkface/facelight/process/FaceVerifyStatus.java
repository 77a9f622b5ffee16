// Stand-in for Tencent's face verification SDK (com.tencent.cloud.huiyansdkface), a camera-based
// service that can't be had here: the kinds of check.
package com.tencent.cloud.huiyansdkface.facelight.process;

public final class FaceVerifyStatus {
    private FaceVerifyStatus() {
    }

    public enum Mode {
        GRADE
    }
}
