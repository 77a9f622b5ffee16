/*
 * Lets the request proceed, then swaps the response body for a ProgressBody. That body reports
 * through the dispatcher's shared callback and is labelled with the full request URL.
 */
package app.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        Response.Builder newBuilder = proceed.newBuilder();
        ResponseBody body = proceed.body();
        ProgressBody progressBody = null;
        // A response without a body is rebuilt with a null body, so nothing is reported for it.
        if (body != null) {
            String url = request.url().toString();
            ProgressBody.ProgressCallback progressCallback = ProgressDispatcher.transferListener;
            progressBody = new ProgressBody(url, progressCallback, body);
        }
        return newBuilder.body(progressBody).build();
    }
    /**
     * Single shared instance, which is possible because the class keeps no fields.
     */
    public static final ProgressInterceptor  instance = new ProgressInterceptor();

}
