// Stand-in for the FaceUnity SDK's parameter range (a renderer that can't be had here): the
// default, the neutral point (0.5 for a parameter that goes both ways, else 0) and the most.
package com.faceunity.data;

public class ModelAttributeData {
    private final double defaultValue;
    private final double stand;
    private final double maxRange;

    public ModelAttributeData(double defaultValue, double stand, double maxRange) {
        this.defaultValue = defaultValue;
        this.stand = stand;
        this.maxRange = maxRange;
    }

    public double getDefault() {
        return defaultValue;
    }

    public double getStand() {
        return stand;
    }

    public double getMaxRange() {
        return maxRange;
    }
}
