// Stand-in for EasyHttp (com.hjq.http): an API object that chooses its own body type.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    @NonNull
    BodyType getBodyType();
}
