package app.helper;

/** The outcome of an asynchronous step: a value, or the reason it failed (a StatusCallback). */
public interface ResultCallback3<T> extends StatusCallback<T> {
}
