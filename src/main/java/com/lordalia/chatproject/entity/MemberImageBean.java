package com.lordalia.chatproject.entity;

import java.io.Serializable;

/** One photo of a member's album. */
public class MemberImageBean implements Serializable {
    private int id;
    private String img;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
