/*
 * Each test gets its result through a ResultCallback that fills a slot array: slot 0 holds the
 * response, slot 1 its message and slot 2 a failure message. await pumps the main looper until
 * slot 0 or slot 2 is set, or about five seconds pass. point rewires EasyHttp to any host through
 * a system property, which lets one test switch to a bare HTTP server. tearDown clears that
 * property and the signed-in state kept in Constants, so no test starts signed in.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hjq.http.EasyConfig;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.UserInfoBean;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.network.model.RequestHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ChatServer;
import upload.FileUploadCallback;

/**
 * The app's requests through HttpUtils and ChatApi, as ChatApp sets EasyHttp up, against the
 * stand-in server started in-process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatApiTest {
    private ChatServer server;
    /**
     * Slot 1 is set together with slot 0, so await only needs to watch slots 0 and 2.
     */
    private final Object[] outcome = new Object[3];

    private final ResultCallback<BasicResponse<Object>> callback = new ResultCallback<BasicResponse<Object>>() {
        @Override
        public void onSucceed(BasicResponse<Object> data, String message) {
            outcome[0] = data;
            outcome[1] = message;
        }

        @Override
        public void onFail(String message) {
            outcome[2] = message;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = ChatServer.start(0);
        point(server.host());
    }

    /**
     * The host travels through a system property that ApiServerConfig reads. EasyHttp is set up
     * with no retries, so a request reports only once.
     */
    private void point(String host) {
        System.setProperty(ApiServerConfig.HOST_PROPERTY, host);
        Application app = RuntimeEnvironment.getApplication();
        EasyConfig.with(new OkHttpClient()).setServer(new ApiServerConfig()).setHandler(new RequestHandler(app))
                .setInterceptor(new ApiRequestInterceptor()).setRetryCount(0).setRetryTime(10).into();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiServerConfig.HOST_PROPERTY);
        Constants.isLogin = false;
        // Signed-in state lives in static fields, so without this reset a later test could start
        // with an earlier test's token.
        Constants.UID = "";
    }

    private void await(Object[] slots) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, ending early once a success or a
        // failure arrives; idling the main looper delivers the callbacks posted to it.
        for (int i = 0; i < 200 && slots[0] == null && slots[2] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private void post(String api, JSONObject json) throws InterruptedException {
        // The shared callback writes into outcome, so a test must clear outcome before it calls
        // post again.
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).postRequestASync(api, json, callback);
        await(outcome);
    }

    @Test
    public void answersReachTheCallbackByTheirCode() throws Exception {
        post("api/login/getSms", new JSONObject().put("phone", "13812345678"));
        assertEquals("发送成功", ((BasicResponse<?>) outcome[0]).getData());
        assertEquals("发送成功", outcome[1]);

        // Clearing the slots makes await wait for the second answer instead of returning at once
        // on the first one.
        outcome[0] = outcome[1] = outcome[2] = null;
        post("api/login/smsLogin", new JSONObject().put("phone", "13812345678").put("code", "0000"));
        // A wrong code must fail: only slot 2 is filled, with the server's message.
        assertNull(outcome[0]);
        assertEquals("验证码错误", outcome[2]);
    }

    @Test
    public void code5555IsPassedOver() throws Exception {
        HttpServer silent = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        silent.createContext("/", exchange -> {
            byte[] body = "{\"code\":5555,\"msg\":\"ignored\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        silent.start();
        try {
            // Requests now go to the bare server; tearDown still stops the chat server and clears
            // the property.
            point("http://127.0.0.1:" + silent.getAddress().getPort() + "/");
            post("api/Handle/getUserInfo", new JSONObject());
            assertNull(outcome[0]);
            assertNull(outcome[2]);
        } finally {
            silent.stop(0);
        }
    }

    @Test
    public void onceSignedInTheTokenGoesOutAsUid() throws Exception {
        // Signing in with getPhone returns a login object. Its token becomes Constants.UID, which
        // the next request is expected to carry as the uid.
        post("api/login/getPhone", new JSONObject().put("token", "13900001111"));
        // The data is held as a plain Object, so it goes through Gson to become a JSONObject the
        // test can read fields from.
        JSONObject login = new JSONObject(new com.google.gson.Gson().toJson(((BasicResponse<?>) outcome[0]).getData()));
        Constants.isLogin = true;
        Constants.UID = login.getString("token");

        // A separate slot array, because this callback is typed for UserInfoBean.
        Object[] user = new Object[3];
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).postRequestASync("api/Handle/getUserInfo", new JSONObject(),
                new ResultCallback<BasicResponse<UserInfoBean>>() {
            @Override
            public void onSucceed(BasicResponse<UserInfoBean> data, String message) {
                user[0] = data.getData();
            }

            @Override
            public void onFail(String message) {
                user[2] = message;
            }
        });
        await(user);
        assertNull(user[2]);
        // The returned user must have the id of the member in the login answer, which shows the
        // token identified the caller.
        assertEquals(login.getJSONObject("member").getInt("id"), ((UserInfoBean) user[0]).getId());
    }

    @Test
    public void anUploadedFileComesBackFromItsUrl() throws Exception {
        post("api/login/getPhone", new JSONObject().put("token", "13900002222"));
        Constants.isLogin = true;
        Constants.UID = new JSONObject(new com.google.gson.Gson().toJson(((BasicResponse<?>) outcome[0]).getData())).getString("token");
        // A temporary file with known bytes, to compare against what the returned address serves.
        File file = File.createTempFile("photo", ".jpg");
        byte[] bytes = "picture bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);

        String[] url = new String[2];
        ChatApi.uploadFile(RuntimeEnvironment.getApplication(), file.getPath(), new FileUploadCallback() {
            @Override
            public void onUploadSuccess(String u) {
                url[0] = u;
            }

            @Override
            public void onUploadFail() {
                url[1] = "failed";
            }
        });
        // The same five-second pumping loop as await, watching the upload slots instead.
        for (int i = 0; i < 200 && url[0] == null && url[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNull(url[1]);
        // The address must point at the test server, and fetching it with a plain OkHttp client
        // must return exactly the uploaded bytes.
        assertTrue(url[0].startsWith(server.host()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute()) {
            assertArrayEquals(bytes, response.body().bytes());
        }
    }
}
