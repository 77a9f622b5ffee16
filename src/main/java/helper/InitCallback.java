package helper;

import app.helper.ResultCallback;
import LogUtils.Logger2;

/** One-click sign-in start-up: once RichAuth is ready, the callback goes on (to pre-login). */
public final class InitCallback implements com.rich.oauth.callback.InitCallback {
    private final ResultCallback<Boolean> callback;

    public InitCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        // Only success reaches the callback, always with true.
        callback.callBack(true);
    }

    @Override
    public void onInitFailure(String message) {
        // On failure the callback is never called, so the steps after init don't run.
        Logger2.d("RichAuth init failed", message);
    }
}
