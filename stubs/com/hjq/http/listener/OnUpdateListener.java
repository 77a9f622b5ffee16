// Stand-in for EasyHttp (com.hjq.http): an upload's listener, told how far the upload has gone.
package com.hjq.http.listener;

public interface OnUpdateListener<T> extends OnHttpListener<T> {
    /** Percent of the body sent, 0 to 100. */
    void onProgress(int progress);
}
