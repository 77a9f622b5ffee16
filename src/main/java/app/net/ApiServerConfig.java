package app.net;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * Supplies the base host and JSON body type for requests; relative paths such as
 * "api/login/getArticleContent" are resolved against this host, so it keeps its trailing slash.
 */
public final class ApiServerConfig implements IRequestServer {

    @Override
    public String getHost() {
        return "https://api.example/";
    }

    @Override
    public  BodyType getBodyType() {
        return BodyType.JSON;
    }


}
