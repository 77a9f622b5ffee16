package callback;

/** The outcome of starting the beauty renderer: success, or the SDK's error. */
public interface InitCallback {
    /**
     * result and message are as the SDK reports them.
     */
    void onSuccess(int result, String message);

    /**
     * errCode and errMsg are as the SDK reports them.
     */
    void onFail(int errCode, String errMsg);
}
