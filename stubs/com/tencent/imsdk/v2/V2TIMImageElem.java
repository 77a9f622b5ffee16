// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;
    private final String url;

    V2TIMImageElem(String path, String url) {
        this.path = path;
        this.url = url;
    }

    /** The local file that was sent, or the address that a received image is served from. */
    public String getPath() {
        return path != null ? path : url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "V2TIMImageElem{" + getPath() + "}";
    }
}
