/*
 * Builds an outgoing chat message and sends it in two stages: first to the app server through
 * ChatApi, then, once the server reports success, as a custom IM message to the peer through
 * ChatIMUtil. getChatMultiItemEntity turns ChatParams and both users' profiles into a sending row
 * marked as loading. sendMsg serializes that row with Gson, adds peer and sender keys, and sends
 * the JSON. When the IM send succeeds, the same row object is posted in a MessageEvent with code
 * 101003.
 */
package com.lordalia.chatproject.chatbrv;

import android.app.Activity;

import com.google.gson.Gson;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.UserInfoBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.net.ResultCallback;
import app.net.ChatApi;

import org.json.JSONException;
import org.json.JSONObject;

import converter.MessageConverter;

    public class ChatImpl implements IChatImpl {
        /**
         * Passed to ChatApi.getInstance each time a message is sent.
         */
        private Activity activity;
        private UserInfoBean ownMemberData; // 自己
        private MemberBean otherMemberData; // 对方

        /**
         * Item type 1 equals ChatMultiItemEntity.SEND, so the adapter shows the row as an outgoing
         * message. otherMemberData and ownMemberProfile are dereferenced directly and must be
         * non-null.
         */
        public ChatMultiItemEntity getChatMultiItemEntity(MemberBean otherMemberData, UserInfoUserInfoBean ownMemberProfile, ChatParams chatParams) {
            // The converted own profile becomes the row's member; sendMsg later reads its headimg
            // and nickname as the sender's avatar and nick.
            MemberBean memberData = MessageConverter.toMemberBean(ownMemberProfile);
            ChatMultiItemEntity mData = new ChatMultiItemEntity();
            mData.setItemType(1);
            mData.setTo_uid(otherMemberData.getId());
            mData.setUid(ownMemberProfile.getId());
            mData.setIsRevoked(0);
            mData.setMember(memberData);
            mData.setSms_status(0);

            mData.setRemarks("");
            // Overrides the constructor's STATUS_SUCCESS default, so a new row starts in the
            // loading state.
            mData.setItemStatus(ChatMultiItemEntity.STATUS_LOADING);
            // Whole seconds since the epoch, truncated: 12,345,678 ms gives 12,345.
            mData.setTime((int) (System.currentTimeMillis() / 1000));
            mData.setType(chatParams.getType());
            mData.setContent(chatParams.getContent());
            mData.setUrl(chatParams.getUrl());
            // Chooses content by type. Type 3 copies the four gift fields and keeps the given
            // content. Type 2 copies the voice time and replaces the content with a voice
            // placeholder, so content "hi" becomes "[语音消息]". Type 1 replaces it with an image
            // placeholder. Type 0 and any other value keep the content from params.
            switch (chatParams.getType()) {
                case 3:   // 礼物
                    mData.setGift_img(chatParams.getGiftImage());
                    mData.setGift_svg(chatParams.getGiftSvga());
                    mData.setG_id(chatParams.getGiftId());
                    mData.setG_num(chatParams.getGiftNum());
                    break;
                case 2: // 语音
                    mData.setUrl(chatParams.getUrl());
                    mData.setVoiceTime(chatParams.getVoiceTime());
                    mData.setContent("[语音消息]");
                    break;
                case 1: // 图片
                    mData.setContent("[视图消息]");
                    break;
                case 0:
                default:
                    break;
            }
            return mData;
        }

        @Override
        public void sendMsg(int type, String sign, ChatParams msgChatParams) {
            ChatMultiItemEntity mData = getChatMultiItemEntity(getOtherMemberData(), getOwnMemberData(), msgChatParams);
            // 服务发送记录=======================
            ChatApi.getInstance(activity).sendMessage(mData, new ResultCallback<BasicResponse<ChatMultiItemResponseEntity>>() {
                @Override
                public void onSucceed(BasicResponse<ChatMultiItemResponseEntity> entityBasicResponse, String tag) {
                    // Gson writes the entity's own fields and the fields inherited from SmsBean,
                    // giving the base JSON object.
                    String text = new Gson().toJson(mData, ChatMultiItemEntity.class);
                    LogUtils.Logger2.log("sendMsgASyncS",""+text);
                    mData.getType();

                    try {
                        // put overwrites a key of the same name: to_id and uids both receive the
                        // peer's id, while uid, avatar and nick describe the sender.
                        JSONObject json = new JSONObject(text);
                        json.put("to_id",mData.getTo_uid());
                        json.put("uids", mData.getTo_uid());
                        json.put("uid", mData.getUid());
                        json.put("avatar",mData.getMember().getHeadimg());
                        json.put("nick",mData.getMember().getNickname());
                        // Runs only inside the server success callback, so a failed server call
                        // sends no IM message. The peer's id, turned into a String, is the IM
                        // receiver.
                        ChatIMUtil.getInstance().sendMessageCustom(json.toString(), String.valueOf(mData.getTo_uid()), new ResultCallback<V2TIMMessage>() {
                            @Override
                            public void onSucceed(V2TIMMessage v2TIMMessage, String tag) {
                                LogUtils.Logger2.log("sendMessageTextS",""+ v2TIMMessage.getMsgID());
                                MessageEvent message = new MessageEvent();
                                message.setData(mData);
                                // Listeners receive the row that was just sent under event code
                                // 101003.
                                message.setCode(101003);
                                EventReporter.ToastUtils.postEvent(message);
                            }

                            @Override
                            public void onFail(String msg) {
                                LogUtils.Logger2.log("sendMessageTextF",""+msg);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String msg) {

                }
            });
        }

        @Override
        public void sendFileMsg(ChatMultiItemEntity mData2) {

        }

        @Override
        public MemberBean getOtherMemberData() {
            return null;
        }
        @Override
        public UserInfoUserInfoBean getOwnMemberData() {
            return null;
        }
    }
