/*
 * Writes a double into one of four FaceBeautyParams parameters, chosen by an index fixed in the
 * constructor. Indices 0 and 2 delegate to level setter methods. Index 1 and the default assign
 * the field and then pass the same value and a string key to setIntensity.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class EyeLidBrightSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public EyeLidBrightSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                this.params.setEyeLidLevel(d);
                return;
            case 1:
                FaceBeautyParams faceBeautyParams = this.params;
                // The field is assigned first, then d is forwarded unchanged under its key.
                faceBeautyParams.eyeLidIntensity = d;
                faceBeautyParams.setIntensity(d, "intensity_eye_lid");
                return;
            case 2:
                this.params.setEyeBrightLevel(d);
                return;
            // Indices outside 0 to 2, negative ones included, write eyeBright.
            default:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.eyeBright = d;
                faceBeautyParams2.setIntensity(d, "eye_bright");
                return;
        }
    }
}
