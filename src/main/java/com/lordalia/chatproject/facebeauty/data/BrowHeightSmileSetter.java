/*
 * Writes a double into one of four parameters of a FaceBeautyParams instance, selected by an index
 * fixed in the constructor. The level cases pass the value to a setter method on the params
 * object. The intensity cases assign the field directly, then pass the same value to setIntensity
 * along with a string key for that parameter.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class BrowHeightSmileSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public BrowHeightSmileSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                this.params.setBrowHeightLevel(d);
                return;
            case 1:
                FaceBeautyParams faceBeautyParams = this.params;
                // The field is assigned before setIntensity runs, and both get d unchanged, since
                // no clamping or scaling happens here.
                faceBeautyParams.browHeightIntensity = d;
                faceBeautyParams.setIntensity(d, "intensity_brow_height");
                return;
            case 2:
                this.params.setSmileLevel(d);
                return;
            // Every index outside 0 to 2 lands here and updates smileIntensity.
            default:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.smileIntensity = d;
                faceBeautyParams2.setIntensity(d, "intensity_smile");
                return;
        }
    }
}
