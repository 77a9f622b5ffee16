// Stand-in for the FaceUnity SDK's beauty item (a renderer that can't be had here): the
// parameter's key, the name shown for it, and its icon.
package com.faceunity.data;

public class FaceBeautyBean {
    private final String key;
    private final String desc;
    private final int iconRes;

    public FaceBeautyBean(String key, String desc, int iconRes) {
        this.key = key;
        this.desc = desc;
        this.iconRes = iconRes;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public int getIconRes() {
        return iconRes;
    }
}
