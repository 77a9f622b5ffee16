/*
 * Plain data holder for the body of the server reply to a sent chat message; ChatImpl's send
 * callback is typed with it inside BasicResponse. It holds the conversation ids, the peer id, a
 * message count, a closeness value, nested level and privacy beans, remark fields and flags. Each
 * field has a plain getter and setter with no checks. Unlike ChatIMEntity, it does not implement
 * Serializable.
 */
package com.lordalia.chatproject.chatbrv;

import com.lordalia.chatproject.entity.MemberLevelBean;
import com.lordalia.chatproject.entity.MemberPrivacyBean;

public class ChatMultiItemResponseEntity {
    /**
     * Read through isAd rather than a get-prefixed getter.
     */
    private boolean ad;
    private String beneficiary_id;
    private int cid;
    /**
     * Stored as a double, unlike the integer counters in this class.
     */
    private double close;
    private String id;
    private MemberLevelBean levelName;
    private int msgCount;
    private MemberPrivacyBean privacy;// 隐私设置
    /**
     * remark and remarks are separate values; setting one does not change the other.
     */
    private String remark;
    private String remarks;
    private String shezha;
    private String to_uid;

    public String getBeneficiary_id() {
        return beneficiary_id;
    }

    public int getCid() {
        return cid;
    }

    public double getClose() {
        return close;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored nested bean itself, so a caller's changes to it are visible through this
     * entity.
     */
    public MemberLevelBean getLevelName() {
        return levelName;
    }

    public int getMsgCount() {
        return msgCount;
    }


    public MemberPrivacyBean getPrivacy() {
        return privacy;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShezha() {
        return shezha;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }


    public void setBeneficiary_id(String beneficiary_id) {
        this.beneficiary_id = beneficiary_id;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevelName(MemberLevelBean levelName) {
        this.levelName = levelName;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setPrivacy(MemberPrivacyBean privacy) {
        this.privacy = privacy;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShezha(String shezha) {
        this.shezha = shezha;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }


}
