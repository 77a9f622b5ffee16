/*
 * Receives each request's params and headers through the IRequestInterceptor hook and leaves them
 * unchanged, adding nothing to any request.
 */
package app.net;

import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;

public final class ApiRequestInterceptor implements IRequestInterceptor {

    @Override
    public void interceptArguments(HttpRequest<?> httpRequest, HttpParams httpParams, HttpHeaders httpHeaders) {
    }


}
