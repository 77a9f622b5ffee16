// Stand-in for EasyHttp's logger (com.hjq.http), which no registry serves: it writes a request's
// call stack to the log.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {
    private EasyLog() {
    }

    public static void printStackTrace(HttpRequest<?> request, StackTraceElement[] stackTrace) {
        String tag = "EasyHttp " + request.getClass().getSimpleName();
        for (StackTraceElement element : stackTrace) {
            Log.d(tag, "at " + element);
        }
    }
}
