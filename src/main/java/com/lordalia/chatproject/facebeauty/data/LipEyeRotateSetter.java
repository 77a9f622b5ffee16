/*
 * Writes a double into one of five FaceBeautyParams parameters, selected by an index fixed at
 * construction. Indices 0, 1 and the default delegate to level setter methods. Indices 2 and 3
 * assign a field, then call setIntensity with the same value and a string key.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class LipEyeRotateSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public LipEyeRotateSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                this.params.setLipLevel(d);
                return;
            case 1:
                this.params.setEyeRotateLevel(d);
                return;
            case 2:
                FaceBeautyParams faceBeautyParams = this.params;
                // The field is set before setIntensity, and both get d exactly as passed in.
                faceBeautyParams.lipThickIntensity = d;
                faceBeautyParams.setIntensity(d, "intensity_lip_thick");
                return;
            case 3:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.eyeRotateIntensity = d;
                faceBeautyParams2.setIntensity(d, "intensity_eye_rotate");
                return;
            // Every index below 0 or above 3 ends here, so for example 4 and 8 both call
            // setLipThickLevel.
            default:
                this.params.setLipThickLevel(d);
                return;
        }
    }
}
