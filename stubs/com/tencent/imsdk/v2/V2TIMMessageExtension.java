// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMMessageExtension {
    private final String key;
    private final String value;

    V2TIMMessageExtension(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getExtensionKey() {
        return key;
    }

    public String getExtensionValue() {
        return value;
    }
}
