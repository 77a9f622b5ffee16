// Stand-in for the FaceUnity SDK's beauty model (a renderer that can't be had here): each
// parameter is a field, and every change is also kept as a named intensity, as the SDK hands it
// to its renderer.
package beauty;

import java.util.LinkedHashMap;
import java.util.Map;

public class FaceBeautyParams {
    public double browHeightLevel;
    public double browHeightIntensity;
    public double smileLevel;
    public double smileIntensity;
    public double jawLevel;
    public double cheekbonesIntensity;
    public double eyeHeightIntensity;
    public double canthusIntensity;
    public double toothWhiten;
    public double cheekLong;
    public double cheekLongLevel;
    public double noseShape;
    public double longNoseIntensity;
    public double faceThreed;
    public double cheekShort;
    public double browSpaceIntensity;
    public double browSpaceValue;
    public double eyeBrightValue;
    public double eyeLidLevel;
    public double eyeLidIntensity;
    public double eyeBrightLevel;
    public double eyeBright;
    public double cheekCircle;
    public double eyeCircleIntensity;
    public double lipThickLevel;
    public double philtrumIntensity;
    public double faceShapeLevel;
    public double jawWidth;
    public double lowerJawIntensity;
    public double browThickIntensity;
    public double eyeSpaceIntensity;
    public double lipLevel;
    public double cheekShortLevel;
    public double browSpaceLevel;
    public double lipThickIntensity;
    public double eyeRotateIntensity;
    public double browShortLevel;
    /** The intensities by their renderer names. */
    public final Map<String, Double> intensities = new LinkedHashMap<>();

    public void setIntensity(double value, String key) {
        intensities.put(key, value);
    }

    public void setBrowHeightLevel(double value) {
        browHeightLevel = value;
        setIntensity(value, "intensity_forehead");
    }

    public void setSmileLevel(double value) {
        smileLevel = value;
        setIntensity(value, "intensity_smile_level");
    }

    public void setCheekbonesLevel(double value) {
        jawLevel = value;
        setIntensity(value, "intensity_chin");
    }

    public void setCheekLongLevel(double value) {
        cheekLongLevel = value;
        setIntensity(value, "cheek_long_level");
    }

    public void setNoseLevel(double value) {
        noseShape = value;
        setIntensity(value, "intensity_nose");
    }

    public void setBrowSpaceLevel(double value) {
        browSpaceValue = value;
        setIntensity(value, "brow_space_level");
    }

    public void setCheekShortLevel(double value) {
        eyeBrightValue = value;
        setIntensity(value, "cheek_short_level");
    }

    public void setEyeLidLevel(double value) {
        eyeLidLevel = value;
        setIntensity(value, "eye_lid_level");
    }

    public void setEyeBrightLevel(double value) {
        eyeBrightLevel = value;
        setIntensity(value, "eye_bright_level");
    }

    public void setPhiltrumLevel(double value) {
        lipThickLevel = value;
        setIntensity(value, "philtrum_level");
    }

    public void setJawLevel(double value) {
        jawWidth = value;
        setIntensity(value, "jaw_level");
    }

    public void setEyeSpaceLevel(double value) {
        lipLevel = value;
        setIntensity(value, "eye_space_level");
    }

    public void setLipLevel(double value) {
        cheekShortLevel = value;
        setIntensity(value, "intensity_mouth");
    }

    public void setEyeRotateLevel(double value) {
        browSpaceLevel = value;
        setIntensity(value, "eye_rotate_level");
    }

    public void setLipThickLevel(double value) {
        browShortLevel = value;
        setIntensity(value, "lip_thick_level");
    }
}
