// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    private final String userID;
    private final boolean online;

    V2TIMUserStatus(String userID, boolean online) {
        this.userID = userID;
        this.online = online;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isOnline() {
        return online;
    }
}
