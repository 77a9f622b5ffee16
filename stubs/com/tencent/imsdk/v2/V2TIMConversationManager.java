// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see
// V2TIMManager. Each one-to-one chat is a conversation: at sign-in those of the messages that the
// server keeps for the user (with what is unread), then of the messages sent and received;
// listeners hear of new and changed ones on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    void reset() {
        conversations.clear();
    }

    /** The user's conversations as the server keeps them, asked for at sign-in. */
    void load() {
        V2TIMManager.getInstance().call("api/im/conversations", new String[] {"session", V2TIMManager.getInstance().session()},
                new V2TIMValueCallback<com.google.gson.JsonElement>() {
                    @Override
                    public void onSuccess(com.google.gson.JsonElement data) {
                        for (com.google.gson.JsonElement e : data.getAsJsonArray()) {
                            com.google.gson.JsonObject o = e.getAsJsonObject();
                            String peer = o.get("userID").getAsString();
                            if (conversations.containsKey(peer)) continue;
                            V2TIMConversation c = new V2TIMConversation(peer);
                            c.lastMessage = V2TIMMessage.fromJson(o.getAsJsonObject("lastMessage"));
                            c.unreadCount = o.get("unread").getAsInt();
                            conversations.put(peer, c);
                            for (V2TIMConversationListener l : listeners) l.onNewConversation(Collections.singletonList(c));
                            nameAfterPeer(c);
                        }
                        notifyUnread();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** The conversations, the latest message first. */
    public List<V2TIMConversation> getConversations() {
        List<V2TIMConversation> list = new ArrayList<>(conversations.values());
        list.sort((a, b) -> Long.compare(b.lastMessage == null ? 0 : b.lastMessage.timestamp,
                a.lastMessage == null ? 0 : a.lastMessage.timestamp));
        return list;
    }

    void add(V2TIMMessage message, boolean incoming) {
        String other = message.getUserID();
        V2TIMConversation c = conversations.get(other);
        boolean created = c == null;
        if (created) {
            c = new V2TIMConversation(other);
            conversations.put(other, c);
        }
        c.lastMessage = message;
        if (incoming) c.unreadCount++;
        List<V2TIMConversation> one = Collections.singletonList(c);
        for (V2TIMConversationListener l : listeners) {
            if (created) l.onNewConversation(one);
            else l.onConversationChanged(one);
        }
        notifyUnread();
        if (created) {
            nameAfterPeer(c);
        }
    }

    /** As the SDK does, a one-to-one conversation shows under the remark given to the peer, else the peer's profile name, and the peer's face. */
    private void nameAfterPeer(V2TIMConversation c) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(c.getUserID()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                if (users.isEmpty() || users.get(0).getNickName().isEmpty()) return;
                c.showName = users.get(0).remark.isEmpty() ? users.get(0).getNickName() : users.get(0).remark;
                c.faceUrl = users.get(0).getFaceUrl();
                for (V2TIMConversationListener l : listeners) l.onConversationChanged(Collections.singletonList(c));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMConversation removed = conversations.remove(userOf(conversationID));
        V2TIMManager.getInstance().main.post(() -> {
            if (removed == null) {
                callback.onError(6004, "no such conversation");
                return;
            }
            for (V2TIMConversationListener l : listeners) l.onConversationDeleted(Collections.singletonList(conversationID));
            notifyUnread();
            callback.onSuccess();
        });
    }

    /** As the SDK, the id "c2c" (or "") stands for every one-to-one conversation. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        boolean all = conversationID.isEmpty() || conversationID.equals("c2c");
        V2TIMConversation c = conversations.get(userOf(conversationID));
        List<V2TIMConversation> cleaned = all ? new ArrayList<>(conversations.values()) : new ArrayList<>();
        if (!all && c != null) cleaned.add(c);
        V2TIMManager.getInstance().main.post(() -> {
            if (!all && c == null) {
                callback.onError(6004, "no such conversation");
                return;
            }
            // cleanTimestamp and cleanSequence are ignored, and each chosen count goes straight to
            // zero. The SDK clears only the messages up to that timestamp (one-to-one) or sequence
            // (group), with 0 meaning all.
            for (V2TIMConversation each : cleaned) each.unreadCount = 0;
            // The server keeps what is read, for the next sign-in.
            V2TIMManager.getInstance().call("api/im/read", new String[] {"session", V2TIMManager.getInstance().session(),
                    "userID", all ? "" : c.getUserID()}, new V2TIMValueCallback<com.google.gson.JsonElement>() {
                @Override
                public void onSuccess(com.google.gson.JsonElement data) {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            for (V2TIMConversationListener l : listeners) l.onConversationChanged(cleaned);
            notifyUnread();
            callback.onSuccess();
        });
    }

    /** A page of count conversations from position nextSeq, pinned ones first, then the latest message first. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<>();
        for (V2TIMConversation c : getConversations()) {
            if (filter.markType == 0 || c.markList.contains(filter.markType)) all.add(c);
        }
        all.sort((a, b) -> Boolean.compare(b.pinned, a.pinned));
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size());
        V2TIMManager.getInstance().main.post(() -> callback.onSuccess(result));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation c = conversations.get(userOf(conversationID));
        V2TIMManager.getInstance().main.post(() -> {
            if (c == null) {
                callback.onError(6004, "no such conversation");
                return;
            }
            // The pin, like marks and groups, lives only in this map: load reads only the peer,
            // last message and unread count, so a pin is gone after the next sign-in. The SDK
            // keeps these on its server.
            c.pinned = isPinned;
            changed(c);
            callback.onSuccess();
        });
    }

    public void markConversation(List<String> conversationIDList, long markType, boolean enableMark,
                                 V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        update(conversationIDList, callback, c -> {
            c.markList.remove(markType);
            if (enableMark) c.markList.add(markType);
        });
    }

    /** Files the conversations in the group; a conversation is in one group at a time. */
    public void createConversationGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        // Setting a group replaces any earlier one. In the SDK a conversation can belong to
        // several groups at once.
        update(conversationIDList, callback, c -> c.group = groupName);
    }

    private void update(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback,
                        java.util.function.Consumer<V2TIMConversation> change) {
        V2TIMManager.getInstance().main.post(() -> {
            List<V2TIMConversationOperationResult> results = new ArrayList<>();
            for (String id : conversationIDList) {
                V2TIMConversation c = conversations.get(userOf(id));
                if (c == null) {
                    results.add(new V2TIMConversationOperationResult(id, 6004, "no such conversation"));
                    continue;
                }
                change.accept(c);
                changed(c);
                results.add(new V2TIMConversationOperationResult(id, 0, ""));
            }
            callback.onSuccess(results);
        });
    }

    private void changed(V2TIMConversation c) {
        for (V2TIMConversationListener l : listeners) l.onConversationChanged(Collections.singletonList(c));
    }

    private void notifyUnread() {
        long total = 0;
        for (V2TIMConversation c : conversations.values()) total += c.unreadCount;
        for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
    }

    private static String userOf(String conversationID) {
        return conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }
}
