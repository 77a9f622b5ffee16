// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the served build lacks classes that the
// app uses and its native code cannot load here. This working replacement keeps users, messages
// and signalling on the stand-in server (its api/im/* endpoints, at the host that the setting
// chat.api.host names), so that two clients can chat. Once signed in, it asks the server for new
// events about once a second and calls the registered listeners on the main thread, as the SDK
// would: new and revoked messages, conversation changes, invitations, and being signed in
// elsewhere (kicked offline). Conversations are built from the message history.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the single sign-in state (user, server session, last event number) that the message,
 * conversation and signalling classes reach through session(), call() and post(). The SDK keeps
 * one lasting connection; here, instead, each request is its own HTTP form post.
 */
public class V2TIMManager {
    static final String HOST_PROPERTY = "chat.api.host";
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final Handler main = new Handler(Looper.getMainLooper());
    final ExecutorService io = Executors.newSingleThreadExecutor();
    private final OkHttpClient http = new OkHttpClient();
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;
    private volatile String session;
    private volatile long seq;
    private Thread poller;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return V2TIMSignalingManager.INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Signs in with the signature that the app's server gave for this user. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        for (V2TIMSDKListener l : sdkListeners) main.post(l::onConnecting);
        call("api/im/login", new String[] {"userID", userID, "userSig", userSig}, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                loginUser = userID;
                session = data.getAsJsonObject().get("session").getAsString();
                seq = 0;
                V2TIMConversationManager.INSTANCE.reset();
                V2TIMConversationManager.INSTANCE.load();
                for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
                startPolling();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                for (V2TIMSDKListener l : sdkListeners) l.onConnectFailed(code, desc);
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        String old = session;
        stopPolling();
        loginUser = null;
        session = null;
        call("api/im/logout", new String[] {"session", old}, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement value) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = getMessageManager().createTextMessage(text);
        return getMessageManager().send(message, userID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = getMessageManager().createCustomMessage(customData);
        return getMessageManager().send(message, userID, callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        call("api/im/users", new String[] {"userIDList", String.join(",", userIDList), "session", session}, new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                List<V2TIMUserFullInfo> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject u = e.getAsJsonObject();
                    V2TIMUserFullInfo info = new V2TIMUserFullInfo(u.get("userID").getAsString(), u.get("nickName").getAsString(),
                            u.get("faceUrl").getAsString());
                    info.remark = u.has("remark") ? u.get("remark").getAsString() : "";
                    list.add(info);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    String session() {
        return session;
    }

    static String host() {
        return System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8080/");
    }

    /**
     * Posts the form to the stand-in server off the main thread; the envelope's data, or its
     * code and message, come back on the main thread.
     */
    void call(String api, String[] form, V2TIMValueCallback<JsonElement> callback) {
        io.execute(() -> {
            JsonObject answer;
            try {
                answer = post(api, form);
            } catch (IOException e) {
                main.post(() -> callback.onError(6012, "network error: " + e.getMessage()));
                return;
            }
            JsonObject result = answer;
            main.post(() -> {
                if (result.get("code").getAsInt() == 1) {
                    callback.onSuccess(result.get("data"));
                } else {
                    callback.onError(result.get("code").getAsInt(), result.get("msg").getAsString());
                }
            });
        });
    }

    JsonObject post(String api, String[] form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            if (form[i + 1] != null) body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(host() + api).post(body.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private synchronized void startPolling() {
        stopPolling();
        String mySession = session;
        poller = new Thread(() -> {
            while (mySession.equals(session)) {
                try {
                    JsonObject answer = post("api/im/sync", new String[] {"session", mySession, "since", String.valueOf(seq)});
                    if (answer.get("code").getAsInt() == 1) {
                        JsonObject data = answer.getAsJsonObject("data");
                        seq = data.get("seq").getAsLong();
                        JsonArray events = data.getAsJsonArray("events");
                        if (events.size() > 0) main.post(() -> dispatch(events, mySession));
                    }
                    Thread.sleep(1000);
                } catch (IOException e) {
                    // A failed poll is retried after a second and no listener is called. The SDK,
                    // by contrast, tells its listener of a lost connection through onConnectFailed
                    // and of reconnecting through onConnecting.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException stop) {
                        return;
                    }
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }, "V2TIM-sync");
        poller.setDaemon(true);
        poller.start();
    }

    private synchronized void stopPolling() {
        if (poller != null) {
            poller.interrupt();
            poller = null;
        }
    }

    private void dispatch(JsonArray events, String forSession) {
        if (!forSession.equals(session)) return;
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            switch (event.get("type").getAsString()) {
                case "msg":
                    V2TIMMessageManager.INSTANCE.received(V2TIMMessage.fromJson(event.getAsJsonObject("message")));
                    break;
                case "revoke":
                    V2TIMMessageManager.INSTANCE.revoked(event.get("msgID").getAsString());
                    break;
                case "signal":
                    V2TIMSignalingManager.INSTANCE.received(event);
                    break;
                case "kick":
                    stopPolling();
                    loginUser = null;
                    session = null;
                    // Being kicked offline is only noticed at the next poll. Of the SDK listener's
                    // callbacks, this file calls only the connect ones and this one, so
                    // onUserSigExpired, onSelfInfoUpdated and onUserStatusChanged never fire from
                    // here.
                    for (V2TIMSDKListener l : sdkListeners) l.onKickedOffline();
                    return;
                default:
                    break;
            }
        }
    }
}
