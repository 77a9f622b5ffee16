package com.lordalia.chatproject.im.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A row of the conversation list: the IM conversation behind it. Rows sort pinned ones first,
 * then by their latest message, newest first.
 */
public class ConversationInfo implements Comparable<ConversationInfo> {
    private final V2TIMConversation conversation;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public String getConversationId() {
        return conversation.getConversationID();
    }

    /** The other user's IM id, which is their user id. */
    public String getId() {
        return conversation.getUserID();
    }

    public String getShowName() {
        return conversation.getShowName();
    }

    public boolean isTop() {
        return conversation.isPinned();
    }

    private long lastTime() {
        V2TIMMessage last = conversation.getLastMessage();
        // A conversation with no message yet counts as time 0, so it sorts after the dated rows of
        // the same pin state.
        return last == null ? 0 : last.getTimestamp();
    }

    @Override
    public int compareTo(ConversationInfo other) {
        // Pinned rows come first, whatever their time.
        if (isTop() != other.isTop()) return isTop() ? -1 : 1;
        // The arguments are swapped to sort newest first. With times 200 and 100, the row at 200
        // goes ahead.
        return Long.compare(other.lastTime(), lastTime());
    }
}
