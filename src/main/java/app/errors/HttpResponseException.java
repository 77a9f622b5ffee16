package app.errors;

import java.io.IOException;

/** A download answered with a status other than 200. */
public final class HttpResponseException extends IOException {
    public final int statusCode;

    public HttpResponseException(int statusCode) {
        // The message reads, for example, "HTTP 404".
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
