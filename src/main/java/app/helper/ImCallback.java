package app.helper;

import com.lordalia.chatproject.network.model.BasicResponse;

/**
 * The IM signature request's callback; once the app is signed in to IM with that signature, the
 * caller's callback hears it.
 */
public abstract class ImCallback implements app.net.ResultCallback<BasicResponse<String>> {
    /**
     * Hears the IM signature once sign-in with it succeeds.
     */
    public final ResultCallback<String> callback;

    public ImCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }
}
