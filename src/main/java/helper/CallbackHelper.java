package helper;

/** A callback handed one result. */
public final class CallbackHelper {
    private CallbackHelper() {
    }

    public interface Callback {
        void callBack(Object result);
    }
}
