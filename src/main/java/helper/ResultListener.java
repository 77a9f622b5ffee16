package helper;

/** The outcome of an asynchronous step: a value, or the reason it failed. */
public interface ResultListener<T> {
    void onSuccess(T value);

    void onFailed(String errorMessage);
}
