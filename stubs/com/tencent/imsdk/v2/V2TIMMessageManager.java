// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see
// V2TIMManager. Messages go through the stand-in server; a media message's file is uploaded
// first and travels as the address it is served from.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds messages, sends them on the shared manager's background thread and hands server events to
 * the advanced message listeners. Unlike the SDK, group messaging is not available.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final OkHttpClient http = new OkHttpClient();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.custom = data;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return media(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, imagePath);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = media(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, soundPath);
        m.duration = duration;
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = media(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, videoFilePath);
        m.duration = duration;
        // The snapshot path is stored and sent exactly as given and is not uploaded, and the type
        // argument is ignored. The SDK, by contrast, uploads the snapshot along with the video.
        m.snapshot = snapshotPath;
        return m;
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMMessage m = media(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, filePath);
        m.name = fileName;
        return m;
    }

    private static V2TIMMessage media(int type, String path) {
        V2TIMMessage m = new V2TIMMessage(type);
        m.localPath = path;
        m.name = new File(path).getName();
        return m;
    }

    /** One-to-one only: groupID must be null. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Priority, onlineUserOnly and offlinePushInfo are ignored, and a group send fails at
        // once. The SDK honours those arguments and sends to groups.
        if (groupID != null) {
            V2TIMManager.getInstance().main.post(() -> callback.onError(6017, "group messages are not supported"));
            return null;
        }
        return send(message, receiver, callback);
    }

    String send(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String session = manager.session();
        if (session == null) {
            manager.main.post(() -> callback.onError(6014, "not signed in"));
            return null;
        }
        manager.io.execute(() -> {
            try {
                if (message.localPath != null && message.url == null) {
                    message.url = upload(session, new File(message.localPath), callback);
                }
                JsonObject answer = manager.post("api/im/send", new String[] {"session", session, "receiver", receiver,
                        "message", message.toJson().toString()});
                if (answer.get("code").getAsInt() != 1) {
                    String msg = answer.get("msg").getAsString();
                    manager.main.post(() -> callback.onError(answer.get("code").getAsInt(), msg));
                    return;
                }
                V2TIMMessage sent = V2TIMMessage.fromJson(answer.getAsJsonObject("data"));
                message.msgID = sent.msgID;
                message.sender = sent.sender;
                message.receiver = sent.receiver;
                message.timestamp = sent.timestamp;
                manager.main.post(() -> {
                    V2TIMConversationManager.INSTANCE.add(message, false);
                    callback.onSuccess(message);
                });
            } catch (IOException e) {
                manager.main.post(() -> callback.onError(6012, "network error: " + e.getMessage()));
            }
        });
        // The ID is read before the server has assigned one, so for a newly created message it is
        // normally null. The SDK returns the message's ID at once.
        return message.msgID;
    }

    private String upload(String session, File file, V2TIMValueCallback<V2TIMMessage> callback) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("session", session)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(V2TIMManager.host() + "api/im/upload").post(body).build();
        try (Response response = http.newCall(request).execute()) {
            JsonObject answer = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (answer.get("code").getAsInt() != 1) throw new IOException(answer.get("msg").getAsString());
            if (callback instanceof V2TIMSendCallback) {
                // Progress is reported only once, as 100, after the upload has finished, and only
                // when the callback is a V2TIMSendCallback. The SDK reports progress while the
                // file is going up.
                V2TIMManager.getInstance().main.post(() -> ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100));
            }
            return answer.getAsJsonObject("data").get("url").getAsString();
        }
    }

    /** Up to count messages with the user, older than lastMsg (null: from the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.call("api/im/history", new String[] {"session", manager.session(), "userID", userID, "count", String.valueOf(count),
                        "before", lastMsg == null ? "" : lastMsg.getMsgID()},
                new V2TIMValueCallback<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        List<V2TIMMessage> list = new ArrayList<>();
                        for (JsonElement e : data.getAsJsonArray()) list.add(V2TIMMessage.fromJson(e.getAsJsonObject()));
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    /** The messages with these IDs that the signed-in user sent or received. */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.call("api/im/find", new String[] {"session", manager.session(), "msgIDs", String.join(",", messageIDList)},
                new V2TIMValueCallback<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        List<V2TIMMessage> list = new ArrayList<>();
                        for (JsonElement e : data.getAsJsonArray()) list.add(V2TIMMessage.fromJson(e.getAsJsonObject()));
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    /** Only the sender can revoke; the receiver is told. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.call("api/im/revoke", new String[] {"session", manager.session(), "msgID", message.getMsgID()},
                new V2TIMValueCallback<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        message.revoked = true;
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    void received(V2TIMMessage message) {
        V2TIMConversationManager.INSTANCE.add(message, true);
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
    }

    void revoked(String msgID) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(msgID);
    }
}
