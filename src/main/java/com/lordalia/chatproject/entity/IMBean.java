/*
 * Stores the values of one entry as a mutable bean, with a getter and a setter per field and no
 * other logic. Besides its own fields it can hold a MemberBean in memberData and a nested
 * LastMsgDTO in lastMsg. LastMsgDTO repeats many of the outer field names but keeps its own
 * independent storage. Values stay exactly as assigned, and nothing here validates, converts or
 * keeps the outer and nested fields in step.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

public class IMBean {

    /**
     * type exists both here and in LastMsgDTO as separate ints, so the outer bean and its lastMsg
     * can carry different type values.
     */
    private int type;
    private int create_time;
    private int is_kefu;
    private String beneficiary_id;
    private String content;
    private int relation;
    private String avatar;
    private String nick;
    private int uids;
    private int uids_del;
    /**
     * remark is typed Object while remarks is a String; they are two separate fields with separate
     * accessors, so setting one leaves the other as it was.
     */
    private Object remark;
    private int to_id;
    private String g_id;

    /**
     * memberData and lastMsg are null until their setters run, so a call such as
     * getLastMsg().getContent() must check for null first.
     */
    private MemberBean memberData;
    private LastMsgDTO lastMsg;
    /**
     * id is a String while cid, uid and to_id are ints, so comparing id with any of them needs a
     * conversion on one side.
     */
    private String id;
    private int cid;
    private int uid_del;
    /**
     * uid, uid_del, uids and uids_del are four distinct int fields; each setter touches only its
     * own field.
     */
    private int uid;
    private int isRevoked;
    private String url;
    private String voiceTime;
    private int status;
    /**
     * time is a double, unlike the int create_time and last_time, so it can keep a fractional part
     * that those int fields cannot.
     */
    private double time;
    /**
     * gift_uid has a wildcard element type. Elements read from it come back as Object, and nothing
     * except null can be added through this reference.
     */
    private List<?> gift_uid;
    /**
     * msgCount is not computed here; it starts at 0 and holds whatever int was last passed to
     * setMsgCount.
     */
    private int msgCount;

    private int last_time;
    // 是否置顶
    private int isPinned;
    private String remarks;
    private int g_num;
    private String suijishu;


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

    public String getG_id() {
        return g_id;
    }

    public int getG_num() {
        return g_num;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this bean.
     */
    public List<?> getGift_uid() {
        return gift_uid;
    }

    public String getId() {
        return id;
    }

    public int getIsPinned() {
        return isPinned;
    }

    public int getIsRevoked() {
        return isRevoked;
    }

    public int getIs_kefu() {
        return is_kefu;
    }

    /**
     * Returns the same LastMsgDTO instance held by this bean, so setters called on it change the
     * nested values this bean reports.
     */
    public LastMsgDTO getLastMsg() {
        return lastMsg;
    }

    public int getLast_time() {
        return last_time;
    }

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

    public Object getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public String getSuijishu() {
        return suijishu;
    }

    /**
     * Returns 0.0 when setTime was never called, just as the int getters return 0.
     */
    public double getTime() {
        return time;
    }

    public int getTo_id() {
        return to_id;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public int getUid_del() {
        return uid_del;
    }

    public int getUids() {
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

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setG_num(int g_num) {
        this.g_num = g_num;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * through getGift_uid.
     */
    public void setGift_uid(List<?> gift_uid) {
        this.gift_uid = gift_uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPinned(int isPinned) {
        this.isPinned = isPinned;
    }

    public void setIsRevoked(int isRevoked) {
        this.isRevoked = isRevoked;
    }

    public void setIs_kefu(int is_kefu) {
        this.is_kefu = is_kefu;
    }

    /**
     * Replaces the nested object outright; passing null clears it, and later getLastMsg calls
     * return null.
     */
    public void setLastMsg(LastMsgDTO lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLast_time(int last_time) {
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

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuijishu(String suijishu) {
        this.suijishu = suijishu;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUid_del(int uid_del) {
        this.uid_del = uid_del;
    }

    public void setUids(int uids) {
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

    /**
     * Static nested class, so instances can be created without an enclosing IMBean. It repeats
     * many outer field names but has no uid, uids, create_time, memberData, msgCount, last_time or
     * isPinned. Its values are stored separately from the outer fields of the same name.
     */
    public static class LastMsgDTO {
        private String avatar;
        private String beneficiary_id;
        private int cid;
        private String content;
        private int relation;
        private String nick;
        private String id;
        private int to_id;
        private String g_id;
        /**
         * time is a double here as in the outer bean, while ImSystemMessageBean stores its time as
         * an int.
         */
        private double time;
        private int status;
        private List<?> gift_uid;
        private int is_kefu;
        private String remarks;
        private int type;
        private String url;
        private String voiceTime;
        private int isRevoked;
        private String suijishu;
        private int g_num;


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

        public String getG_id() {
            return g_id;
        }

        public int getG_num() {
            return g_num;
        }

        /**
         * Returns the stored list reference without copying, like the outer getGift_uid.
         */
        public List<?> getGift_uid() {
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

        public String getNick() {
            return nick;
        }

        public int getRelation() {
            return relation;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getStatus() {
            return status;
        }

        public String getSuijishu() {
            return suijishu;
        }

        public double getTime() {
            return time;
        }

        public int getTo_id() {
            return to_id;
        }

        public int getType() {
            return type;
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

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public void setG_num(int g_num) {
            this.g_num = g_num;
        }

        public void setGift_uid(List<?> gift_uid) {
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

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSuijishu(String suijishu) {
            this.suijishu = suijishu;
        }

        /**
         * Any double is accepted, including negative values or NaN; nothing is checked.
         */
        public void setTime(double time) {
            this.time = time;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The value is stored as a String with no parsing, so text such as "12" stays text and is
         * never turned into a number here.
         */
        public void setVoiceTime(String voiceTime) {
            this.voiceTime = voiceTime;
        }
    }
}
