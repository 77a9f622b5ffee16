package util;

/** A request's listener, handed its result. */
public final class RequestUtil {
    private RequestUtil() {
    }

    public interface Listener {
        void callBack(Object result);
    }
}
