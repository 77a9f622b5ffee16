package com.lordalia.chatproject.trtc;

/** What the user does on the call screen's buttons, heard by the screen that holds them. */
public interface CallingActionCallBack {
    /**
     * Heard from the answer button, shown only while the call rings.
     */
    void accept();

    void reject();

    /**
     * Heard from the end button, shown only once the call no longer rings.
     */
    void hangup();
}
