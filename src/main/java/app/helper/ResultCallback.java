/*
 * Single-method callback interface that hands one result of type T to its receiver.
 */
package app.helper;

public interface ResultCallback<T> {
    void callBack(T obj);
}
