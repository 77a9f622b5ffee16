/*
 * Runs the image loader against a local HTTP server on a free port: the one known path answers
 * with fixed bytes, and any other path gets a 404. The callback records either the streamed bytes
 * or the error and releases a latch, so each test waits up to ten seconds for a single outcome.
 * The first test also reads the disk cache under the request's key to confirm the download was
 * stored there.
 */
package app.imageload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.errors.HttpResponseException;
import app.picture.AppHolder;
import app.request.ImageRequest;
import app.storage.CacheStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        // Filled from Robolectric's application before any load runs in the test.
        AppHolder.application = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            // A length of -1 sends the 404 with no body; the second test expects that status back
            // in an HttpResponseException.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? PICTURE.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(PICTURE);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static final class Result implements ImageCallback {
        /**
         * Released once, by whichever callback fires.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<byte[]> bytes = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();

        @Override
        public void onLoaded(InputStream stream) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream is drained inside the callback, so it must still be readable there.
            stream.transferTo(out);
            bytes.set(out.toByteArray());
            done.countDown();
        }

        @Override
        public void onError(Exception e) {
            error.set(e);
            done.countDown();
        }
    }

    @Test
    public void aDownloadedPictureIsCachedOnDiskAndHandedOnFromThere() throws Exception {
        ImageRequest request = new ImageRequest(base + "a.png");
        Result result = new Result();
        ImageLoader.InstanceHolder.INSTANCE.load(request, new HttpFetcher(), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertArrayEquals(PICTURE, result.bytes.get());
        // streams[0] is the first stream of the cache entry stored under the request's key; it
        // must hold the same bytes the callback received.
        try (InputStream cached = CacheStore.getDiskCache().get(request.key).streams[0]) {
            assertArrayEquals(PICTURE, cached.readAllBytes());
        }
    }

    @Test
    public void aMissingPictureReportsTheServersStatus() throws Exception {
        Result result = new Result();
        ImageLoader.InstanceHolder.INSTANCE.load(new ImageRequest(base + "missing.png"), new HttpFetcher(), result);
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        // The cast fails the test if the error is of any other type.
        assertEquals(404, ((HttpResponseException) result.error.get()).statusCode);
    }
}
