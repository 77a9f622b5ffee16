// Stand-in for EasyHttp (com.hjq.http): gets a request's result on the main thread.
package com.hjq.http.listener;

import com.hjq.http.EasyUtils;

import java.lang.reflect.Type;

public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);

    /**
     * The type that the response is turned into: the listener's type argument, or Object for a
     * raw listener, which then gets the body as text.
     */
    default Type getType() {
        return EasyUtils.getGenericType(this);
    }
}
