package com.lordalia.chatproject.entity;

/**
 * One self-binding record: what the user wrote (content) with its photos and videos (img, comma
 * separated), the reply (j_content, empty until there is one) and the member it is about.
 */
public class SelfBindListBean {
    private String content;
    /**
     * Empty until there is a reply, so test for empty, not only null.
     */
    private String j_content;
    /**
     * Split on ","; "".split(",") gives one empty element.
     */
    private String img;
    private MemberBean dmember;

    public String getContent() {
        return content;
    }

    public String getJ_content() {
        return j_content;
    }

    public String getImg() {
        return img;
    }

    public MemberBean getDmember() {
        return dmember;
    }
}
