package com.lordalia.chatproject.trtc.base;

/** The other party of a call, as the call screen shows them. */
public class CallingUserModel {
    /**
     * Must hold a numeric member id, because calling back parses it as an int.
     */
    public String userId = "";
    public String userName = "";
    public String userAvatar = "";
}
