/*
 * Declares a single cancel operation shared by the loader's cancellation handles.
 */
package app.imageload;

public interface Cancelable {
    public void cancel();
}
