// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see
// V2TIMManager. Invitations (call requests) and their answers travel through the stand-in
// server to the other party's signalling listeners.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends each signalling action to the server under an invitation ID made here from a random UUID,
 * and passes each received action to every listener. Unlike the SDK, invite ignores
 * onlineUserOnly, offlinePushInfo and timeout, so onInvitationTimeout is never raised from here.
 */
public class V2TIMSignalingManager {
    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    public void addSignalingListener(V2TIMSignalingListener listener) {
        listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /** Invites one user; the answer is the invitation's ID. */
    public String invite(String invitee, String data, boolean onlineUserOnly, Object offlinePushInfo, int timeout, V2TIMCallback callback) {
        String inviteID = UUID.randomUUID().toString();
        signal("invite", inviteID, invitee, data, callback);
        return inviteID;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        signal("accept", inviteID, null, data, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        signal("reject", inviteID, null, data, callback);
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        signal("cancel", inviteID, null, data, callback);
    }

    private void signal(String action, String inviteID, String invitee, String data, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.call("api/im/signal", new String[] {"session", manager.session(), "action", action, "inviteID", inviteID,
                "invitee", invitee, "data", data == null ? "" : data}, new V2TIMValueCallback<JsonElement>() {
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

    void received(JsonObject event) {
        String inviteID = event.get("inviteID").getAsString();
        String from = event.get("from").getAsString();
        String data = event.get("data").getAsString();
        for (V2TIMSignalingListener l : listeners) {
            switch (event.get("action").getAsString()) {
                case "invite":
                    l.onReceiveNewInvitation(inviteID, from, null, Collections.singletonList(event.get("invitee").getAsString()), data);
                    break;
                case "accept":
                    l.onInviteeAccepted(inviteID, from, data);
                    break;
                case "reject":
                    l.onInviteeRejected(inviteID, from, data);
                    break;
                case "cancel":
                    l.onInvitationCancelled(inviteID, from, data);
                    break;
                default:
                    break;
            }
        }
    }
}
