/*
 * Returns one of five doubles held by a FaceBeautyParams instance, picked by an index set in the
 * constructor. The index is switched on at each call and the object is held by reference, so a
 * later write to that object shows up in the next getValue.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class CheekEyeTeethGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public CheekEyeTeethGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.jawLevel;
            case 1:
                return this.params.cheekbonesIntensity;
            case 2:
                return this.params.eyeHeightIntensity;
            case 3:
                return this.params.canthusIntensity;
            // Any index below 0 or above 3 reads toothWhiten.
            default:
                return this.params.toothWhiten;
        }
    }
}
