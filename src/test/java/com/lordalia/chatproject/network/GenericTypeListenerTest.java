/*
 * Sends a real form post through EasyHttp against a ChatServer started for each test, and checks
 * which ResultCallback method GenericTypeListener calls. setUp configures EasyHttp with the app's
 * server setting, request handler and interceptor. The callback records what it receives into
 * outcome. post starts the request, then pumps the main looper until a result lands there. An
 * envelope with code 1 should reach onSucceed with its data and message, and a rejected login code
 * should reach onFail with the server's message.
 */
package com.lordalia.chatproject.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.network.model.RequestHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.net.ApiRequestInterceptor;
import app.net.ApiServerConfig;
import app.net.ResultCallback;
import okhttp3.OkHttpClient;
import server.ChatServer;

/**
 * A request as LoginActivity sends one: EasyHttp with the app's server setting and handler, its
 * answer judged by GenericTypeListener, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericTypeListenerTest {
    private ChatServer server;
    /**
     * Each call to getLifecycle builds a fresh NoOpLifecycle, and EasyHttp.post binds the request
     * to this owner.
     */
    private final LifecycleOwner owner = NoOpLifecycle::new;

    /**
     * Slots 0 and 1 hold onSucceed's data and message, and slot 2 holds onFail's message; post
     * stops waiting once slot 0 or slot 2 is set.
     */
    private final Object[] outcome = new Object[3];

    /**
     * It is an anonymous subclass so that its type argument, BasicResponse<String>, can be read by
     * reflection through EasyUtils.getGenericType in post.
     */
    private final ResultCallback<BasicResponse<String>> callback = new ResultCallback<BasicResponse<String>>() {
        @Override
        public void onSucceed(BasicResponse<String> data, String message) {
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
        // Points the app's host setting at this server for the requests below; tearDown clears it
        // so later tests don't see a stopped server.
        server = ChatServer.start(0);
        System.setProperty(ApiServerConfig.HOST_PROPERTY, server.host());
        Application app = RuntimeEnvironment.getApplication();
        EasyConfig.with(new OkHttpClient()).setServer(new ApiServerConfig()).setHandler(new RequestHandler(app))
                .setInterceptor(new ApiRequestInterceptor()).setRetryCount(1).setRetryTime(10).into();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ApiServerConfig.HOST_PROPERTY);
    }

    private void post(String api, Map<String, String> form) throws InterruptedException {
        Type type = EasyUtils.getGenericType(callback);
        EasyHttp.post(owner).delay(0).api(api, form).request(new GenericTypeListener(callback, type));
        // Waits for at most 200 rounds of 25 ms, about 5 seconds. The answer comes back on
        // OkHttp's threads and is posted to the main looper, which Robolectric runs only when it
        // is idled. If neither callback fires, the loop simply ends and the assertions fail.
        for (int i = 0; i < 200 && outcome[0] == null && outcome[2] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void codeOneReachesOnSucceedWithTheData() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13812345678");
        post("api/login/getSms", form);
        BasicResponse<?> response = (BasicResponse<?>) outcome[0];
        assertEquals(1, response.getCode());
        assertEquals("发送成功", response.getData());
        assertEquals("发送成功", outcome[1]);
        assertNull(outcome[2]);
    }

    @Test
    public void anotherCodeReachesOnFailWithTheMessage() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13812345678");
        form.put("code", "0000");
        post("api/login/smsLogin", form);
        assertNull(outcome[0]);
        assertEquals("验证码错误", outcome[2]);
    }
}
