// Stand-in for EasyHttp (com.hjq.http), which no registry serves: one request. Its parameters
// are the fields of the API object (a Map field gives its entries, a File field is uploaded);
// the configured interceptor sees them, OkHttp sends them on its own thread, the configured
// handler turns the answer into the listener's type, and the listener hears on the main thread,
// unless the lifecycle owner has been destroyed by then. Failed calls are tried again as
// EasyConfig says.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class HttpRequest<T extends HttpRequest<?>> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private IRequestApi api;
    private String json;
    private long delay;

    protected HttpRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    protected abstract String getMethod();

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        this.api = api;
        return (T) this;
    }

    public T api(String path) {
        return api(new com.hjq.http.config.RequestMapApi(path));
    }

    public T api(String path, Map<String, String> params) {
        return api(new com.hjq.http.config.RequestMapApi(path, params));
    }

    /** Sends this text as the JSON body in place of the API object's parameters. */
    @SuppressWarnings("unchecked")
    public T json(String json) {
        this.json = json;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T delay(long millis) {
        this.delay = millis;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return api;
    }

    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        collectParams(params);
        if (config.getInterceptor() != null) {
            config.getInterceptor().interceptArguments(this, params, headers);
        }
        Request.Builder builder = new Request.Builder().url(config.getServer().getHost() + api.getApi());
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        RequestBody body = body(params, listener);
        builder.method(getMethod(), body);
        Request request = builder.build();
        MAIN.postDelayed(() -> new Thread(() -> send(config, request, listener), "EasyHttp").start(), delay);
    }

    private void collectParams(HttpParams params) {
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(HttpIgnore.class)
                        || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        params.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                } else if (value != null) {
                    params.put(field.getName(), value);
                }
            }
        }
    }

    private RequestBody body(HttpParams params, OnHttpListener<?> listener) {
        if (json != null) {
            return RequestBody.create(json, JSON);
        }
        boolean hasFile = false;
        for (Object value : params.getParams().values()) {
            hasFile |= value instanceof File;
        }
        BodyType type = api instanceof IRequestType ? ((IRequestType) api).getBodyType()
                : EasyConfig.getInstance().getServer().getBodyType();
        if (hasFile) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.get("application/octet-stream")));
                } else {
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            RequestBody body = multipart.build();
            return listener instanceof OnUpdateListener ? new ProgressBody(body, (OnUpdateListener<?>) listener) : body;
        }
        if (type == BodyType.JSON) {
            return RequestBody.create(new JSONObject(params.getParams()).toString(), JSON);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return form.build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void send(EasyConfig config, Request request, OnHttpListener listener) {
        Exception failure = null;
        for (int attempt = 0; attempt <= config.getRetryCount(); attempt++) {
            if (attempt > 0) {
                try {
                    Thread.sleep(config.getRetryTime());
                } catch (InterruptedException e) {
                    break;
                }
            }
            Call call = config.getClient().newCall(request);
            try (Response response = call.execute()) {
                Object result = config.getHandler().requestSuccess(this, response, listener.getType());
                deliver(() -> listener.onSucceed(result));
                return;
            } catch (InterruptedIOException e) {
                failure = new TimeoutException("服务器请求超时，请稍后再试", e);
            } catch (IOException e) {
                failure = new NetworkException("网络请求失败，请检查网络设置", e);
            } catch (Exception e) {
                failure = e;
                break;
            }
        }
        Exception error = config.getHandler().requestFail(this, failure);
        deliver(() -> listener.onFail(error));
    }

    private void deliver(Runnable runnable) {
        MAIN.post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }

    /** Counts what is written of a body and tells the upload's listener the percent. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final OnUpdateListener<?> listener;

        ProgressBody(RequestBody body, OnUpdateListener<?> listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int percent = -1;

                @Override
                public void write(okio.Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int now = total > 0 ? (int) (written * 100 / total) : 100;
                    if (now != percent) {
                        percent = now;
                        MAIN.post(() -> listener.onProgress(now));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
