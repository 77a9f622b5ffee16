/*
 * Wraps an OkHttp response body so that reads can be counted and reported. Length and media type
 * come straight from the wrapped body. source() layers a ProgressSource over the wrapped source,
 * and that source posts to the shared main-thread handler, which hands the listener the byte
 * count, this body's length and its URL.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.RealBufferedSource;

public final class ProgressBody extends ResponseBody {

    public final ProgressCallback listener;
    public final String url;

    public final ResponseBody responseBody;

    public ProgressBody(String url, final ProgressCallback listener, ResponseBody responseBody) {
        this.url = url;
        this.listener = listener;
        this.responseBody = responseBody;
    }

    @Override
    public final long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public final BufferedSource source() {
        BufferedSource delegate = responseBody.source();
        // Each call builds a fresh counting wrapper, so its byte count starts from zero.
        return new RealBufferedSource(
                new ProgressSource(this, delegate, delegate));
    }


    public interface ProgressCallback {

        void onProgress(long current, long max, String url);

    }

    /**
     * Shared by every ProgressSource, so progress callbacks run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
