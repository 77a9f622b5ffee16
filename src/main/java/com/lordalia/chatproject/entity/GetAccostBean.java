package com.lordalia.chatproject.entity;

/** One of the user's greetings: type 1 is a text, type 2 a voice clip (content is its URL). */
public class GetAccostBean {
    private int id;
    /**
     * Readers must branch on this: content holds words for 1 and a clip URL for 2.
     */
    private int type;
    private String content;
    private String content_time;
    private int status;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getContent_time() {
        return content_time;
    }

    public int getStatus() {
        return status;
    }
}
