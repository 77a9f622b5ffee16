/*
 * Closes the activity's wait dialog before reporting either outcome, so the listener always runs
 * with the dialog gone.
 */
package helper;

import com.lordalia.chatproject.base.BaseActivity;

/** Pre-login's answer: the wait dialog that preLogin showed closes, then the listener hears it. */
public final class PreLoginCallback implements com.rich.oauth.callback.PreLoginCallback {
    private final BaseActivity activity;
    private final ResultListener<String> listener;

    public PreLoginCallback(BaseActivity activity, ResultListener<String> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPreLoginSuccess() {
        activity.hiddenDialog();
        // Pre-login gives no value, so success passes an empty string.
        listener.onSuccess("");
    }

    @Override
    public void onPreLoginFailure(String message) {
        activity.hiddenDialog();
        listener.onFailed(message);
    }
}
