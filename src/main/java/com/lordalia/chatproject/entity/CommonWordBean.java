package com.lordalia.chatproject.entity;

/** A saved common phrase for chat: its id, its text, and whether it is the user's own (type). */
public class CommonWordBean {
    /**
     * No setter for id, so a bean built here keeps id 0.
     */
    private int id;
    private String name;
    /**
     * Tells whether the phrase is the user's own.
     */
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
