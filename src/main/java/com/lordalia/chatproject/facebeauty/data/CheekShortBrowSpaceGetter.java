/*
 * Reads one of four doubles from a FaceBeautyParams instance, selected by an index fixed in the
 * constructor. The switch runs on every call, so a getter built once keeps returning whatever
 * value the shared object currently holds.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class CheekShortBrowSpaceGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public CheekShortBrowSpaceGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.cheekShort;
            case 1:
                return this.params.browSpaceIntensity;
            case 2:
                return this.params.browSpaceValue;
            // Any other index, such as 3 or 7, returns eyeBrightValue.
            default:
                return this.params.eyeBrightValue;
        }
    }
}
