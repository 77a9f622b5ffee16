/*
 * Mutable, serializable record of twenty-one fields, twelve ints and nine Strings, each read and
 * written through a getter and setter that copy the value with no check or conversion. Unset ints
 * read as 0 and unset Strings as null, so a 0 can't be told apart from a field that was never
 * filled. Accessor names keep the field spelling, underscores included, so a mapper that works by
 * field name and one that works by accessor name see the same keys.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and data serialized before such a
 * change then fails to read back.
 */
public class SmsBean implements Serializable {
    private String beneficiary_id;
    private int cid;
    private String content;
    private int g_id;//礼物id
    private int g_num;//礼物数量
    private String gift_img;
    private String gift_svg;
    /**
     * gift_uid is a String while uid and to_uid are ints, so comparing it with them needs an
     * explicit conversion.
     */
    private String gift_uid;
    private String id;
    /**
     * An int rather than a boolean, so any value fits; nothing here limits it to 0 or 1.
     */
    private int isRevoked; //是否撤回
    private int is_type;
    private int noid;
    private String remarks;
    private int sexType;
    private int sms_status;
    /**
     * time is an int while voiceTime is a String; no unit or format is enforced for either.
     */
    private int time;
    private int to_uid;
    private int type;
    private int uid;
    private String url;
    private String voiceTime;

    public String getBeneficiary_id() {
        return this.beneficiary_id;
    }

    public int getCid() {
        return this.cid;
    }

    public String getContent() {
        return this.content;
    }

    public int getG_id() {
        return this.g_id;
    }

    public int getG_num() {
        return this.g_num;
    }

    public String getGift_img() {
        return this.gift_img;
    }

    public String getGift_svg() {
        return this.gift_svg;
    }

    public String getGift_uid() {
        return this.gift_uid;
    }

    public String getId() {
        return this.id;
    }

    public int getIsRevoked() {
        return this.isRevoked;
    }

    public int getIs_type() {
        return this.is_type;
    }

    public int getNoid() {
        return this.noid;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public int getSexType() {
        return this.sexType;
    }

    public int getSms_status() {
        return this.sms_status;
    }

    public int getTime() {
        return this.time;
    }

    public int getTo_uid() {
        return this.to_uid;
    }

    public int getType() {
        return this.type;
    }

    public int getUid() {
        return this.uid;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVoiceTime() {
        return this.voiceTime;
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

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }

    public void setNoid(int noid) {
        this.noid = noid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    public void setSms_status(int sms_status) {
        this.sms_status = sms_status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }
}
