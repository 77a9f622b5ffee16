/*
 * Carries a record of int counters and flags plus an id, a uid and a few text fields, with getters
 * and setters that only store and return values.
 */
package com.lordalia.chatproject.entity;

/**
 * Unlike the Serializable beans in this package, it does not implement Serializable, so writing it
 * with ObjectOutputStream throws NotSerializableException.
 */
public class MemberChargeDTO {
    public int getChat() {
        return chat;
    }

    public String getClose() {
        return close;
    }

    public int getId() {
        return id;
    }

    /**
     * is_video and is_voice are ints with no range check, kept apart from video and voice, and
     * nothing here keeps each pair in step.
     */
    public int getIs_video() {
        return is_video;
    }

    public int getIs_voice() {
        return is_voice;
    }

    public int getUid() {
        return uid;
    }

    public int getVideo() {
        return video;
    }

    public int getVoice() {
        return voice;
    }

    public String getWx_account() {
        return wx_account;
    }

    public int getWx_status() {
        return wx_status;
    }

    public String getWx_time() {
        return wx_time;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setIs_voice(int is_voice) {
        this.is_voice = is_voice;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public void setWx_status(int wx_status) {
        this.wx_status = wx_status;
    }

    public void setWx_time(String wx_time) {
        this.wx_time = wx_time;
    }

    /**
     * The fields are declared after the accessors, which has no effect on behaviour. Every int
     * reads 0 and every String null until its setter runs.
     */
    private int chat;
    private String close;
    private int id;
    private int is_video;
    private int is_voice;
    private int uid;
    private int video;
    private int voice;
    private String wx_account;
    private int wx_status;
    private String wx_time;

}
