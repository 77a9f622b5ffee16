/*
 * Holds one album photo's id, image, creation time, status and owner uid, but only id and img have
 * getters. Because it is Serializable, it can be put into a Bundle or an Intent extra.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

/** One photo of a member's album. */
public class MemberImageBean implements Serializable {
    private int id;
    private String img;
    /**
     * A number here, unlike the string create_time of the other beans.
     */
    private long create_time;
    private int status;
    private int uid;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
