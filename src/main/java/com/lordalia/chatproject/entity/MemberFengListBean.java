/*
 * Holds three text values, each with a getter and setter that store and return it unchanged.
 */
package com.lordalia.chatproject.entity;

public class MemberFengListBean {
    private String f_content;
    private String f_time;
    private String userId;

    /**
     * The empty constructor leaves all three fields null until the setters run.
     */
    public MemberFengListBean() {
    }

    public String getF_content() {
        return f_content;
    }

    public String getF_time() {
        return f_time;
    }

    public String getUserId() {
        return userId;
    }

    public void setF_content(String f_content) {
        this.f_content = f_content;
    }

    public void setF_time(String f_time) {
        this.f_time = f_time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
