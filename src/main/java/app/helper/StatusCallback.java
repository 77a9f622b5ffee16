package app.helper;

/** The outcome of a request: its data, or the reason it failed. */
public interface StatusCallback<T> {
    void onSuccess(T data);

    /**
     * errorCode is a reason text, such as "no location".
     */
    void onFailed(String errorCode);
}
