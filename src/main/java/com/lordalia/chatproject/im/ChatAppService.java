/*
 * Runs as an Android service that, once created, registers listeners with the Tencent IM SDK and
 * turns what they report into MessageEvent objects handed to ToastUtils.postEvent, each tagged
 * with a numeric code. New messages flow from onRecvNewMessage, which pulls a string payload out
 * of custom, text or image elements, into disposeData, which routes messages from the
 * administrator account, drops payloads with actionType or without type, and otherwise builds a
 * ChatMultiItemEntity for the chat list. Revocations, incoming call invitations, conversation
 * changes and the unread total are forwarded the same way, each with its own code. Listeners are
 * added in onCreate through initIM; onDestroy removes the SDK listener at once and the others only
 * once TUILogin.logout calls back.
 */
package com.lordalia.chatproject.im;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.chatbrv.ChatIMEntity;
import com.lordalia.chatproject.chatbrv.ChatIMUtil;
import com.lordalia.chatproject.chatbrv.ChatMultiItemEntity;
import com.lordalia.chatproject.entity.ImSystemMessageBean;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.SignalingData;
import com.lordalia.chatproject.trtc.TUICallKit;
import com.lordalia.chatproject.im.conversation.ConversationInfo;
import com.lordalia.chatproject.im.conversation.ConversationUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.List;

import EventReporter.ToastUtils;

import LogUtils.Logger2;
import app.helper.AppUtils;

import converter.MessageConverter;

import json.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChatApp服务
 */
public class ChatAppService extends Service {
    private final String TAG = ChatAppService.class.getSimpleName();

    public ChatAppService() {
    }


