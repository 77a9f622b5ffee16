// Stand-in for EasyHttp (com.hjq.http): the server that relative API paths are resolved against.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer extends IRequestType {
    String getHost();

    @Override
    default BodyType getBodyType() {
        return BodyType.FORM;
    }
}
