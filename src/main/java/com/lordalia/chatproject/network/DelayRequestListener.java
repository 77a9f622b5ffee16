/*
 * Handles replies to delayed POSTs from HttpUtils.postRequestDelay. onSucceed parses the raw
 * String body with JsonParser into genericType. A BasicResponse with code 1 goes to
 * callback.onSucceed, while any other code, or a body that does not parse to a BasicResponse, goes
 * to callback.onFail. onFail logs the exception, shows its message through
 * EventReporter.ToastUtils, adds a tip dialog for timeouts and network errors, then forwards the
 * message.
 */
package com.lordalia.chatproject.network;

import android.app.Activity;

import com.lordalia.chatproject.base.AppManager;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.listener.OnHttpListener;

import java.lang.reflect.Type;

import LogUtils.Logger2;

import app.helper.DialogHelper;

import app.net.ResultCallback;

import json.JsonParser;

public final class DelayRequestListener implements OnHttpListener {
    public final ResultCallback callback;
    public final String api;
    public final Type genericType;

    public DelayRequestListener(ResultCallback callback, String api, Type genericType) {
        this.callback = callback;
        this.api = api;
        this.genericType = genericType;
    }

    @Override
    public final void onFail(Exception e) {
        Logger2.error("ASync2 onFail", e.getMessage());
        EventReporter.ToastUtils.show(e.getMessage());
        
        // 处理特定异常类型
        if (e instanceof TimeoutException || e instanceof NetworkException) {
            Activity activity = AppManager.getInstance().currentActivity();
            DialogHelper.showTipDialog(activity, e.getMessage(), null);
        }
        if (callback != null) {
            callback.onFail(e.getMessage());
        }
    }

    @Override
    public final void onSucceed(Object result) {
        String temp = (String) result;
        // With no callback the whole reply is ignored, including the log line and the parsing.
        if (callback != null) { // 检查 callback 是否为 null
            Logger2.info(api + "ASync2 onSucceed", "" + temp);
            Object response = JsonParser.getInstance().fromJson(temp, genericType);
            if (response instanceof BasicResponse) {
                BasicResponse basicResponse = (BasicResponse) response;
                if (basicResponse.getCode() == 1) {
                    callback.onSucceed(response, basicResponse.getMsg());
                } else {
                    EventReporter.ToastUtils.show(basicResponse.getMsg());
                    callback.onFail(basicResponse.getMsg());
                }
            } else {
                // Here the unparsed body text itself, not a server message, becomes the failure
                // string the caller receives.
                callback.onFail(temp);
            }
        }
    }
}
