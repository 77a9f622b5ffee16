/*
 * Reads one of five doubles from a FaceBeautyParams instance, selected by an index set in the
 * constructor. The index is switched on at every call against the referenced object, so getValue
 * returns the current field value, not one taken when the getter was built.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class LipEyeRotateGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public LipEyeRotateGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.cheekShortLevel;
            case 1:
                return this.params.browSpaceLevel;
            case 2:
                return this.params.lipThickIntensity;
            case 3:
                return this.params.eyeRotateIntensity;
            // Any index other than 0 to 3 returns browShortLevel.
            default:
                return this.params.browShortLevel;
        }
    }
}
