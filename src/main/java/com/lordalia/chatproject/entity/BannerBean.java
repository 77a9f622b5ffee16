package com.lordalia.chatproject.entity;

/** A home banner: its picture and where it leads. */
public class BannerBean {
    /**
     * No setters: both fields are filled from the parsed answer.
     */
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
