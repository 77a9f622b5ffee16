package com.lordalia.chatproject.entity;

/** One system message: its text and when it was sent (seconds, as a string). */
public class MessageSystemItemBean {
    private String content;
    /**
     * Seconds as a string; multiply by 1000 for Java milliseconds.
     */
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
