/*
 * Reads one of four doubles from a FaceBeautyParams instance, selected by an index fixed in the
 * constructor. The switch runs on every call, so each getValue returns the field's current value,
 * including changes made later through the same shared object.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class BrowHeightSmileGetter implements FaceBeautyDataFactory.FaceBeautyGetParamInterface {
    // Selects which parameter this instance reads
    public final int paramIndex;
    public final FaceBeautyParams params;

    public BrowHeightSmileGetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final double getValue() {
        switch (this.paramIndex) {
            case 0:
                return this.params.browHeightLevel;
            case 1:
                return this.params.browHeightIntensity;
            case 2:
                return this.params.smileLevel;
            // Any index other than 0, 1 or 2, including negative ones, reads smileIntensity.
            default:
                return this.params.smileIntensity;
        }
    }
}
