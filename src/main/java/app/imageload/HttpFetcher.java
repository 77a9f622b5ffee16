/*
 * Creates download handles that open HTTP or HTTPS connections to a URL and return the response
 * body. open only records the URL, and the network work happens later in Download.openStream.
 * openStream keeps the connection and stream in public fields so the caller can close and
 * disconnect them afterwards. HTTPS connections share one static SSL context and a hostname
 * verifier, both set up once when the class is initialized.
 */
package app.imageload;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import app.errors.HttpResponseException;

public final class HttpFetcher implements Fetcher {

    public static final class Download {
        public HttpURLConnection connection;
        public InputStream inputStream;
        public final String url;

        public Download(String url) {
            this.url = url;
        }

        /**
         * Connects and returns the body stream; any status other than 200, including other 2xx
         * codes such as 204, raises HttpResponseException instead.
         */
        public final InputStream openStream() throws IOException {
            connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setDoInput(true);
            connection.addRequestProperty("Connection", "Keep-Alive");
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsCon = (HttpsURLConnection)connection;
                httpsCon.setHostnameVerifier(hostnameVerifier);
                httpsCon.setSSLSocketFactory(sslContext.getSocketFactory());
            }
            connection.connect();

            int statusCode = connection.getResponseCode();
            if (statusCode != 200) {
                throw new HttpResponseException(statusCode);
            }

            inputStream = connection.getInputStream();
            return inputStream;
        }
    }

    @Override
    public Download open(String url) throws IOException {
        return new Download(url);
    }

    public static final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public final boolean verify(String s, SSLSession sslSession) {
            // Passes every check to the platform's default verifier, so hostname rules are the
            // platform's own.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    };

    public static final SSLContext sslContext;

    static {
        SSLContext ctx = null;
        try {
            ctx = SSLContext.getInstance("SSL");
            // null trust managers select the platform's default certificate validation
            ctx.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // On failure the error is only printed and the context is left null.
            e.printStackTrace();
        }

        sslContext = ctx;
    }
}
