/*
 * Stores a double into one of five FaceBeautyParams parameters, chosen by an index fixed at
 * construction. Index 0 delegates to setCheekbonesLevel. Indices 1 to 3 and the default each
 * assign a field and then call setIntensity with the same value and a string key naming that
 * parameter.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class CheekEyeTeethSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public CheekEyeTeethSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                // This case leaves any field update to the called method. It assigns nothing
                // itself, unlike the cases below.
                this.params.setCheekbonesLevel(d);
                return;
            case 1:
                FaceBeautyParams faceBeautyParams = this.params;
                // The field is written first and setIntensity second, and both receive d exactly
                // as passed in.
                faceBeautyParams.cheekbonesIntensity = d;
                faceBeautyParams.setIntensity(d, "intensity_cheekbones");
                return;
            case 2:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.eyeHeightIntensity = d;
                faceBeautyParams2.setIntensity(d, "intensity_eye_height");
                return;
            case 3:
                FaceBeautyParams faceBeautyParams3 = this.params;
                faceBeautyParams3.canthusIntensity = d;
                faceBeautyParams3.setIntensity(d, "intensity_canthus");
                return;
            // Any index beyond 3 or below 0 writes toothWhiten, so for example 4 and 9 behave the
            // same.
            default:
                FaceBeautyParams faceBeautyParams4 = this.params;
                faceBeautyParams4.toothWhiten = d;
                faceBeautyParams4.setIntensity(d, "tooth_whiten");
                return;
        }
    }
}
