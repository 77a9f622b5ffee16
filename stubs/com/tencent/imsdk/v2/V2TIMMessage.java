// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see V2TIMManager.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Holds one one-to-one message as plain fields that the message manager fills and exchanges with
 * the server as JSON. Unlike the SDK, getGroupID is always null, and getStatus only tells revoked
 * from not revoked, with no sending or failed state.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    String sender;
    String receiver;
    int elemType;
    String text;
    byte[] custom;
    /** A media message's local file before it is sent. */
    String localPath;
    /** Where a sent media message's file is served from. */
    String url;
    String name;
    int duration;
    String snapshot;
    long timestamp;
    boolean revoked;

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the one-to-one chat. */
    public String getUserID() {
        String self = V2TIMManager.getInstance().getLoginUser();
        return self != null && self.equals(sender) ? receiver : sender;
    }

    public String getGroupID() {
        return null;
    }

    public boolean isSelf() {
        String self = V2TIMManager.getInstance().getLoginUser();
        return self != null && self.equals(sender);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return revoked ? 6 : 2;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? new V2TIMTextElem(text) : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? new V2TIMCustomElem(custom) : null;
    }

    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? new V2TIMImageElem(localPath, url) : null;
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("elemType", elemType);
        if (text != null) o.addProperty("text", text);
        if (custom != null) o.addProperty("custom", Base64.getEncoder().encodeToString(custom));
        if (url != null) o.addProperty("url", url);
        if (name != null) o.addProperty("name", name);
        o.addProperty("duration", duration);
        if (snapshot != null) o.addProperty("snapshot", snapshot);
        return o;
    }

    static V2TIMMessage fromJson(JsonObject o) {
        V2TIMMessage m = new V2TIMMessage(o.get("elemType").getAsInt());
        m.msgID = o.get("msgID").getAsString();
        m.sender = o.get("sender").getAsString();
        m.receiver = o.get("receiver").getAsString();
        m.text = o.has("text") ? o.get("text").getAsString() : null;
        m.custom = o.has("custom") ? Base64.getDecoder().decode(o.get("custom").getAsString()) : null;
        m.url = o.has("url") ? o.get("url").getAsString() : null;
        m.name = o.has("name") ? o.get("name").getAsString() : null;
        m.duration = o.has("duration") ? o.get("duration").getAsInt() : 0;
        m.snapshot = o.has("snapshot") ? o.get("snapshot").getAsString() : null;
        m.timestamp = o.get("timestamp").getAsLong();
        m.revoked = o.has("revoked") && o.get("revoked").getAsBoolean();
        return m;
    }
}
