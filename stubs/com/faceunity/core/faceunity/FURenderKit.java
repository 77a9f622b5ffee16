// Stand-in for the FaceUnity SDK's render kit (a renderer that can't be had here): it holds the
// beauty model that frames would be rendered with. The SDK's licence check stays in force in
// com.faceunity.wrapper.faceunity, so no frame is rendered.
package com.faceunity.core.faceunity;

import beauty.FaceBeautyParams;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();
    private FaceBeautyParams faceBeauty;

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public void setFaceBeauty(FaceBeautyParams faceBeauty) {
        this.faceBeauty = faceBeauty;
    }

    public FaceBeautyParams getFaceBeauty() {
        return faceBeauty;
    }
}
