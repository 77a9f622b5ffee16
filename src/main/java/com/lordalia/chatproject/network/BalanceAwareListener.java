/*
 * Turns a raw HTTP reply into a ResultCallback outcome. onSucceed parses the body text with
 * JsonParser into genericType and routes by BasicResponse code, while onFail reports transport
 * errors. Code 1 is success and code 5555 is dropped with no callback call. Any other code is a
 * failure, with an extra recharge prompt when the server message mentions an insufficient balance.
 * The user is shown each failure through EventReporter.ToastUtils or a DialogHelper dialog before
 * the callback hears of it.
 */
package com.lordalia.chatproject.network;

import app.callbacks.SaveListenerAdapter;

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

public final class BalanceAwareListener implements OnHttpListener {
    public final ResultCallback callback;
    public final String api;
    public final Type genericType;

    public BalanceAwareListener(ResultCallback callback, String api, Type genericType) {
        this.callback = callback;
        this.api = api;
        this.genericType = genericType;
    }

    @Override
    public final void onFail(Exception e) {
        Logger2.error("ASync2 onFail", e.getMessage());
        EventReporter.ToastUtils.show(e.getMessage());
        // Only timeouts and network outages also get a tip dialog on the current activity; other
        // exceptions stop at the toast.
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
        // The listener expects the body as a raw String; any other result type makes this cast
        // throw ClassCastException.
        String temp = (String) result;
        if (callback != null) {
            Logger2.info(api + "ASync2 onSucceed", "" + temp);
            JsonParser jsonUtil = JsonParser.getInstance();
            Object response = jsonUtil.fromJson(temp, genericType);
            if (response instanceof BasicResponse) {
                BasicResponse basicResponse = (BasicResponse) response;
                if (basicResponse.getCode() == 1) {
                    callback.onSucceed(response, basicResponse.getMsg());
                } else if (basicResponse.getCode() == 5555) {
                    // 错误码为5555时不做处理
                } else {
                    Activity activity = AppManager.getInstance().currentActivity();
                    String message = basicResponse.getMsg();
                    // This is a substring match, so any server message containing the Chinese
                    // phrase for insufficient balance takes the recharge-dialog branch instead of
                    // the toast; both branches still end in callback.onFail.
                    if (message.contains("余额不足")) {
                        DialogHelper.showConfirmDialog(activity, "您的余额不足，是否充值？", new SaveListenerAdapter(11, activity));
                        callback.onFail(basicResponse.getMsg());
                    } else {
                        EventReporter.ToastUtils.show(basicResponse.getMsg());
                        callback.onFail(basicResponse.getMsg());
                    }
                }
            } else {
                callback.onFail(temp);
            }
        }
    }
}
