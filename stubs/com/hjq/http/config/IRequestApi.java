// Stand-in for EasyHttp (com.hjq.http): a request API object; its fields are the parameters.
package com.hjq.http.config;

import androidx.annotation.NonNull;

public interface IRequestApi {
    @NonNull
    String getApi();
}
