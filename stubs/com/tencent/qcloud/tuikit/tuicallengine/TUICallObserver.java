// Stand-in for TUICallEngine's call observer (com.tencent.qcloud.tuikit.tuicallengine), which no
// registry serves: what the engine tells the app of a one-to-one call's course.
package com.tencent.qcloud.tuikit.tuicallengine;

public abstract class TUICallObserver {
    /** Another user calls; userData is what the caller passed with the call. */
    public void onCallReceived(String callerId, TUICallDefine.MediaType mediaType, String userData) {
    }

    /** The call was answered: both parties are in it. */
    public void onCallBegin() {
    }

    /** The other party hung up. */
    public void onCallEnd() {
    }

    /** The caller withdrew the call before it was answered. */
    public void onCallCancelled(String callerId) {
    }

    /** The called user turned the call down. */
    public void onUserReject(String userId) {
    }
}
