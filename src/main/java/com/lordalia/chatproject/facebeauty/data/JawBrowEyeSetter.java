/*
 * Writes a double into one of five FaceBeautyParams parameters, picked by an index fixed at
 * construction. Index 0 and the default delegate to level setter methods on the params object.
 * Indices 1 to 3 assign a field, then pass the same value with a string key to setIntensity.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class JawBrowEyeSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public JawBrowEyeSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                this.params.setJawLevel(d);
                return;
            case 1:
                FaceBeautyParams faceBeautyParams = this.params;
                // Each intensity case writes its field first and then forwards d unchanged under
                // that parameter's key.
                faceBeautyParams.lowerJawIntensity = d;
                faceBeautyParams.setIntensity(d, "intensity_lower_jaw");
                return;
            case 2:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.browThickIntensity = d;
                faceBeautyParams2.setIntensity(d, "intensity_brow_thick");
                return;
            case 3:
                FaceBeautyParams faceBeautyParams3 = this.params;
                faceBeautyParams3.eyeSpaceIntensity = d;
                faceBeautyParams3.setIntensity(d, "intensity_eye_space");
                return;
            // Any index outside 0 to 3 reaches here and calls setEyeSpaceLevel with d.
            default:
                this.params.setEyeSpaceLevel(d);
                return;
        }
    }
}
