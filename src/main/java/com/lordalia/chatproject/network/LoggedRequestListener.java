/*
 * Handles replies for HttpUtils.postRequestASync01 the same way DelayRequestListener does. A raw
 * String body is parsed with JsonParser into genericType, and a BasicResponse with code 1 reaches
 * callback.onSucceed. Any other code, or an unparsed body, reaches callback.onFail after the
 * server message is shown through EventReporter.ToastUtils. Transport exceptions are logged and
 * shown, and timeouts or network outages also raise a tip dialog on the current activity.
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

public final class LoggedRequestListener implements OnHttpListener {
    public final ResultCallback callback;
    public final String api;
    public final Type genericType;

    public LoggedRequestListener(ResultCallback callback, String api, Type genericType) {
        this.callback = callback;
        this.api = api;
        this.genericType = genericType;
    }

    @Override
    public final void onFail(Exception e) {
        Logger2.error("ASync2 onFail", e.getMessage()); // 记录失败日志
        EventReporter.ToastUtils.show(e.getMessage());
        
        // 处理特定异常类型
        if (e instanceof TimeoutException || e instanceof NetworkException) {
            Activity activity = AppManager.getInstance().currentActivity();
            DialogHelper.showTipDialog(activity, e.getMessage(), null);
        }
        // The user-facing steps above run even when no callback was given; only the forwarding is
        // skipped.
        if (callback != null) {
            callback.onFail(e.getMessage());
        }
    }

    @Override
    public final void onSucceed(Object result) {
        // This cast throws ClassCastException if the result is not the raw body String.
        String temp = (String) result;
        if (callback != null) { // 检查 callback 是否为 null
            Logger2.info(api + "ASync2 onSucceed", "" + temp); // 记录成功日志
            Object response = JsonParser.getInstance().fromJson(temp, genericType);
            if (response instanceof BasicResponse) {
                BasicResponse basicResponse = (BasicResponse) response;
                if (basicResponse.getCode() == 1) { // 根据 API 返回的成功码判断
                    callback.onSucceed(response, basicResponse.getMsg());
                } else {
                    EventReporter.ToastUtils.show(basicResponse.getMsg());
                    callback.onFail(basicResponse.getMsg());
                }
            } else {
                callback.onFail(temp);
            }
        }
    }
}
