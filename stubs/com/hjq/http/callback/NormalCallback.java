// Stand-in for EasyHttp's response callback (com.hjq.http.callback), which no registry serves: it
// hands a request's failure to the request's listener.
package com.hjq.http.callback;

import com.hjq.http.listener.OnHttpListener;

public final class NormalCallback {
    private final OnHttpListener<?> listener;

    public NormalCallback(OnHttpListener<?> listener) {
        this.listener = listener;
    }

    public static void dispatchFailure(NormalCallback callback, Exception e) {
        callback.listener.onFail(e);
    }
}
