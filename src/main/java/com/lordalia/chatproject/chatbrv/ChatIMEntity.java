/*
 * Serializable data holder for one chat conversation or message record. It holds the ids, names
 * and avatars of both sides, the message body and its type, gift data, counters, timestamps, and
 * revoke and delete flags. Every field has only a plain getter and setter with no checks or
 * conversion, so a value set is returned unchanged. The only non-default start value is uid, which
 * is "-1"; every other field starts at null or 0.
 */
package com.lordalia.chatproject.chatbrv;

import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.SmsBean;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the SmsBean and MemberBean it references. Those
 * types must be serializable, or those fields must be null when it is serialized.
 */
public class ChatIMEntity  implements Serializable {
    private String avatar; // 聊天头像
    private String beneficiary_id; // 免打扰
    /**
     * Integer conversation id. The String id field below is a separate value, and neither setter
     * updates the other.
     */
    private int cid; // 单聊ID
    private String content; // 聊天文本
    private int create_time; // 创建时间
    /**
     * The gift fields g_id, g_num, gift_img, gift_svg and gift_uid are independent of type, and
     * nothing in this class clears them when type changes.
     */
    private int g_id; // 礼物ID
    private int g_num; // 礼物数量
    private String gift_img; // 礼物图
    private String gift_svg; // 礼物svg
    private String gift_uid; // 送礼用户ID
    private String id; // 单聊ID
    private int isRevoked; // 是否已经被撤回
    private int is_kefu; // 是否客服
    /**
     * The annotation only raises compiler warnings where the field's accessors are used;
     * getLastMsg and setLastMsg still read and write it normally.
     */
    @Deprecated
    private SmsBean lastMsg;
    /**
     * A String, while create_time and time are ints; this class does no conversion between them.
     */
    private String last_time; // 最后更新时间
    private MemberBean memberData;
    private int msgCount; // 消息数量
    private String nick; // 聊天用户名
    private int relation; // 关系
    /**
     * remark and remarks are two separate fields with their own accessors, so setting one leaves
     * the other untouched.
     */
    private String remark; // 备注
    private String remarks;
    private int status; // 用户状态
    private int time; // 消息时间
    private String to_avatar; // 对方头像
    private int to_id; // 对方ID
    private String to_nick; // 对方昵称
    private int type; // 0分别表示文本 1视图2语音
    /**
     * Starts as "-1", so getUid returns "-1" rather than null until setUid is called.
     */
    private String uid = "-1"; // 本人ID
    private int uid_del; // 删除的用户
    private String uids; // 用户ID
    private int uids_del; // 删除的id
    private String url; // 语音图片地址

    private String voiceTime;


    public String getAvatar() {
        return avatar;
    }

    public String getBeneficiary_id() {
        return beneficiary_id;
    }

    public int getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getG_id() {
        return g_id;
    }

    public int getG_num() {
        return g_num;
    }

    public String getGift_img() {
        return gift_img;
    }

    public String getGift_svg() {
        return gift_svg;
    }

    public String getGift_uid() {
        return gift_uid;
    }

    public String getId() {
        return id;
    }

    public int getIsRevoked() {
        return isRevoked;
    }

    public int getIs_kefu() {
        return is_kefu;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the SmsBean are seen
     * through this entity.
     */
    public SmsBean getLastMsg() {
        return lastMsg;
    }

    public String getLast_time() {
        return last_time;
    }

    /**
     * Returns the stored MemberBean reference, not a copy.
     */
    public MemberBean getMemberData() {
        return memberData;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getNick() {
        return nick;
    }

    public int getRelation() {
        return relation;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public int getTo_id() {
        return to_id;
    }

    public String getTo_nick() {
        return to_nick;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public int getUid_del() {
        return uid_del;
    }

    public String getUids() {
        return uids;
    }

    public int getUids_del() {
        return uids_del;
    }

    public String getUrl() {
        return url;
    }

    public String getVoiceTime() {
        return voiceTime;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBeneficiary_id(String beneficiary_id) {
        this.beneficiary_id = beneficiary_id;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public void setG_num(int g_num) {
        this.g_num = g_num;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public void setGift_svg(String gift_svg) {
        this.gift_svg = gift_svg;
    }

    public void setGift_uid(String gift_uid) {
        this.gift_uid = gift_uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRevoked(int isRevoked) {
        this.isRevoked = isRevoked;
    }

    public void setIs_kefu(int is_kefu) {
        this.is_kefu = is_kefu;
    }

    public void setLastMsg(SmsBean lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setMemberData(MemberBean memberData) {
        this.memberData = memberData;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public void setTo_nick(String to_nick) {
        this.to_nick = to_nick;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Passing null replaces the "-1" default with null.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUid_del(int uid_del) {
        this.uid_del = uid_del;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }

    public void setUids_del(int uids_del) {
        this.uids_del = uids_del;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }


}
