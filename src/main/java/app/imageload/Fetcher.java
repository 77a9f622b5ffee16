/*
 * Turns a URL into a pending download handle without opening the connection yet.
 */
package app.imageload;

import java.io.IOException;

public interface Fetcher {
    HttpFetcher.Download open(String url) throws IOException;
}