    /**
     * Turns one received payload into a chat event: uid is the sender's user ID from the SDK, msg
     * the payload string, and msgId the SDK message ID, which ends up on the item through
     * setV2MsgId. An empty uid or msg returns at once with nothing posted.
     */
    private void disposeData(String uid, String msg, String msgId) {
        Logger2.d("IM disposeData", "msgId:" + msgId + "\tuid:" + uid + "\t" + msg + "");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            // Messages from the user ID administrator are parsed whole as ImSystemMessageBean and
            // posted with code 101004; none of the chat checks below apply to them.
            if ("administrator".equals(uid)) {
                ImSystemMessageBean imSystemMessageBean = JsonParser.getInstance().fromJson(msg, ImSystemMessageBean.class);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setCode(101004);
                messageEvent.setData(imSystemMessageBean);
                ToastUtils.postEvent(messageEvent);
                return;
            }
            // The payload must be a JSON object: plain text or an image path makes this
            // constructor throw JSONException, which the outer catch only prints, so such messages
            // post nothing.
            JSONObject jsonObject = new JSONObject(msg);
            // Only objects that have a type key and no actionType key go past these two checks.
            if (jsonObject.has("actionType")) {
                return;
            }
            if (!jsonObject.has("type")) {
                return;
            }
            // When content equals this exact marker string, code 700101 is posted and
            // createConversationGroup is called with group name dashan and the ID c2c_<uid> (uid
            // 42 gives c2c_42), and no chat item is built.
            if ("标记会话".equals(jsonObject.optString("content"))) {
                ToastUtils.postCode(700101);
                ChatIMUtil.createConversationGroup("dashan","c2c_" + uid);
                return;
            }

            // The payload is parsed a second time, now as ChatIMEntity; a null result or a cid of
            // 0 stops here, so only messages with a nonzero cid reach the list.
            ChatIMEntity chatIMCommonEntity = JsonParser.getInstance().fromJson(msg, ChatIMEntity.class);
            if (chatIMCommonEntity == null) {
                return;
            }
            if (chatIMCommonEntity.getCid() == 0) {
                return;
            }
            // Message types 6 and 7 get item type 3 and keep whatever member the converter set,
            // with no avatar or nick filled in from the payload.
            ChatMultiItemEntity multiItemEntity = MessageConverter.toMultiItemEntity(chatIMCommonEntity);
            if (multiItemEntity.getType() == 6 || multiItemEntity.getType() == 7) {
                multiItemEntity.setItemType(3);
            } else {
                // A member is built from the payload's avatar and nick when the converter gave
                // none or gave one without a head image, so the getMember calls below always have
                // an object to work on.
                if (multiItemEntity.getMember() == null || TextUtils.isEmpty(multiItemEntity.getMember().getHeadimg())) {
                    MemberBean memberBean = new MemberBean();
                    memberBean.setHeadimg(chatIMCommonEntity.getAvatar());
                    memberBean.setNickname(chatIMCommonEntity.getNick());
                    multiItemEntity.setMember(memberBean);
                }

                // A message whose to_uid equals the id of ChatApp.getApp().getUser_2() gets item
                // type 2, any other gets type 1; both branches overwrite head image and nickname
                // with the payload's avatar and nick.
                if (multiItemEntity.getTo_uid() == ChatApp.getApp().getUser_2().getId()) {
                    multiItemEntity.getMember().setHeadimg(chatIMCommonEntity.getAvatar());
                    multiItemEntity.getMember().setNickname(chatIMCommonEntity.getNick());
                    multiItemEntity.setItemType(2);
                } else {
                    multiItemEntity.getMember().setHeadimg(chatIMCommonEntity.getAvatar());
                    multiItemEntity.getMember().setNickname(chatIMCommonEntity.getNick());
                    multiItemEntity.setItemType(1);
                }
            }

            // Every message that gets this far, of any item type, also has c2c_<uid> passed to
            // createConversationGroup with group name normal before the item is posted with code
            // 101001.
            ChatIMUtil.createConversationGroup("normal",
                    "c2c_" + uid);
            multiItemEntity.setV2MsgId(msgId);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setCode(101001);
            messageEvent.setData(multiItemEntity);
            ToastUtils.postEvent(messageEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same entry checks as disposeData, but parses the payload straight into ChatMultiItemEntity
     * and fills sender fields from its own keys, with no cid check and no conversation grouping.
     */
    private void disposeData00(String uid, String msg, String msgId) {
        Logger2.d("IM disposeData", "msgId:" + msgId + "\tuid:" + uid + "\t" + msg + "");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            if ("administrator".equals(uid)) {
                ImSystemMessageBean imSystemMessageBean = JsonParser.getInstance().fromJson(msg, ImSystemMessageBean.class);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setCode(101004);
                messageEvent.setData(imSystemMessageBean);
                ToastUtils.postEvent(messageEvent);
                return;
            }
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.has("actionType")) {
                return;
            }
            if (!jsonObject.has("type")) {
                return;
            }
            // A content equal to this marker posts code 700101 and stops, without calling
            // createConversationGroup.
            if ("[礼物]".equals(jsonObject.optString("content"))) {
                ToastUtils.postCode(700101);
                return;
            }

            // All item fields come from the payload's keys; uid, to_uid and member keep whatever
            // it holds until the branches below fill them in.
            ChatMultiItemEntity multiItemEntity = JsonParser.getInstance().fromJson(msg, ChatMultiItemEntity.class);
            if (multiItemEntity.getType() == 6 || multiItemEntity.getType() == 7) {
                multiItemEntity.setItemType(3);
                // For types 6 and 7 the sender comes from the SDK user ID and the target from
                // to_id; a non-numeric uid makes Integer.parseInt throw NumberFormatException,
                // which leaves this method since only JSONException is caught.
                multiItemEntity.setUid(Integer.parseInt(uid));
                multiItemEntity.setTo_uid(jsonObject.optInt("to_id"));
                MemberBean memberBean = new MemberBean();
                memberBean.setHeadimg(jsonObject.optString("avatar"));
                memberBean.setNickname(jsonObject.optString("nick"));
                if (multiItemEntity.getType() == 12 && multiItemEntity.getContent().contains(",")) {
                    // content holds "cid,messageId" of the revoked message
                    String s2 = multiItemEntity.getContent();
                    String v2Id = "" + s2.split(",")[1];
                    String Id = "" + s2.split(",")[0];
                    multiItemEntity.setIsRevoked(1);
                    multiItemEntity.setCid(Integer.parseInt(Id));
                    multiItemEntity.setId(v2Id);
                    multiItemEntity.setContent("对方撤回消息");
                }
                multiItemEntity.setMember(memberBean);
            } else {
                try {
                    String str = "";
                    // memberData wins over member when a payload has both keys, because it is read
                    // second.
                    if (jsonObject.has("member")) {
                        str = jsonObject.optString("member");
                    }
                    if (jsonObject.has("memberData")) {
                        str = jsonObject.optString("memberData");
                    }

                    // A null parse result is replaced by an empty MemberBean, so the setters below
                    // always have a target.
                    MemberBean memberBean = JsonParser.getInstance().fromJson(str, MemberBean.class);
                    if (memberBean == null) {
                        Logger2.d("MemberBean", "MemberBean null");
                        memberBean = new MemberBean();
                    }
                    // Only when the payload has no uid key of its own are the member id and sender
                    // taken from the SDK user ID and to_uid from to_id.
                    if (!jsonObject.has("uid")) {
                        memberBean.setId(Integer.parseInt(uid));
                        multiItemEntity.setUid(Integer.parseInt(uid));
                        multiItemEntity.setTo_uid(jsonObject.optInt("to_id"));
                    }
                    memberBean.setHeadimg(jsonObject.optString("avatar"));
                    memberBean.setNickname(jsonObject.optString("nick"));

                    // Own messages get item type 1 and others type 2, matching disposeData, but
                    // decided from the sender uid instead of from to_uid.
                    if (uid.equals(String.valueOf(ChatApp.getApp().getUser_2().getId()))) {
                        multiItemEntity.setItemType(1);
                    } else {
                        multiItemEntity.setItemType(2);
                    }


                    multiItemEntity.setMember(memberBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Tagged with the SDK message ID and posted with code 101001, the same code
            // disposeData uses.
            multiItemEntity.setV2MsgId(msgId);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setCode(101001);
            messageEvent.setData(multiItemEntity);
            ToastUtils.postEvent(messageEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The listeners are registered once per service instance, from onCreate. All of them are
     * removed in onDestroy. The SDK listener is kept in a field so that it can be removed there.
     */
    private void initIM() {
        // initIMSDKListener also assigns the imSDKListener field that onDestroy later passes to
        // removeIMSDKListener.
        initIMSDKListener();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener);
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener);
        // The call kit rings for the calls that come in while the IM service runs.
        TUICallKit.createInstance(this);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    //IM 服务监听
    private final V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
        // The read-receipt, extension and modification callbacks only log; nothing is posted for
        // them.
        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            super.onRecvC2CReadReceipt(receiptList);
            Logger2.d("onRecvC2CReadReceipt", "");
        }

        @Override
        public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {
            super.onRecvMessageExtensionsChanged(msgID, extensions);
            Logger2.d("onRecvMessageExtensionsChanged", "");
        }

        @Override
        public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {
            super.onRecvMessageExtensionsDeleted(msgID, extensionKeys);
            Logger2.d("onRecvMessageExtensionsDeleted", "");
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            super.onRecvMessageModified(msg);
            Logger2.d("onRecvMessageModified", "");
        }

        @Override
        public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
            super.onRecvMessageReadReceipts(receiptList);
            Logger2.d("onRecvMessageReadReceipts", "");
        }

        //监听消息撤回
        @Override
        public void onRecvMessageRevoked(String msgID) {
            super.onRecvMessageRevoked(msgID);
            Logger2.d("onRecvMessageRevoked", "" + msgID);
            // Only the revoked message's ID is forwarded, with code 101005; it is the same kind of
            // ID that disposeData stores with setV2MsgId, so a receiver can match the two.
            MessageEvent<String> messageEvent = new MessageEvent();
            messageEvent.setData(msgID);
            messageEvent.setCode(101005);
            ToastUtils.postEvent(messageEvent);
        }

        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            Logger2.d("onRecvNewMessage", msg.getMsgID() + "\tElemType:" + msg.getElemType());
            msg.getGroupID();

            // Element types other than custom, text and image leave msg2 empty, so disposeData
            // drops them at its empty check.
            String userID = msg.getUserID();
            String msg2 = "";
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem v2TIMCustomElem = msg.getCustomElem();
                // Custom element bytes are decoded with the platform default charset, which is
                // UTF-8 on Android.
                msg2 = new String(v2TIMCustomElem.getData());
            } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                String elemType = msg.getTextElem().getText();
                msg2 = elemType;
            } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                V2TIMImageElem elem = msg.getImageElem();
                // An image passes its path, which is not JSON, so unless the sender is
                // administrator the JSONObject parse in disposeData fails and nothing is posted.
                msg2 = elem.getPath();
                Logger2.d("V2TIMImageElem", "" + elem);
            }
            ChatAppService.this.disposeData(userID, msg2, msg.getMsgID());
        }
    };

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives clients that bind to this service no interface to call; it is meant
        // to be started, not bound.
        return null;
    }

    private V2TIMSignalingListener signalingListener = new V2TIMSignalingListener() {
        // The cancel, modify, timeout, accept and reject callbacks only log.
        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            super.onInvitationCancelled(inviteID, inviter, data);
            Logger2.d("ChatAppServiceonInvitationCancelled", "inviteID:" + inviteID + "\tinviter:" + inviter + "\tdata:" + data);

        }

        @Override
        public void onInvitationModified(String inviteID, String data) {
            super.onInvitationModified(inviteID, data);
            Logger2.d("ChatAppServiceonInvitationModified", "inviteID:" + inviteID + "\tdata:" + data);

        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            super.onInvitationTimeout(inviteID, inviteeList);
            Logger2.d("ChatAppServiceonInvitationTimeout", "inviteID:" + inviteID + "\tinviteeList:" + inviteeList);


        }

        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            super.onInviteeAccepted(inviteID, invitee, data);
            Logger2.d("ChatAppServiceonInviteeAccepted", "inviteID:" + inviteID + "\tinvitee:" + invitee + "\tdata:" + data);

        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            super.onInviteeRejected(inviteID, invitee, data);
            Logger2.d("ChatAppServiceonInviteeRejected", "inviteID:" + inviteID + "\tinvitee:" + invitee + "\tdata:" + data);

        }

        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
            Logger2.d("ChatAppServiceonReceiveNewInvitation", "inviteID:" + inviteID + "\tinviter:" + inviter + "\tdata:" + data);

            // A new invitation is copied into SignalingData with inviter, invite ID, custom data
            // and invitee list, then posted with code 110001; groupID is not forwarded.
            MessageEvent<SignalingData> messageEvent = new MessageEvent();
            SignalingData signalingData = new SignalingData();
            signalingData.setInviter(inviter);
            signalingData.setInviteID(inviteID);
            signalingData.setData(data);
            signalingData.setInviteeList(inviteeList);
            messageEvent.setData(signalingData);
            messageEvent.setCode(110001);


            ToastUtils.postEvent(messageEvent);
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        // Android calls onCreate once per service instance and sends later start requests only to
        // onStartCommand, so the listeners are not added twice.
        initIM();
    }

    @Override
    public void onDestroy() {
        Logger2.d("ChatAppService", "IM服务停止");
        // The SDK listener is removed at once, while the message, signaling and conversation
        // listeners are removed in both logout callbacks, so they stay attached until logout
        // reports success or error, which may come after super.onDestroy returns.
        V2TIMManager.getInstance().removeIMSDKListener(imSDKListener);

        TUILogin.logout(new TUICallback() {
            @Override
            public void onError(int i, String s) {
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
                V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener);
                V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            }

            @Override
            public void onSuccess() {
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
                V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener);
                V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            }
        });
        super.onDestroy();

    }

    private V2TIMSDKListener imSDKListener;

    private void initIMSDKListener() {
        // Of these callbacks, only being kicked offline posts anything (code 101002); the
        // connection, self-info, user-sig and status callbacks do nothing beyond the superclass.
        imSDKListener = new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                ToastUtils.postCode(101002);

            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
                super.onUserStatusChanged(userStatusList);
            }
        };
        V2TIMManager.getInstance().addIMSDKListener(imSDKListener);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defers to Service's default return value, which sets how the system restarts the service
        // if its process is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    //会话列表监听
    V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            super.onConversationChanged(conversationList);
            // The mark lists of changed conversations are only logged; what gets posted is the
            // converted list below.
            for (V2TIMConversation v2TIMConversation : conversationList) {
                List<Long> markList = v2TIMConversation.getMarkList();
                Logger2.d("标记信息:"+v2TIMConversation.getConversationID(), "" + markList.toString());
            }

            // Changed conversations are converted to ConversationInfo and posted with code 710100.
            List<ConversationInfo> conversationInfoList = ConversationUtils.convertV2TIMConversationList(conversationList);
            Logger2.d("Conversation", "onConversationChanged");
            MessageEvent<List<ConversationInfo>> messageEvent = new MessageEvent<>();
            messageEvent.setData(conversationInfoList);
            messageEvent.setCode(710100);
            ToastUtils.postEvent(messageEvent);
        }

        @Override
        public void onConversationDeleted(List<String> conversationIDList) {
            super.onConversationDeleted(conversationIDList);
            Logger2.d("Conversation", "onConversationDeleted");
        }

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            super.onNewConversation(conversationList);
            for (V2TIMConversation v2TIMConversation : conversationList) {
                List<Long> markList = v2TIMConversation.getMarkList();
                Logger2.d("标记信息New", "" + markList.toString());
            }

            // New conversations go through the same conversion but post with code 710101, so
            // receivers can tell additions from updates.
            List<ConversationInfo> conversationInfoList = ConversationUtils.convertV2TIMConversationList(conversationList);
            Logger2.d("Conversation", "onNewConversation");
            MessageEvent<List<ConversationInfo>> messageEvent = new MessageEvent<>();
            messageEvent.setData(conversationInfoList);
            messageEvent.setCode(710101);
            ToastUtils.postEvent(messageEvent);
        }

        @Override
        public void onSyncServerFailed() {
            super.onSyncServerFailed();
            Logger2.d("Conversation", "onSyncServerFailed");
        }

        @Override
        public void onSyncServerFinish() {
            super.onSyncServerFinish();
            Logger2.d("Conversation", "onSyncServerFinish");
        }

        @Override
        public void onSyncServerStart() {
            super.onSyncServerStart();
            Logger2.d("TAG", "onSyncServerStart");
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            Logger2.d("Conversation", "onTotalUnreadMessageCountChanged");
            // The long total is cast to int for AppUtils.postBadgeEvent, so counts above
            // Integer.MAX_VALUE would wrap to negative values.
            AppUtils.postBadgeEvent((int) totalUnreadCount);
        }
    };
}
