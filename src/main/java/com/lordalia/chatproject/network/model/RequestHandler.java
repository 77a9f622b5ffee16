package com.lordalia.chatproject.network.model;

import android.app.Application;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.Type;

import json.JsonParser;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the server's answers into what the request's listener asked for: the body's text for a
 * listener of String or of no type, else the JSON parsed into that type (a BasicResponse).
 */
public final class RequestHandler implements IRequestHandler {

    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSuccess(HttpRequest<?> request, Response response, Type type) throws Exception {
        // A non-2xx status fails before the body is read, and the message carries the status code.
        if (!response.isSuccessful()) {
            throw new HttpException("服务器响应异常（" + response.code() + "）");
        }
        ResponseBody body = response.body();
        String text;
        try {
            // A missing body reads as empty text. OkHttp's string() consumes the body, so it can
            // be read only once.
            text = body == null ? "" : body.string();
        } catch (IOException e) {
            throw new HttpException("数据读取失败", e);
        }
        // String and untyped listeners get the raw text; every other type is parsed from JSON.
        if (type == String.class || type == Object.class) {
            return text;
        }
        return JsonParser.getInstance().fromJson(text, type);
    }

    @Override
    public Exception requestFail(HttpRequest<?> request, Exception e) {
        return e;
    }
}
