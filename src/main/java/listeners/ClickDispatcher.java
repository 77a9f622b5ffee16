package listeners;

import android.view.View;

import com.lordalia.chatproject.activity.LoginSmsActivity;

/** Kind 6: the SMS screen's hint, which logs in with account and password in debug builds. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // kind is not read. Every click goes to the account-login handler, and target must be a
        // LoginSmsActivity.
        LoginSmsActivity.handleAccountLoginClick((LoginSmsActivity) target, view);
    }
}
