/*
 * Writes a double into one of four FaceBeautyParams parameters, selected by an index fixed at
 * construction. Indices 0 and 1 assign a field, then call setIntensity with the same value and a
 * string key. Index 2 and the default hand the value to level setter methods instead.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class CheekShortBrowSpaceSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public CheekShortBrowSpaceSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                FaceBeautyParams faceBeautyParams = this.params;
                // The field is set before setIntensity, and both see d unmodified.
                faceBeautyParams.cheekShort = d;
                faceBeautyParams.setIntensity(d, "cheek_short");
                return;
            case 1:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.browSpaceIntensity = d;
                faceBeautyParams2.setIntensity(d, "intensity_brow_space");
                return;
            case 2:
                this.params.setBrowSpaceLevel(d);
                return;
            // Indices other than 0, 1 and 2 end here and call setCheekShortLevel.
            default:
                this.params.setCheekShortLevel(d);
                return;
        }
    }
}
