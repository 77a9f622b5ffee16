/*
 * Holds a set of mostly text fields for one member, keyed by an int uid, with a getter and setter
 * for each. Only getAutograph adds logic: it replaces an empty value with a fixed placeholder
 * message, so readers never get null from it. It is Serializable and held by MemberBean, so it is
 * written along with the member when that object is serialized.
 */
package com.lordalia.chatproject.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one, and reading
 * data serialized before the change then fails.
 */
public class MemberInfoBean  implements Serializable {

    private String autograph;
    private String cohabitation;
    private String education;
    private String emotion;
    private String game;
    private String hometown;
    private String income;
    private String label;
    private String occupation;
    private String opposite;
    private String residentia;
    private String star;
    private int uid;
    /**
     * vip_end_time and voice_time are kept as text, so any date or duration comparison needs
     * parsing first.
     */
    private String vip_end_time;
    private String voice;
    private int voice_status;
    private String voice_time;
    /**
     * height and weight are ints that default to 0 and carry no unit or range check here.
     */
    private int height;
    private String works;
    private int weight;

    public String getAutograph() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so null gives the
        // placeholder and "hi" gives "hi". A single space is not empty and is returned as is. The
        // call needs the Android framework, so a plain JVM test needs the Android runtime or a
        // stub.
        if (TextUtils.isEmpty(autograph)) {
            // The placeholder comes only from this getter and the field stays empty, so this
            // getter cannot report whether a real value was stored.
            return "该用户很懒，还没有个性签名";
        } else {
            return autograph;
        }
    }

    public String getCohabitation() {
        return cohabitation;
    }

    public String getEducation() {
        return education;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getGame() {
        return game;
    }

    public String getHometown() {
        return hometown;
    }

    public String getIncome() {
        return income;
    }

    public String getLabel() {
        return label;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOpposite() {
        return opposite;
    }

    public String getResidentia() {
        return residentia;
    }

    public String getStar() {
        return star;
    }

    public int getUid() {
        return uid;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public String getVoice_time() {
        return voice_time;
    }

    public int getHeight() {
        return height;
    }

    public String getWorks() {
        return works;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Stores the raw value, empty or not, and the placeholder substitution happens only on read.
     */
    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setCohabitation(String cohabitation) {
        this.cohabitation = cohabitation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }

    public void setResidentia(String residentia) {
        this.residentia = residentia;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

    public void setVoice_time(String voice_time) {
        this.voice_time = voice_time;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWorks(String works) {
        this.works = works;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
