/*
 * Returns one of four doubles from a FaceBeautyParams instance, chosen by an index stored at
 * construction. It re-reads the shared object each time getValue is called, so it never caches a
 * result.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class EyeLidBrightGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public EyeLidBrightGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.eyeLidLevel;
            case 1:
                return this.params.eyeLidIntensity;
            case 2:
                return this.params.eyeBrightLevel;
            // Any index other than 0 to 2 returns eyeBright.
            default:
                return this.params.eyeBright;
        }
    }
}
