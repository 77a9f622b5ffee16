/*
 * Stores nine values for one entry as a mutable bean, with a getter and a setter per field and no
 * other logic. Several field names match fields of IMBean, but the two are separate types, and
 * nothing converts one into the other.
 */
package com.lordalia.chatproject.entity;

public class ImSystemMessageBean {

    private int type;
    /**
     * time is an int here, while IMBean and its LastMsgDTO store time as a double. Copying a value
     * from them with a cast therefore drops any fractional part, so 12.7 becomes 12.
     */
    private int time;
    private String content;
    private int to_id;
    private String nick;
    private String avatar;
    private int relation;
    private int is_kefu;
    private int status;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getIs_kefu() {
        return is_kefu;
    }

    public String getNick() {
        return nick;
    }

    public int getRelation() {
        return relation;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getTo_id() {
        return to_id;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_kefu(int is_kefu) {
        this.is_kefu = is_kefu;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public void setType(int type) {
        this.type = type;
    }

}
