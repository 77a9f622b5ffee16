/*
 * Writes a double into one of five FaceBeautyParams parameters, chosen by the constructor's index.
 * Indices 1 and 2 delegate to level setter methods on the params object. Indices 0, 3 and the
 * default assign a field, then forward the same value to setIntensity under a string key.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class CheekLongNoseSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public CheekLongNoseSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                FaceBeautyParams faceBeautyParams = this.params;
                faceBeautyParams.cheekLong = d;
                faceBeautyParams.setIntensity(d, "cheek_long");
                return;
            case 1:
                // The level cases assign no field here and rely on the called setter to apply d.
                this.params.setCheekLongLevel(d);
                return;
            case 2:
                this.params.setNoseLevel(d);
                return;
            case 3:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.longNoseIntensity = d;
                faceBeautyParams2.setIntensity(d, "intensity_long_nose");
                return;
            // Reached for every index except 0 to 3, and it updates faceThreed.
            default:
                FaceBeautyParams faceBeautyParams3 = this.params;
                faceBeautyParams3.faceThreed = d;
                faceBeautyParams3.setIntensity(d, "face_threed");
                return;
        }
    }
}
