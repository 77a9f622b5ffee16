// Part of the stand-in server (see ChatServer): what it keeps in memory, and the seed that the
// app only reads (settings, articles, plans, default avatars, home data), from server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> follows = new HashSet<>();
    final Set<String> blacks = new HashSet<>();
    final List<JsonObject> posts = new ArrayList<>();
    final Set<String> thumbs = new HashSet<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> commonWords = new ArrayList<>();
    final List<JsonObject> accosts = new ArrayList<>();
    final List<JsonObject> signs = new ArrayList<>();
    final List<JsonObject> footprints = new ArrayList<>();
    final List<JsonObject> systemMessages = new ArrayList<>();
    final List<JsonObject> images = new ArrayList<>();
    final List<JsonObject> bindings = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> walletLog = new ArrayList<>();
    final List<JsonObject> bans = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, ChatServer.Upload> uploads = new HashMap<>();
    /** The remarks that members gave others ("member id>other id"). */
    final Map<String, String> remarks = new HashMap<>();
    /** The chat numbers of member pairs ("smaller id_larger id"). */
    final Map<String, Integer> chats = new HashMap<>();
    /** IM signatures given out, and whose they are. */
    final Map<String, String> imSigs = new HashMap<>();
    /** Call invitations under way: inviter and invitee. */
    final Map<String, String[]> invites = new HashMap<>();
    /** Signed-in IM clients by session, and the IM messages sent. */
    final Map<String, ImRoutes.Session> imSessions = new HashMap<>();
    final List<JsonObject> imMessages = new ArrayList<>();
    private int nextId = 1;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            user.addProperty("id", nextId());
            fillUser(user);
            users.add(user);
        }
        // The notices of members that the operators banned, which the app only reads.
        for (JsonElement e : seed.getAsJsonArray("bans")) {
            bans.add(e.getAsJsonObject().deepCopy());
        }
        // The platform's common phrases (type 1, offered to every member, uid 0), and the operators'
        // notices, uid 0 being sent to every member.
        for (JsonElement e : seed.getAsJsonArray("commonWords")) {
            JsonObject word = e.getAsJsonObject().deepCopy();
            word.addProperty("id", nextId());
            commonWords.add(word);
        }
        for (JsonElement e : seed.getAsJsonArray("systemMessages")) {
            systemMessages.add(e.getAsJsonObject().deepCopy());
        }
    }

    int nextId() {
        return nextId++;
    }

    JsonObject byToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    JsonObject byId(int id) {
        for (JsonObject u : users) if (u.get("id").getAsInt() == id) return u;
        return null;
    }

    JsonObject byField(String field, String value) {
        for (JsonObject u : users) {
            if (u.has(field) && !u.get(field).isJsonNull() && u.get(field).getAsString().equals(value)) return u;
        }
        return null;
    }

    /** A new member with the fields that the app reads, empty until the user fills them. */
    JsonObject newUser(String field, String value) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId());
        user.addProperty(field, value);
        fillUser(user);
        users.add(user);
        return user;
    }

    private void fillUser(JsonObject user) {
        int id = user.get("id").getAsInt();
        defaults(user, "nickname", "");
        defaults(user, "headimg", "");
        defaults(user, "sex", 0);
        defaults(user, "year", 0);
        defaults(user, "month", "");
        defaults(user, "day", "");
        defaults(user, "province", "");
        defaults(user, "city", "");
        defaults(user, "area", "");
        defaults(user, "userId", String.valueOf(100000 + id));
        defaults(user, "code", Integer.toString(id * 7919 + 10000, 36).toUpperCase());
        defaults(user, "pid", 0);
        defaults(user, "is_vip", 0);
        // Real-name verification: 1 not yet asked for, 0 under review (after the ID photos), 2 passed.
        defaults(user, "authentication", 1);
        // The real-person check's photo, "" until the member has passed it.
        defaults(user, "merge", "");
        defaults(user, "member_on_line", 1);
        defaults(user, "member_type", 0);
        defaults(user, "charm", "0");
        defaults(user, "wx_account", "");
        defaults(user, "create_time", ChatServer.now());
        if (!user.has("member_info")) {
            JsonObject info = new JsonObject();
            for (String k : new String[] {"education", "occupation", "income", "emotion",
                    "residentia", "cohabitation", "opposite", "autograph", "voice", "voice_time"}) {
                info.addProperty(k, "");
            }
            info.addProperty("height", 0);
            info.addProperty("weight", 0);
            info.addProperty("vip_end_time", "0");
            user.add("member_info", info);
        }
        if (!user.has("wallet")) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", 0);
            wallet.addProperty("zeng_balance", 0);
            wallet.addProperty("withdrawal", 0);
            wallet.addProperty("integral", 0);
            user.add("wallet", wallet);
        }
        if (!user.has("member_charge")) {
            JsonObject charge = new JsonObject();
            charge.addProperty("chat", 0);
            charge.addProperty("voice", 0);
            charge.addProperty("video", 0);
            charge.addProperty("is_voice", 1);
            charge.addProperty("is_video", 1);
            user.add("member_charge", charge);
        }
        if (!user.has("privacy")) {
            user.add("privacy", new JsonObject());
        }
    }

    private static void defaults(JsonObject o, String key, Object value) {
        if (o.has(key)) return;
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
    }

    /** The member as others see it: the public fields only. */
    JsonObject member(JsonObject user) {
        JsonObject m = new JsonObject();
        for (String k : new String[] {"id", "nickname", "headimg", "sex", "year", "month", "day", "province", "city",
                "area", "userId", "is_vip", "authentication", "merge", "member_on_line", "charm", "member_type"}) {
            if (user.has(k)) m.add(k, user.get(k));
        }
        m.add("member_info", user.get("member_info"));
        return m;
    }

    boolean follows(JsonObject from, JsonObject to) {
        return follows.contains(from.get("id").getAsInt() + ">" + to.get("id").getAsInt());
    }

    /** The remark that one member gave another, "" when none. */
    String remark(JsonObject from, JsonObject to) {
        return remarks.getOrDefault(from.get("id").getAsInt() + ">" + to.get("id").getAsInt(), "");
    }

    boolean blocked(JsonObject from, JsonObject to) {
        return blacks.contains(from.get("id").getAsInt() + ">" + to.get("id").getAsInt());
    }

    /**
     * One line of a member's statement: type is its tab (1 social, 2 earnings, 3 recharge), status
     * 1 in and 2 out, send_type its unit (1 coins, 2 points, 0 bonus coins), balance what is left.
     */
    void log(JsonObject user, int type, int status, int sendType, double price, double balance, String content) {
        JsonObject line = new JsonObject();
        line.addProperty("id", nextId());
        line.addProperty("uid", user.get("id").getAsInt());
        line.addProperty("type", type);
        line.addProperty("status", status);
        line.addProperty("send_type", sendType);
        line.addProperty("price", String.valueOf(price));
        line.addProperty("balance", String.valueOf(balance));
        line.addProperty("content", content);
        line.addProperty("create_time", String.valueOf(ChatServer.now()));
        walletLog.add(0, line);
    }

    /** A message to a member who charges for chat: the sender pays, bonus coins first, the member earns points. */
    void chargeChat(JsonObject from, JsonObject to) {
        charge(from, to, to.getAsJsonObject("member_charge").get("chat").getAsDouble(), "私信消费", "私信收益");
    }

    /** The sender pays the price in coins, bonus coins first; the receiver earns as many points. */
    void charge(JsonObject from, JsonObject to, double price, String spent, String earnedTitle) {
        if (price <= 0) return;
        JsonObject wallet = from.getAsJsonObject("wallet");
        double bonus = wallet.get("zeng_balance").getAsDouble(), coins = wallet.get("balance").getAsDouble();
        if (bonus + coins < price) throw ChatServer.fail("余额不足");
        double fromBonus = Math.min(bonus, price);
        wallet.addProperty("zeng_balance", bonus - fromBonus);
        wallet.addProperty("balance", coins - (price - fromBonus));
        log(from, 1, 2, 1, price, bonus + coins - price, spent);
        JsonObject earned = to.getAsJsonObject("wallet");
        earned.addProperty("integral", earned.get("integral").getAsDouble() + price);
        log(to, 2, 1, 2, price, earned.get("integral").getAsDouble(), earnedTitle);
    }

    void markPaid(String orderNum) {
        JsonObject order = orders.get(orderNum);
        if (order == null) throw new IllegalArgumentException("no order " + orderNum);
        if (order.get("status").getAsInt() == 1) return;
        order.addProperty("status", 1);
        JsonObject user = byId(order.get("uid").getAsInt());
        if (order.get("type").getAsInt() == 1) {
            JsonObject wallet = user.getAsJsonObject("wallet");
            wallet.addProperty("balance", wallet.get("balance").getAsDouble() + order.get("coins").getAsDouble());
            wallet.addProperty("zeng_balance", wallet.get("zeng_balance").getAsDouble() + order.get("give").getAsDouble());
            log(user, 3, 1, 1, order.get("coins").getAsDouble(), wallet.get("balance").getAsDouble(), "充值");
        } else {
            user.addProperty("is_vip", 1);
            long end = Math.max(System.currentTimeMillis() / 1000, 0) + order.get("day").getAsLong() * 86400;
            user.getAsJsonObject("member_info").addProperty("vip_end_time", end);
        }
    }

    JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key).deepCopy();
    }
}
