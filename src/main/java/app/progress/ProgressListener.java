package app.progress;

/**
 * Receives a URL's transfer percentage and whether it reached 100.
 */
public interface ProgressListener {

    void update(String url, boolean finished, int percent);

}
