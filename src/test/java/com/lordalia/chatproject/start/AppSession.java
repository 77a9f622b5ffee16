package com.lordalia.chatproject.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elbebex.multiimagepicker.UtilsFileProvider;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.LoginSmsActivity;
import com.lordalia.chatproject.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import android.os.SystemClock;

import com.lordalia.chatproject.base.AppManager;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.network.HttpUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.helper.PreferenceUtils;
import app.net.ChatApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.net.ApiServerConfig;
import server.ChatServer;
import com.lordalia.chatproject.im.ChatAppService;
import org.robolectric.android.controller.ServiceController;

/**
 * The stand-in server in-process, with the app's host setting pointed at it, and the app past its
 * privacy consent with its SDKs set up as the splash screen does, for session tests.
 */
public final class AppSession implements AutoCloseable {
    public final ChatServer server;
    private ServiceController<ChatAppService> imService;

    private org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    public AppSession() throws Exception {
        this(true);
    }

    /** Without consent the app is on its first launch: the splash screen asks for it. */
    public AppSession(boolean consented) throws Exception {
        server = ChatServer.start(0);
        // The photo picker's guard against double taps starts afresh, as in a new process (the
        // host's clock starts again with each test, so a time kept from another test is ahead).
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, Long.MIN_VALUE / 2);
        System.setProperty(ApiServerConfig.HOST_PROPERTY, server.host());
        // The manifest's provider, which Android creates at the process's start.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.heituwangl.www.utilcode.fileprovider";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(provider);
        if (consented) {
            PreferenceUtils.put("privacy_status", "1");
            ChatApp.getApp().initSdk();
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in by SMS code through the login screen, as a user does; answers the screen that the
     * app opens next (the main screen).
     */
    public Intent signIn(String phone) {
        LoginSmsActivity activity = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_login_sms_edit_phone)).setText(phone);
        activity.findViewById(R.id.activity_login_sms_tv_get_code).performClick();
        await(() -> server.lastSmsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.activity_login_sms_edit_sms_code)).setText(server.lastSmsCode(phone));
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.activity_login_sms_tv_login).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Signs in as signIn does and opens the main screen that the app opens next; answers it once
     * its home page has loaded (which also brings the emoji set and the notice that pops up).
     */
    public MainActivity enter(String phone) {
        MainActivity main = (mainScreen = Robolectric.buildActivity(MainActivity.class, signIn(phone)).setup()).get();
        await(() -> ChatApp.getApp().getExpressionsDTO() != null);
        return main;
    }

    /**
     * Another member, made through the server's API as that member's own client would: signed up
     * by SMS code with a finished profile (a nickname and one of the server's avatars). Answers the
     * member's token.
     */
    public String register(String phone, String nickname) throws IOException {
        post("api/login/getSms", "phone", phone);
        String token = post("api/login/smsLogin", "phone", phone, "code", server.lastSmsCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
        String avatar = post("api/task/getHeadImg").getAsJsonObject("data").getAsJsonArray("nv")
                .get(0).getAsJsonObject().get("img").getAsString();
        post("api/user_info/setUser", "uid", token, "nickname", nickname, "headimg", avatar, "sex", "2");
        return token;
    }

    /** Recreates the main screen that enter opened, as a rotation does; answers the new one. */
    public MainActivity rotate() {
        mainScreen.recreate();
        await(() -> true);
        return mainScreen.get();
    }

    /**
     * Opens the chat with a member on the main screen, as the home list does; answers the screen
     * once its common phrases have come.
     */
    public static ChatMessageFragment chat(MainActivity main, int memberId, String nickname) {
        MemberBean member = new MemberBean();
        member.setId(memberId);
        member.setNickname(nickname);
        ChatMessageFragment chat = ChatMessageFragment.newInstance(member);
        main.presentFragment(chat);
        await(() -> main.findViewById(R.id.search_input) != null && chat.getBottomDialog() != null);
        return chat;
    }

    /** The member's own profile, as the server gives it to that member's app. */
    public JsonObject profile(String token) throws IOException {
        return post("api/user_info/getUserInfo", "uid", token).getAsJsonObject("data");
    }

    /** The member's IM client signed in, as that member's app does; answers its session. */
    public String im(String token) throws IOException {
        String id = profile(token).get("id").getAsString();
        String sig = post("api/tencent_im/getSignIm", "uid", token).get("data").getAsString();
        return post("api/im/login", "userID", id, "userSig", sig).getAsJsonObject("data").get("session").getAsString();
    }

    /** A form post to the server; answers its envelope. */
    public JsonObject post(String api, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.host() + api).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * The newest alert on screen (the app's message box, whose confirm button is negative_button),
     * or null; wait dialogs that come and go around it are passed over.
     */
    public static Dialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.negative_button) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Answers the photo picker that the app has opened with this picture, as the picker's screen
     * does once the user has chosen it (and cut it, where the app asked for cropping): the app's
     * compress engine runs on a picture (not on a video), then the app's result listener hears it.
     */
    public static void pick(java.io.File picture) {
        com.luck.picture.lib.config.SelectorConfig config =
                com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig();
        boolean video = picture.getName().endsWith(".mp4");
        com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(
                picture.getPath(), video ? "video/mp4" : "image/png");
        media.setRealPath(picture.getPath());
        if (config.cropFileEngine != null) {
            media.setCut(true);
            media.setCutPath(picture.getPath());
        }
        if (config.compressFileEngine != null && !video) {
            config.compressFileEngine.onStartCompress(ChatApp.getApp(),
                    new java.util.ArrayList<>(List.of(android.net.Uri.fromFile(picture))), (source, compressed) -> media.setCompressPath(compressed));
        }
        config.onResultCallListener.onResult(new java.util.ArrayList<>(List.of(media)));
    }

    /**
     * The device's microphone allowed and its shared storage present, where the app keeps its
     * recordings (tests that record also take the Microphone shadow).
     */
    public static void microphone() {
        shadowOf(ChatApp.getApp()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** A picture file (one of the server's placeholders), as a photo in the gallery. */
    public static java.io.File photo() throws IOException {
        java.io.File file = java.io.File.createTempFile("photo", ".png");
        try (java.io.InputStream in = ChatServer.class.getResourceAsStream("/server/gifts/rose.png")) {
            java.nio.file.Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    /** The shown screen of this type on the activity, once its view is there, or null. */
    public static <T extends androidx.fragment.app.Fragment> T screen(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .filter(f -> f.getView() != null).findFirst().orElse(null);
    }

    /** The first shown view under root that passes the test, or null. */
    public static View findView(View root, java.util.function.Predicate<View> test) {
        if (root.isShown() && test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findView(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under root whose text is this, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the IM service, which the main screen binds and Android creates; it ends with the session. */
    public void startImService() {
        imService = Robolectric.buildService(ChatAppService.class).create();
    }

    /** Ends the session; the app's static state goes back to a new process's. */
    @Override
    public void close() {
        if (imService != null) imService.destroy();
        // Signed out of IM, waiting for the answer: the IM client answers in order, so what the app
        // asked before (a service's sign-out, after which it leaves the IM listeners) is done too.
        boolean[] out = {false};
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                out[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
                out[0] = true;
            }
        });
        await(() -> out[0]);
        AppManager screens = AppManager.getInstance();
        while (screens.currentActivity() != null) {
            // Destroyed as Android would, so that their fragments leave the event bus.
            Activity screen = screens.currentActivity();
            if (!screen.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            }
            screens.finishActivity(screen);
        }
        Constants.isLogin = false;
        Constants.UID = "";
        ChatApi.instance = null;
        HttpUtils.getInstance(ChatApp.getApp()).destroy();
        server.stop();
        System.clearProperty(ApiServerConfig.HOST_PROPERTY);
    }
}
