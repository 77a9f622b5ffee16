package com.lordalia.chatproject.entity;

/** An animated emoji of the chat's emoji catalogue. */
public class AnimEmojiBean {
    /**
     * The emoji's picture; nothing in this class sets it.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
