// Stand-in for the FaceUnity SDK's saved beauty settings (a renderer that can't be had here):
// the parameters and the filter as they were last saved to disk.
package com.faceunity.data.disksource;

import java.util.LinkedHashMap;
import java.util.Map;

public class FUDiskFaceBeautyData {
    public final Map<String, Double> intensities = new LinkedHashMap<>();
    public String filterName = "";
}
