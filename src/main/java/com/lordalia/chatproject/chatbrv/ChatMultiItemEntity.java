/*
 * Row model for chat lists, extending SmsBean with a type used by the adapter library's
 * MultiItemEntity. SEND, RECEIVE and the other type constants go into itemType. The separate
 * status constants go into itemStatus, so equal numbers such as SEND and STATUS_LOADING never
 * clash. Each row also carries its sender's MemberBean, a read flag, an IM message id and a voice
 * playback state.
 */
package com.lordalia.chatproject.chatbrv;

import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.SmsBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMultiItemEntity extends SmsBean implements MultiItemEntity {
    @Deprecated
    public static final int HEAD = 0; // 已删除
    public static final int SEND = 1; // 发送消息
    public static final int RECEIVE = 2; // 接收消息
    public static final int RECEIVE_HINT = 3; // 接收消息层
    public static final int EMPTY = 4; // 空
    public static final int STATUS_LOADING = 1; // 加载中
    public static final int STATUS_SUCCESS = 0; // 成功
    public static final int STATUS_FAILED = 2; // 失败

    public static final int VOICE_STATUS_PLAY = 1; // 播放
    public static final int VOICE_STATUS_STOP = 0; // 暂停
    private int itemType;
    private int itemStatus;
    private MemberBean member;
    private boolean isRead;
    private String v2MsgId;
    /**
     * Package-private; starts at 0, which equals VOICE_STATUS_STOP.
     */
    int voiceStatus;
    private String remark;

    /**
     * Rows start as successful; a sender such as ChatImpl sets STATUS_LOADING explicitly.
     */
    public ChatMultiItemEntity() {
        itemStatus = STATUS_SUCCESS;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MemberBean getMember() {
        return member;
    }

    public String getRemark() {
        return remark;
    }

    public String getV2MsgId() {
        return v2MsgId;
    }

    public int getVoiceStatus() {
        return voiceStatus;
    }

    public boolean isRead() {
        return isRead;
    }


    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }


    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setV2MsgId(String v2MsgId) {
        this.v2MsgId = v2MsgId;
    }

    public void setVoiceStatus(int status) {
        this.voiceStatus = status;
    }
}
