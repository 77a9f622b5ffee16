package app.tasks;

import LogUtils.Logger2;
import app.helper.UserHelper;

import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

/**
 * Callback whose caller needs nothing more done: kinds 0, 1, 5, 7 and 9 close a notice (a failed
 * order, a cancelled payment, a failed payment, a recharge that went through, a plain notice),
 * kind 6 takes a refreshed user, which fetchUserInfo has already stored and announced.
 */
public final class MessageTask implements UserHelper.ConfirmListener, UserHelper.UserInfoListener {
    public final int kind;

    public MessageTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void confirm() {
        // Only logs; the notice has already closed.
        Logger2.d("MessageTask", "notice " + kind + " closed");
    }

    @Override
    public void onUserInfo(UserInfoUserInfoBean userInfo) {
        // userInfo must not be null.
        Logger2.d("MessageTask", "user " + userInfo.getId() + " refreshed");
    }
}
