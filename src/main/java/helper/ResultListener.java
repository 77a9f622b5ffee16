package helper;

import app.helper.StatusCallback;

/** The outcome of an asynchronous step: a value, or the reason it failed (a StatusCallback). */
public interface ResultListener<T> extends StatusCallback<T> {
}
