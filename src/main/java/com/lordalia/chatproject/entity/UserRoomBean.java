/*
 * Pairs one MemberBean with one RoomBean through plain getters and setters; both fields stay null
 * until set.
 */
package com.lordalia.chatproject.entity;

public class UserRoomBean {

    private MemberBean member;
    private RoomBean room;



    public MemberBean getMember() {
        return member;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }


}
