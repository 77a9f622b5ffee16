// Part of the stand-in server (see ChatServer): the IM service behind the IM SDK stand-in
// (com.tencent.imsdk.v2). A user signs in with the signature that api/tencent_im/getSignIm gave;
// a second sign-in of the same user puts the first session offline. Messages and signals wait in
// each session's queue until the client asks for them (api/im/sync).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers the IM endpoints on the given ChatServer and keeps sessions, messages, invites and
 * signatures in its Store. Sending, revoking and signalling add events to the Session queue of
 * each session that the receiver has open, and every event gets the next seq of that queue. Sync
 * returns the events after the client's last seq and drops the ones the client already has. A kick
 * event ends its session once that sync has returned it.
 */
final class ImRoutes {
    /** One signed-in client: whose it is and what is waiting for it. */
    static final class Session {
        final String userID;
        final List<JsonObject> events = new ArrayList<>();
        long seq;

        Session(String userID) {
            this.userID = userID;
        }

        void push(JsonObject event) {
            event.addProperty("seq", ++seq);
            events.add(event);
        }
    }

    private ImRoutes() {
    }

    static void register(ChatServer s) {
        Store st = s.store;
        Map<String, Session> sessions = st.imSessions;
        List<JsonObject> messages = st.imMessages;

        s.route("api/im/login", false, c -> {
            String userID = c.get("userID");
            if (!userID.equals(st.imSigs.get(c.get("userSig")))) throw new ChatServer.Refusal(70001, "userSig 无效");
            for (Map.Entry<String, Session> e : sessions.entrySet()) {
                if (e.getValue().userID.equals(userID)) {
                    JsonObject kick = new JsonObject();
                    kick.addProperty("type", "kick");
                    e.getValue().push(kick);
                }
            }
            String id = s.newToken();
            sessions.put(id, new Session(userID));
            JsonObject out = new JsonObject();
            out.addProperty("session", id);
            return out;
        });
        s.route("api/im/logout", false, c -> {
            sessions.remove(c.get("session"));
            return "";
        });
        s.route("api/im/sync", false, c -> {
            Session session = session(sessions, c);
            long since = Long.parseLong(c.get("since").isEmpty() ? "0" : c.get("since"));
            JsonArray events = new JsonArray();
            boolean kicked = false;
            for (JsonObject e : session.events) {
                if (e.get("seq").getAsLong() > since) {
                    events.add(e);
                    kicked |= e.get("type").getAsString().equals("kick");
                }
            }
            session.events.removeIf(e -> e.get("seq").getAsLong() <= since);
            if (kicked) sessions.values().remove(session);
            JsonObject out = new JsonObject();
            out.addProperty("seq", session.seq);
            out.add("events", events);
            return out;
        });
        s.route("api/im/send", false, c -> {
            Session session = session(sessions, c);
            String receiver = c.get("receiver");
            JsonObject to = st.byId(parse(receiver));
            if (to == null) throw new ChatServer.Refusal(20003, "对方不存在");
            if (st.blocked(to, st.byId(parse(session.userID)))) throw new ChatServer.Refusal(20007, "对方已将你拉黑");
            return deliver(s, session.userID, receiver, JsonParser.parseString(c.get("message")).getAsJsonObject());
        });
        s.route("api/im/history", false, c -> {
            Session session = session(sessions, c);
            String other = c.get("userID");
            int count = parse(c.get("count"));
            String before = c.get("before") == null ? "" : c.get("before");
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject m : messages) {
                if (!before.isEmpty() && m.get("msgID").getAsString().equals(before)) break;
                if (involves(m, session.userID) && involves(m, other)) older.add(m);
            }
            JsonArray out = new JsonArray();
            for (int i = older.size() - 1; i >= 0 && out.size() < count; i--) out.add(older.get(i));
            return out;
        });
        // The member's one-to-one conversations from the messages kept: each peer's latest message,
        // and how many of the peer's messages the member has not read.
        s.route("api/im/conversations", false, c -> {
            Session session = session(sessions, c);
            java.util.Map<String, JsonObject> byPeer = new java.util.LinkedHashMap<>();
            for (JsonObject m : messages) {
                if (!involves(m, session.userID)) continue;
                boolean mine = m.get("sender").getAsString().equals(session.userID);
                String peer = m.get(mine ? "receiver" : "sender").getAsString();
                JsonObject conversation = byPeer.computeIfAbsent(peer, p -> new JsonObject());
                conversation.addProperty("userID", peer);
                conversation.add("lastMessage", m);
                int unread = conversation.has("unread") ? conversation.get("unread").getAsInt() : 0;
                conversation.addProperty("unread", unread + (!mine && !m.has("read") ? 1 : 0));
            }
            JsonArray out = new JsonArray();
            byPeer.values().forEach(out::add);
            return out;
        });
        // The member has read the peer's messages (userID), or every peer's ("").
        s.route("api/im/read", false, c -> {
            Session session = session(sessions, c);
            for (JsonObject m : messages) {
                if (m.get("receiver").getAsString().equals(session.userID)
                        && (c.get("userID").isEmpty() || m.get("sender").getAsString().equals(c.get("userID")))) {
                    m.addProperty("read", true);
                }
            }
            return "";
        });
        s.route("api/im/find", false, c -> {
            Session session = session(sessions, c);
            List<String> ids = List.of(c.get("msgIDs").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject m : messages) {
                if (ids.contains(m.get("msgID").getAsString()) && involves(m, session.userID)) out.add(m);
            }
            return out;
        });
        s.route("api/im/revoke", false, c -> {
            Session session = session(sessions, c);
            for (JsonObject m : messages) {
                if (m.get("msgID").getAsString().equals(c.get("msgID"))) {
                    if (!m.get("sender").getAsString().equals(session.userID)) throw new ChatServer.Refusal(20016, "只能撤回自己的消息");
                    m.addProperty("revoked", true);
                    for (Session other : sessions.values()) {
                        if (other.userID.equals(m.get("receiver").getAsString())) {
                            JsonObject event = new JsonObject();
                            event.addProperty("type", "revoke");
                            event.addProperty("msgID", m.get("msgID").getAsString());
                            other.push(event);
                        }
                    }
                    return "";
                }
            }
            throw new ChatServer.Refusal(20001, "消息不存在");
        });
        s.route("api/im/signal", false, c -> {
            Session session = session(sessions, c);
            String inviteID = c.get("inviteID");
            String action = c.get("action");
            String target;
            if (action.equals("invite")) {
                target = c.get("invitee");
                st.invites.put(inviteID, new String[] {session.userID, target});
            } else {
                String[] parties = st.invites.get(inviteID);
                if (parties == null) throw new ChatServer.Refusal(8010, "邀请不存在");
                target = parties[0].equals(session.userID) ? parties[1] : parties[0];
                if (!action.equals("accept")) st.invites.remove(inviteID);
            }
            for (Session other : sessions.values()) {
                if (other.userID.equals(target)) {
                    JsonObject event = new JsonObject();
                    event.addProperty("type", "signal");
                    event.addProperty("action", action);
                    event.addProperty("inviteID", inviteID);
                    event.addProperty("from", session.userID);
                    event.addProperty("invitee", target);
                    event.addProperty("data", c.get("data"));
                    other.push(event);
                }
            }
            return "";
        });
        s.route("api/im/users", false, c -> {
            // Asked from a session, each user comes with the remark that its member gave them.
            Session asking = sessions.get(c.get("session"));
            JsonObject me = asking == null ? null : st.byId(parse(asking.userID));
            JsonArray out = new JsonArray();
            for (String id : c.get("userIDList").split(",")) {
                JsonObject u = st.byId(parse(id));
                if (u == null) continue;
                JsonObject info = new JsonObject();
                info.addProperty("userID", id);
                info.addProperty("nickName", u.get("nickname").getAsString());
                info.addProperty("faceUrl", u.get("headimg").getAsString());
                info.addProperty("remark", me == null ? "" : st.remark(me, u));
                out.add(info);
            }
            return out;
        });
        s.route("api/im/upload", false, c -> {
            session(sessions, c);
            if (c.files.isEmpty()) throw ChatServer.fail("请选择文件");
            ChatServer.Upload file = c.files.values().iterator().next();
            JsonObject out = new JsonObject();
            out.addProperty("url", s.fileUrl(file.name, file.data));
            return out;
        });
    }

    /** Keeps an IM message from sender to receiver and hands it to the receiver's signed-in clients. */
    static JsonObject deliver(ChatServer s, String sender, String receiver, JsonObject message) {
        message.addProperty("msgID", s.newToken());
        message.addProperty("sender", sender);
        message.addProperty("receiver", receiver);
        message.addProperty("timestamp", ChatServer.now());
        s.store.imMessages.add(message);
        for (Session other : s.store.imSessions.values()) {
            if (other.userID.equals(receiver)) {
                JsonObject event = new JsonObject();
                event.addProperty("type", "msg");
                event.add("message", message);
                other.push(event);
            }
        }
        return message;
    }

    private static Session session(Map<String, Session> sessions, ChatServer.Call c) {
        Session session = sessions.get(c.get("session"));
        if (session == null) throw new ChatServer.Refusal(6014, "未登录IM");
        return session;
    }

    private static boolean involves(JsonObject m, String userID) {
        return m.get("sender").getAsString().equals(userID) || m.get("receiver").getAsString().equals(userID);
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
