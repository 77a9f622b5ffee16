/*
 * Writes a double into one of five FaceBeautyParams parameters, selected by an index fixed at
 * construction. Index 2 hands the value to setPhiltrumLevel. Indices 0, 1, 3 and the default each
 * assign a field, then call setIntensity with the same value and a string key for that parameter.
 */
package com.lordalia.chatproject.facebeauty.data;

import beauty.FaceBeautyParams;

public final class FaceShapeSetter implements FaceBeautyDataFactory.FaceBeautySetParamInterface {
    // Selects which parameter this instance writes
    public final int paramIndex;
    public final FaceBeautyParams params;

    public FaceShapeSetter(FaceBeautyParams params, int i) {
        this.paramIndex = i;
        this.params = params;
    }

    @Override
    public final void setValue(double d) {
        switch (this.paramIndex) {
            case 0:
                FaceBeautyParams faceBeautyParams = this.params;
                // The field is written before setIntensity, and both receive d as passed, with no
                // range check here.
                faceBeautyParams.cheekCircle = d;
                faceBeautyParams.setIntensity(d, "cheek_circle");
                return;
            case 1:
                FaceBeautyParams faceBeautyParams2 = this.params;
                faceBeautyParams2.eyeCircleIntensity = d;
                faceBeautyParams2.setIntensity(d, "intensity_eye_circle");
                return;
            case 2:
                // Unlike the other cases, nothing is assigned directly here, and d goes to the
                // setter method unchanged.
                this.params.setPhiltrumLevel(d);
                return;
            case 3:
                FaceBeautyParams faceBeautyParams3 = this.params;
                faceBeautyParams3.philtrumIntensity = d;
                faceBeautyParams3.setIntensity(d, "intensity_philtrum");
                return;
            // Any index below 0 or above 3, such as 5, writes faceShapeLevel.
            default:
                FaceBeautyParams faceBeautyParams4 = this.params;
                faceBeautyParams4.faceShapeLevel = d;
                faceBeautyParams4.setIntensity(d, "face_shape_level");
                return;
        }
    }
}
