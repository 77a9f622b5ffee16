/*
 * Describes a form-body request whose endpoint is fixed at construction and whose key-value pairs
 * are held in a map that getHtParams exposes.
 */
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.model.BodyType;

import java.util.Map;

/**
 *    desc   : 用于 {@link Map} 参数表单请求的 Api
 */
public class RequestMapApi implements IRequestApi, IRequestType {

    /**
     * Stays null when only the endpoint is passed to the constructor.
     */
    private Map<String, String> htParams;

    @HttpIgnore
    private final String mApi;


    public RequestMapApi(String api) {
        this.mApi = api;
    }

    public RequestMapApi(String api,Map<String, String> htParams) {
        this.mApi = api;
        this.htParams = htParams;
    }


    @NonNull
    @Override
    public String getApi() {
        return mApi;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.FORM;

    }

    public Map<String, String> getHtParams() {
        return htParams;
    }

    /**
     * Returns the endpoint alone, so the parameters never appear in the string form.
     */
    @NonNull
    @Override
    public String toString() {
        return mApi;
    }
}
