// Stand-in for EasyHttp (com.hjq.http): turns a response into the listener's result, or a
// failure into the exception that the listener gets.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> request, Response response, Type type) throws Exception;

    Exception requestFail(HttpRequest<?> request, Exception e);
}
