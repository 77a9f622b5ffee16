/*
 * Returns one of five doubles held by a FaceBeautyParams instance, picked by an index fixed in the
 * constructor. The switch is evaluated each time getValue runs, so the value tracks later writes
 * to the same shared params object.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class JawBrowEyeGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public JawBrowEyeGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.jawWidth;
            case 1:
                return this.params.lowerJawIntensity;
            case 2:
                return this.params.browThickIntensity;
            case 3:
                return this.params.eyeSpaceIntensity;
            // Indices other than 0 to 3, for example 4 or -2, read lipLevel.
            default:
                return this.params.lipLevel;
        }
    }
}
