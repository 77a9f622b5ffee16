/*
 * Listener for the deprecated postRequestASync0 path, which lets the HTTP layer parse the body.
 * getType exposes the type taken from the callback, and onSucceed receives an already built
 * BasicResponse. Code 1 maps to success; anything else maps to a failure toast plus
 * callback.onFail.
 */
package com.lordalia.chatproject.network;

import com.lordalia.chatproject.network.model.BasicResponse;
import com.hjq.http.EasyUtils;
import com.hjq.http.listener.OnHttpListener;

import java.lang.reflect.Type;

import LogUtils.Logger2;

import app.net.ResultCallback;

public final class GenericTypeListener implements OnHttpListener {
    public final ResultCallback callback;
    public final Type genericType;

    public GenericTypeListener(ResultCallback callback, Type genericType) {
        this.callback = callback;
        this.genericType = genericType;
    }

    @Override
    public Type getType() {
        return genericType;
    }

    @Override
    public void onFail(Exception e) {
        String errorMessage = e.getMessage();
        callback.onFail(errorMessage);
        EventReporter.ToastUtils.show(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        // The cast assumes the result was already parsed into the type from getType. callback is
        // not null-checked here or in onFail, so it must be supplied.
        BasicResponse response = (BasicResponse) result;
        Logger2.error("", "" + EasyUtils.getGenericType(this).toString());

        if (response.getCode() == 1) {
            callback.onSucceed(response, response.getMsg());
        } else {
            EventReporter.ToastUtils.show(response.getMsg());
            callback.onFail(response.getMsg());
        }
    }
}
