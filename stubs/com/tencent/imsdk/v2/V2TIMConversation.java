// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    final String userID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    boolean pinned;
    String customData = "";
    final List<Long> markList = new ArrayList<>();
    String group;

    V2TIMConversation(String userID) {
        this.userID = userID;
        this.showName = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    /**
     * Every conversation here is one-to-one, so the type is always C2C and getGroupID is null; the
     * SDK also has group conversations, of type V2TIM_GROUP, whose getGroupID gives the group.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return null;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getCustomData() {
        return customData;
    }

    public boolean isPinned() {
        return pinned;
    }

    public List<Long> getMarkList() {
        return new ArrayList<>(markList);
    }
}
