package com.lordalia.chatproject.chatbrv;

import android.text.TextUtils;
import android.view.View;

import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.im.conversation.ConversationInfo;
import com.lordalia.chatproject.im.conversation.ConversationUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import LogUtils.Logger2;
import app.helper.ResultCallback3;
import app.net.ResultCallback;
import converter.MessageConverter;
import helper.ValueCallBack;
import json.JsonParser;

/**
 * Thin wrappers over the Tencent IM V2 SDK. Every result comes back on SDK callbacks, never as a
 * return value, except the invite id in sendSignalingInvite.
 */
public class ChatIMUtil {

    /**
     * 清理指定单聊会话的未读数
     */
    public static void cleanUnreadMessageCount(boolean isDefault, String uid) {
        // With isDefault the id is the bare prefix and uid is ignored; otherwise the conversation
        // id is "c2c_" plus the peer id, e.g. uid "42" gives "c2c_42".
        final String conversationID = isDefault ? "c2c" : "c2c_" + uid;
        // Both zero arguments are passed to the SDK's clean-unread call as they stand; failure is
        // only logged and the caller is never told.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0L, 0L, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.Logger2.log("清理指定单聊会话的未读数F",""+desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.Logger2.info("清理指定单聊会话的未读数S",""+conversationID);
            }
        });
    }


    public interface OnItemClickListener {
        public void onClick(View view, int position, ChatParams chatParams);

    }
    public interface OnChatItemClickListener {
        public void onClick(View view, int positon, String content, String cid, String uid);
    }

    /**
     * Looks up one message by id and hands back only the first element of the SDK result.
     */
    public void findMessages(String msgId, ResultCallback<V2TIMMessage> listener) {
        List<String> list = new ArrayList<>();
        list.add(msgId);
        V2TIMManager.getMessageManager().findMessages(list, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                LogUtils.Logger2.log("findMessagesS",""+v2TIMMessages.size());
                // An empty result list makes get(0) throw here, inside the SDK callback, and the
                // listener then never hears back.
                listener.onSucceed(v2TIMMessages.get(0),"");
            }

            @Override
            public void onError(int i, String s) {
                listener.onFail(s);
                LogUtils.Logger2.log("findMessagesF",""+s);
            }
        });
    }

    private void initBeatuty() {

    }


    /**
     * Two steps: the local message object is needed before revoking. The listener hears the
     * outcome of the revoke.
     */
    public void revokeMessage(String msgId, ResultCallback<V2TIMMessage> listener) {
        findMessages(msgId, new ResultCallback<V2TIMMessage>() {
            @Override
            public void onSucceed(V2TIMMessage v2TIMMessage, String tag) {
                V2TIMManager.getMessageManager().revokeMessage(v2TIMMessage, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.Logger2.log("revokeMessageS",""+"");
                        listener.onSucceed(v2TIMMessage, tag);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.Logger2.log("revokeMessageF",""+desc);
                        listener.onFail(desc);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                listener.onFail(msg);
            }
        });

    }

    public void sendImgMessage(String uid, String imgPath, ResultCallback<V2TIMMessage> listener) {
        // 创建图片消息
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(imgPath);

        // 单聊发送图片消息，receiver 传 userID，groupID 传 null
        V2TIMManager.getMessageManager().sendMessage(
                message,
                uid,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        listener.onSucceed(v2TIMMessage, "");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        listener.onFail(desc);
                    }

                    @Override
                    public void onProgress(int pos) {

                    }
                }
        );
    }

    public void sendMessageFile(String uid, String path, String name, ResultCallback<V2TIMMessage> listener) {
        // 创建文件消息
        V2TIMMessage message = V2TIMManager.getMessageManager().createFileMessage(path, name);

        // 发送
        V2TIMManager.getMessageManager().sendMessage(
                message,
                uid,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        listener.onSucceed(v2TIMMessage, "");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        listener.onFail(desc);

                    }

                    @Override
                    public void onProgress(int pos) {

                    }
                }
        );
    }

    public void sendMessageCustom(String text, String uid, ResultCallback<V2TIMMessage> listener) {
        // 发送自定义消息; the listener gets the IM message's id too, which a recall needs.
        V2TIMManager.getInstance().sendC2CCustomMessage(text.getBytes(), uid, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                listener.onSucceed(v2TIMMessage, v2TIMMessage.getMsgID());
            }

            @Override
            public void onError(int code, String desc) {
                EventReporter.ToastUtils.showToast(desc);
                listener.onFail(desc);
            }
        });
    }

    public void sendMessageCustomV2(String text, String uid, ResultCallback<V2TIMMessage> listener) {
        // 发送自定义消息
        V2TIMManager.getInstance().sendC2CCustomMessage(text.getBytes(), uid, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                listener.onSucceed(v2TIMMessage, "");
            }

            @Override
            public void onError(int code, String desc) {
                EventReporter.ToastUtils.showToast(desc);
                listener.onFail(desc);
            }
        });
    }

    public void sendMessageText(String text, String uid, ResultCallback<V2TIMMessage> listener) {
        // 创建文本消息
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        // 发送
        V2TIMManager.getMessageManager().sendMessage(
                message,
                uid,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        listener.onSucceed(v2TIMMessage, "");

                    }

                    @Override
                    public void onError(int code, String desc) {
                        listener.onFail(desc);
                    }

                    @Override
                    public void onProgress(int pos) {

                    }
                }
        );
    }

    public void sendMessageTextC2(String text, String uid, ResultCallback<V2TIMMessage> listener) {
        // 发送文本消息
        V2TIMManager.getInstance().sendC2CTextMessage(text, uid, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                listener.onSucceed(v2TIMMessage, "");
            }

            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);
            }
        });

    }

    public void sendSignalingAccept(String inviteId, String data, ResultCallback<String> listener) {
        V2TIMManager.getSignalingManager().accept(inviteId, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);
                LogUtils.Logger2.log("sendSignalingAcceptF",desc);
            }

            @Override
            public void onSuccess() {
                listener.onSucceed("","");
                LogUtils.Logger2.log("sendSignalingAcceptS","");

            }
        });

    }

    public void sendSignalingCancel(String inviteId, String data, ResultCallback<String> listener) {
        V2TIMManager.getSignalingManager().cancel(inviteId, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);

            }

            @Override
            public void onSuccess() {
                listener.onSucceed("","");

            }
        });
    }

    public void sendSignalingInvite(String receiver, String data, boolean onlineUserOnly, ResultCallback<String> listener) {
        // The invite id comes back at once, so success is reported here before the SDK confirms
        // delivery. A later onError still calls onFail, so one call can deliver both success and
        // failure.
        String invite = V2TIMManager.getSignalingManager().invite(receiver, data, onlineUserOnly, null, 0, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.Logger2.info("sendSignalingInviteS","");
            }

            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);
            }
        });
        // An empty id means the SDK refused the invite before sending anything.
        if (TextUtils.isEmpty(invite)) {
            listener.onFail("邀请ID获取失败");
        } else {
            listener.onSucceed(invite, "邀请ID获取成功 ");
        }
    }

    public void sendSignalingReject(String inviteId, String data, ResultCallback<String> listener) {
        V2TIMManager.getSignalingManager().reject(inviteId, data, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);
            }

            @Override
            public void onSuccess() {
                listener.onSucceed("","");
            }
        });
    }

    public void sendVideoMessage(String userID, String videoFilePath, int duration, String snapshotFilePath, ResultCallback<V2TIMMessage> listener) {
        // Every video is labelled "mp4" whatever the file really is.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoFilePath, "mp4", duration, snapshotFilePath);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, userID, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                listener.onSucceed(v2TIMMessage, "");
            }

            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);

            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    public void sendVoiceMessage(String uid, String path, int duration, ResultCallback<V2TIMMessage> listener) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(path, duration);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, uid, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                listener.onSucceed(v2TIMMessage, "");
            }

            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);

            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Returns a fresh instance on each call; no state is kept, so this is not a shared singleton.
     */
    public static ChatIMUtil getInstance() {
        return new ChatIMUtil();
    }


    /** The oldest message of the history loaded so far; the next page is older than it. Null starts again from the newest. */
    public static V2TIMMessage lastMessage;

    /** A page of 20 messages with the user, older than lastMessage, as chat rows, oldest first as the chat's adapter reads them. */
    public static void findMessageC2C(String uid, ResultCallback<List<ChatMultiItemEntity>> listener) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(uid, 20, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<ChatMultiItemEntity> rows = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    ChatMultiItemEntity row = toRow(message);
                    if (row != null) rows.add(row);
                }
                if (!messages.isEmpty()) lastMessage = messages.get(messages.size() - 1);
                Collections.reverse(rows);
                listener.onSucceed(rows, "");
            }

            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);
            }
        });
    }

    /** A custom message carries the chat row as JSON; other kinds are not shown. */
    private static ChatMultiItemEntity toRow(V2TIMMessage message) {
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return null;
        ChatIMEntity entity = JsonParser.getInstance().fromJson(new String(message.getCustomElem().getData()), ChatIMEntity.class);
        if (entity == null) return null;
        ChatMultiItemEntity row = MessageConverter.toMultiItemEntity(entity);
        row.setV2MsgId(message.getMsgID());
        row.setItemType(message.isSelf() ? ChatMultiItemEntity.SEND : ChatMultiItemEntity.RECEIVE);
        if (message.getStatus() == 6) {
            row.setItemType(ChatMultiItemEntity.RECEIVE_HINT);
            row.setIsRevoked(1);
        }
        return row;
    }

    /**
     * A page of conversations from the position nextSeq; the greetings list takes only those
     * marked as greetings. The callback gets the next position as its message, "0" at the end.
     */
    public static void getConversationListByFilter(boolean isAccost, long nextSeq, ResultCallback<List<ConversationInfo>> listener) {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        if (isAccost) filter.setMarkType(Constants.DaShan_MarkType);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                listener.onSucceed(ConversationUtils.convertV2TIMConversationList(result.getConversationList()),
                        String.valueOf(result.isFinished() ? 0 : result.getNextSeq()));
            }

            @Override
            public void onError(int code, String desc) {
                listener.onFail(desc);
            }
        });
    }

    /** Marks the conversation as a greeting, or takes the mark off. */
    public static void markConversation(String conversationID, boolean mark, ResultCallback3<V2TIMConversationOperationResult> listener) {
        V2TIMManager.getConversationManager().markConversation(Collections.singletonList(conversationID), Constants.DaShan_MarkType, mark,
                new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> results) {
                        listener.onSuccess(results.get(0));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        listener.onFailed(desc);
                    }
                });
    }

    /** Pins the conversation to the top of the list, or unpins it; the callback hears the conversation id. */
    public static void setConversationTop(String conversationID, boolean top, ValueCallBack<String> listener) {
        V2TIMManager.getConversationManager().pinConversation(conversationID, top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                listener.callBack(conversationID);
            }

            @Override
            public void onError(int code, String desc) {
                Logger2.d("setConversationTop", code + " " + desc);
            }
        });
    }

    /** Files the conversation in the named group, leaving any other group it was in. */
    public static void createConversationGroup(String groupName, String conversationID) {
        V2TIMManager.getConversationManager().createConversationGroup(groupName, Collections.singletonList(conversationID),
                new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> results) {
                        Logger2.d("createConversationGroup", groupName + " " + conversationID);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger2.d("createConversationGroup", code + " " + desc);
                    }
                });
    }
}
