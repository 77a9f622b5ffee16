package app.core;

/** A request's listeners: its answer, or its error. */
public final class ResponseCallbacks {
    /**
     * Only holds the two listener types.
     */
    private ResponseCallbacks() {
    }

    public interface SuccessListener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}
