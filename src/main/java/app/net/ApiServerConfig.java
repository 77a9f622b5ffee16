package app.net;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * Supplies the base host and JSON body type for requests; relative paths such as
 * "api/login/getArticleContent" are resolved against this host, so it keeps its trailing slash.
 */
public final class ApiServerConfig implements IRequestServer {

    /**
     * The setting that names the server, e.g. -Dchat.api.host=http://127.0.0.1:8080/ ; the
     * stand-in server on this machine is the default.
     */
    public static final String HOST_PROPERTY = "chat.api.host";

    @Override
    public String getHost() {
        return System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8080/");
    }

    @Override
    public  BodyType getBodyType() {
        return BodyType.JSON;
    }


}
