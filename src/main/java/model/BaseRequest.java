package model;

/** A request to the server, with the version of the request format it follows. */
public class BaseRequest {
    /**
     * Fixed at construction; each request states its own format version.
     */
    public final int version;

    public BaseRequest(int version) {
        this.version = version;
    }
}
