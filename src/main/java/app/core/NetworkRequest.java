/*
 * Holds one outgoing request's fixed fields and hands its outcome to whichever listener it was
 * given; subclasses build it through the protected constructor.
 */
package app.core;

/** A request to send: its method (0 GET, 1 POST), address and body, and whom to tell of the outcome. */
public abstract class NetworkRequest {
    public final int method;
    public final String url;
    public final String body;
    public final ResponseCallbacks.SuccessListener successListener;
    public final ResponseCallbacks.ErrorListener errorListener;

    protected NetworkRequest(int method, String url, String body, ResponseCallbacks.SuccessListener successListener,
                             ResponseCallbacks.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    /**
     * With no success listener the response is dropped without error.
     */
    public void deliverResponse(Object response) {
        if (successListener != null) successListener.onResponse(response);
    }

    /**
     * An error with no listener is dropped the same way.
     */
    public void deliverError(Exception error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
    }
}
