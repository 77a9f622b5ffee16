/*
 * Gets one request outcome: the parsed data with a message, or just a failure message.
 */
package app.net;

public interface ResultCallback<T> {

    void onSucceed(T data,String message);

    void onFail(String message);
}
