/*
 * Parcelable holder for the parameters used to create or answer a room invitation, so the values
 * can be written to and rebuilt from a Parcel. writeToParcel writes the fields in a fixed order,
 * and both readFromParcel and the Parcel constructor read them back in that same order. CREATOR
 * rebuilds instances through the constructor.
 */
package com.lordalia.chatproject.chatbrv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建直播/邀请跳转 参数
 */
public class RoomParams implements Parcelable {

    /**
     * 通话有关参数
     */
    private int type;

    // 邀请
    private int toId;          //用户id
    private String toUserHead;          //主播头像
    private String toUserName;          //主播名称


    //用来判断是否自己发起邀请
    private boolean isOwnInvite = true;
    private int userId;               // 创建间的 userId
    private String inviteID;          //邀请id
    private int roomId;               // 房间id
    private String resToken;            //agora中socket标识

    /**
     * getter, setter
     */
    public String getInviteID() {
        return inviteID;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getResToken() {
        return resToken;
    }

    public int getToId() {
        return toId;
    }

    public String getToUserHead() {
        return toUserHead;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isOwnInvite() {
        return isOwnInvite;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public void setOwnInvite(boolean ownInvite) {
        isOwnInvite = ownInvite;
    }

    public void setResToken(String resToken) {
        this.resToken = resToken;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public void setToUserHead(String toUserHead) {
        this.toUserHead = toUserHead;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /************* Parcelable *************/
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract: the invite flag as a byte, inviteID, roomId, userId, type,
        // toId, then toUserHead, toUserName and resToken. Both readers must use the same sequence,
        // or values shift into the wrong fields.
        dest.writeByte(this.isOwnInvite ? (byte) 1 : (byte) 0);
        dest.writeString(this.getInviteID());
        dest.writeInt(this.roomId);
        dest.writeInt(this.userId);
        dest.writeInt(this.type);
        dest.writeInt(this.toId);
        dest.writeString(this.toUserHead);
        dest.writeString(this.toUserName);
        dest.writeString(this.resToken);
    }

    /**
     * Refills an existing instance. It repeats the constructor's read sequence, so keep both in
     * step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        // Any non-zero byte reads back as true, and writeToParcel writes only 0 or 1.
        this.isOwnInvite = source.readByte() != 0;
        this.inviteID = source.readString();
        this.roomId = source.readInt();
        this.userId = source.readInt();
        this.type = source.readInt();
        this.toId = source.readInt();
        this.toUserHead = source.readString();
        this.toUserName = source.readString();
        this.resToken = source.readString();
    }

    /**
     * Fields start at 0 or null, except isOwnInvite, which starts as true.
     */
    public RoomParams() {
    }

    public RoomParams(Parcel in) {
        this.isOwnInvite = in.readByte() != 0;
        this.inviteID = in.readString();
        this.roomId = in.readInt();
        this.userId = in.readInt();
        this.type = in.readInt();
        this.toId = in.readInt();
        this.toUserHead = in.readString();
        this.toUserName = in.readString();
        this.resToken = in.readString();
    }

    /**
     * Needed by the Parcelable contract to recreate instances; newArray only allocates, so every
     * slot starts null.
     */
    public static final Creator<RoomParams> CREATOR = new Creator<RoomParams>() {
        @Override
        public RoomParams createFromParcel(Parcel source) {
            return new RoomParams(source);
        }

        @Override
        public RoomParams[] newArray(int size) {
            return new RoomParams[size];
        }
    };
}
