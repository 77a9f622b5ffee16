/*
 * Holds the fields of one signaling message as plain mutable state. Each field has a getter and
 * setter that store and return it unchanged, with no checks or derived values, so callers fill an
 * instance through the setters and read it back through the getters.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

public class SignalingData {

    private String groupID;
    /**
     * Starts at 0, so an unset timeout reads the same as an explicit 0; actionType and businessID
     * share this default.
     */
    private int timeout;
    private String data;
    private String inviteID;
    private String inviter;
    private boolean onlineUserOnly;
    private int actionType;
    /**
     * setInviteeList keeps the caller's list itself, not a copy, and getInviteeList returns that
     * same object. Adding or removing entries through either reference changes what this instance
     * holds, and the value stays null until set.
     */
    private List<String> inviteeList;
    private int businessID;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getInviteID() {
        return inviteID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    /**
     * This boolean getter uses the is prefix, so bean tools see a property named onlineUserOnly,
     * which reads false until set.
     */
    public boolean isOnlineUserOnly() {
        return onlineUserOnly;
    }

    public void setOnlineUserOnly(boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public int getBusinessID() {
        return businessID;
    }

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }
}
