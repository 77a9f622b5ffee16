/*
 * Hooks that bracket a load: onBegin as it starts, onFinish once it ends.
 */
package app.net;

public interface LoadListener<T> {

     void onBegin();

     void onFinish();

}
