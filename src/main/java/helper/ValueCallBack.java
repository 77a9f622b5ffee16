package helper;

/** Hands one value on: an emoji page's pick to the chat's input. */
public interface ValueCallBack<T> {
    /**
     * Runs with the value that was picked.
     */
    void callBack(T value);
}
