/*
 * Holds one room record as plain mutable state: fifteen private fields, each read and written only
 * through its own getter and setter, with no checks, conversion or logic in between. Callers fill
 * an instance through the setters and read it back through the getters, and no field depends on
 * another.
 */
package com.lordalia.chatproject.entity;

public class RoomBean {

    private int id;
    private String inviteID;
    private String roomNum;
    private int uid;
    private int to_id;
    private int create_time;
    /**
     * Typed as Object, so it can hold a value of any type or null, and callers must check and cast
     * what getEnd_time returns; time below works the same way.
     */
    private Object end_time;
    private int type;
    private String resToken;
    private int is_queue;
    private Object time;
    private int off_type;
    private int status;
    private int login;
    /**
     * Starts as false, and every int field here starts as 0, so a fresh instance can't tell an
     * unset field from one set to false or 0.
     */
    private boolean sign;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Under JavaBeans naming this pair exposes a property called to_id, underscore kept;
     * create_time, end_time, is_queue and off_type follow the same pattern.
     */
    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public Object getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Object end_time) {
        this.end_time = end_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResToken() {
        return resToken;
    }

    public void setResToken(String resToken) {
        this.resToken = resToken;
    }

    public int getIs_queue() {
        return is_queue;
    }

    public void setIs_queue(int is_queue) {
        this.is_queue = is_queue;
    }

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public int getOff_type() {
        return off_type;
    }

    public void setOff_type(int off_type) {
        this.off_type = off_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    /**
     * This boolean getter uses the is prefix, so bean tools see a property named sign whose
     * accessors are isSign and setSign.
     */
    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
