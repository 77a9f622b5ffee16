/*
 * Reads one of five doubles from a FaceBeautyParams instance, selected by an index fixed in the
 * constructor. The switch runs per call on the referenced object, so getValue reports that
 * object's current field rather than a value captured at construction.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class FaceShapeGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public FaceShapeGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.cheekCircle;
            case 1:
                return this.params.eyeCircleIntensity;
            case 2:
                return this.params.lipThickLevel;
            case 3:
                return this.params.philtrumIntensity;
            // Every index other than 0 to 3 returns faceShapeLevel.
            default:
                return this.params.faceShapeLevel;
        }
    }
}
