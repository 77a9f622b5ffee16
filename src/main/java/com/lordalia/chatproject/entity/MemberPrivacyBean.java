/*
 * Holds eight int values for one member, each with a getter and setter, and a toString that lists
 * them all. It is Serializable and held by MemberBean, so it is written along with the member when
 * that object is serialized.
 */
package com.lordalia.chatproject.entity;

import java.io.Serializable;

public class MemberPrivacyBean implements Serializable {

    @Override
    public String toString() {
        // The output begins with the label GetPrivacy, not the class name. For id 1, uid 5 and the
        // rest unset, it reads GetPrivacy{id=1, uid=5, position=0, guard=0, on_line=0, gift=0,
        // level=0, hometown=0}.
        return "GetPrivacy{" +
                "id=" + id +
                ", uid=" + uid +
                ", position=" + position +
                ", guard=" + guard +
                ", on_line=" + on_line +
                ", gift=" + gift +
                ", level=" + level +
                ", hometown=" + hometown +
                '}';
    }

    private int id;
    private int uid;
    /**
     * The six fields after id and uid are ints with no range check, and unset ones read 0.
     */
    private int position;
    private int guard;
    private int on_line;
    private int gift;
    private int level;
    private int hometown;

    public int getGift() {
        return gift;
    }

    public int getGuard() {
        return guard;
    }

    public int getHometown() {
        return hometown;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getOn_line() {
        return on_line;
    }

    public int getPosition() {
        return position;
    }

    public int getUid() {
        return uid;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setGuard(int guard) {
        this.guard = guard;
    }

    public void setHometown(int hometown) {
        this.hometown = hometown;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOn_line(int on_line) {
        this.on_line = on_line;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
