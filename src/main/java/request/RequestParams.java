package request;

import app.net.ChatApi;

import org.json.JSONObject;

/**
 * A new, empty body for a request that goes through ChatApi; the caller puts its fields in it.
 * The session's uid is added by the client when the request is sent.
 */
public final class RequestParams {
    private RequestParams() {
    }

    /**
     * api is not read. Each call returns a fresh empty object, so no two requests share a body.
     */
    public static JSONObject build(ChatApi api) {
        return new JSONObject();
    }

    /**
     * The other names all forward to build.
     */
    public static JSONObject buildParams(ChatApi api) {
        return build(api);
    }

    public static JSONObject create(ChatApi api) {
        return build(api);
    }

    public static JSONObject createParams(ChatApi api) {
        return build(api);
    }

    public static JSONObject createDataParams(ChatApi api) {
        return build(api);
    }

    public static JSONObject baseParams(ChatApi api) {
        return build(api);
    }
}
