/*
 * Wraps IM conversations as ConversationInfo rows and filters out those marked as greetings. Both
 * methods build new lists and keep the input order. Neither one sorts, even though the rows are
 * Comparable.
 */
package com.lordalia.chatproject.im.conversation;

import com.lordalia.chatproject.base.Constants;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

/** IM conversations as list rows. */
public final class ConversationUtils {
    private ConversationUtils() {
    }

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversations) {
        // One row per conversation, in the same order, and an empty input gives an empty list.
        List<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            list.add(new ConversationInfo(conversation));
        }
        return list;
    }

    /** The rows that are not marked as greetings (those belong to the greetings list). */
    public static List<ConversationInfo> convertV2TIMConversationListFilterMarkType(List<ConversationInfo> infos) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : infos) {
            // A conversation whose mark list holds the greeting mark is dropped, whatever other
            // marks it has.
            if (!info.getConversation().getMarkList().contains(Constants.DaShan_MarkType)) {
                list.add(info);
            }
        }
        return list;
    }
}
