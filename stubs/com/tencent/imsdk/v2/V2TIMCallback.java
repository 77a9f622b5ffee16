// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see V2TIMManager.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
