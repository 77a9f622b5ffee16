/*
 * Returns one of five doubles from a FaceBeautyParams instance, chosen by the index given to the
 * constructor. The switch is evaluated on each call against the object held by reference, so the
 * result always reflects that object's current state.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class CheekLongNoseGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public CheekLongNoseGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.cheekLong;
            case 1:
                return this.params.cheekLongLevel;
            case 2:
                return this.params.noseShape;
            case 3:
                return this.params.longNoseIntensity;
            // Indices other than 0 to 3, for example 4 or -1, fall through to faceThreed.
            default:
                return this.params.faceThreed;
        }
    }
}
