// Stand-in for TUICallEngine's one-to-one call (com.tencent.qcloud.tuikit.tuicallengine), which no
// registry serves. A call carries no media: it is an invitation through the IM stand-in's
// signalling, which the peer accepts or rejects; the caller may cancel it, either party may end it,
// or turn a video call into an audio one. The app's callback classes beside this file hear the
// outcomes of its signals; its observers hear the call's course.
package com.tencent.qcloud.tuikit.tuicallengine.callback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class SingleCallImpl {
    public static final class CallState {
        public final AtomicReference<String> inviteId = new AtomicReference<>("");
        public final AtomicReference<TUICallDefine.MediaType> mediaType = new AtomicReference<>(TUICallDefine.MediaType.Audio);
        public final AtomicReference<String> peer = new AtomicReference<>("");
    }

    public final CallState callState = new CallState();
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();

    /** The engine hears the signals of calls, its own and those that come in. */
    public SingleCallImpl() {
        V2TIMManager.getSignalingManager().addSignalingListener(new V2TIMSignalingListener() {
            @Override
            public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
                JsonObject signal;
                try {
                    signal = JsonParser.parseString(data).getAsJsonObject();
                } catch (RuntimeException notACall) {
                    return;
                }
                if (signal.has("cmd")) {
                    if ("hangup".equals(signal.get("cmd").getAsString()) && inviter.equals(callState.peer.get())) {
                        clear();
                        for (TUICallObserver o : observers) o.onCallEnd();
                    }
                    return;
                }
                TUICallDefine.MediaType type = signal.get("call_type").getAsInt() == 2 ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio;
                callState.inviteId.set(inviteID);
                callState.peer.set(inviter);
                callState.mediaType.set(type);
                for (TUICallObserver o : observers) o.onCallReceived(inviter, type, signal.get("user_data").getAsString());
            }

            @Override
            public void onInviteeAccepted(String inviteID, String invitee, String data) {
                if (inviteID.equals(callState.inviteId.get())) {
                    for (TUICallObserver o : observers) o.onCallBegin();
                }
            }

            @Override
            public void onInviteeRejected(String inviteID, String invitee, String data) {
                if (inviteID.equals(callState.inviteId.get())) {
                    clear();
                    for (TUICallObserver o : observers) o.onUserReject(invitee);
                }
            }

            @Override
            public void onInvitationCancelled(String inviteID, String inviter, String data) {
                if (inviteID.equals(callState.inviteId.get())) {
                    clear();
                    for (TUICallObserver o : observers) o.onCallCancelled(inviter);
                }
            }
        });
    }

    public void addObserver(TUICallObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
    }

    private void clear() {
        callState.inviteId.set("");
        callState.peer.set("");
    }

    private String signal(String cmd) {
        JsonObject data = new JsonObject();
        data.addProperty("cmd", cmd);
        data.addProperty("call_type", callState.mediaType.get() == TUICallDefine.MediaType.Video ? 2 : 1);
        return data.toString();
    }

    /** Invites userId; the callback hears whether the invitation went out. */
    public void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                     TUICommonDefine.Callback callback) {
        callState.mediaType.set(mediaType);
        callState.peer.set(userId);
        JsonObject data = new JsonObject();
        data.addProperty("call_type", mediaType == TUICallDefine.MediaType.Video ? 2 : 1);
        data.addProperty("room_id", params.roomId == null ? "" : params.roomId.strRoomId);
        data.addProperty("user_data", params.userData);
        String id = V2TIMManager.getSignalingManager().invite(userId, data.toString(), false, null, 30,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
        callState.inviteId.set(id);
    }

    /** Answers the call that came in; the observers hear that it has begun once the caller is told. */
    public void accept() {
        V2TIMManager.getSignalingManager().accept(callState.inviteId.get(), signal("accept"), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                for (TUICallObserver o : observers) o.onCallBegin();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Turns down the call that came in. */
    public void reject() {
        V2TIMManager.getSignalingManager().reject(callState.inviteId.get(), signal("reject"), null);
        clear();
    }

    /** Withdraws an invitation that has not been answered. */
    public void cancel() {
        V2TIMManager.getSignalingManager().cancel(callState.inviteId.get(), signal("cancel"), new CancelSignalingCallback(this));
        clear();
    }

    /** Ends an answered call, telling the peer. */
    public void hangup() {
        V2TIMManager.getSignalingManager().invite(callState.peer.get(), signal("hangup"), false, null, 0,
                new HangupSignalingCallback(this));
        clear();
    }

    /** Turns a video call into an audio one; the media type changes once the peer has been told. */
    public void switchToAudio() {
        V2TIMManager.getSignalingManager().invite(callState.peer.get(), signal("switchToAudio"), false, null, 0,
                new ModifyInviteToAudioCallback(this));
    }

    /** Switches the media type of an answered call, telling the peer. */
    public void switchCallMediaType(TUICallDefine.MediaType mediaType) {
        callState.mediaType.set(mediaType);
        V2TIMManager.getSignalingManager().invite(callState.peer.get(), signal("switchMediaType"), false, null, 0,
                new SwitchMediaTypeCallback(this));
    }

    public void updateMediaType(TUICallDefine.MediaType mediaType) {
        callState.mediaType.set(mediaType);
    }
}
