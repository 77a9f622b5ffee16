package com.lordalia.chatproject.entity;

/** A member's level as the server sends it: the level ("Lv3") and its name. */
public class MemberLevelBean {
    /**
     * The level is text such as "Lv3", not a number. Parse it before comparing.
     */
    private String level;
    private String name;

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
