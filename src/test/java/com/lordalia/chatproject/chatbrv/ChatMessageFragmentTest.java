package com.lordalia.chatproject.chatbrv;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.im.ChatAppService;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The chat screen, opened on another member as the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageFragmentTest {
    private AppSession session;
    private MainActivity main;
    private String peerToken;
    private int peerId;
    private ServiceController<ChatAppService> service;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        peerToken = session.register("13900000011", "小美");
        peerId = session.post("api/user_info/getUserInfo", "uid", peerToken).getAsJsonObject("data").get("id").getAsInt();
        session.register("13900000012", "阿杰");
        main = session.enter("13900000012");
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        session.close();
    }

    /** Opens the chat with the peer and sends a text; answers the peer's view of the history once it has come. */
    private JsonArray send(String text) {
        MemberBean peer = new MemberBean();
        peer.setId(peerId);
        peer.setNickname("小美");
        main.presentFragment(ChatMessageFragment.newInstance(peer));
        AppSession.await(() -> main.findViewById(R.id.search_input) != null);
        ((EditText) main.findViewById(R.id.search_input)).setText(text);
        main.findViewById(R.id.send_button).performClick();
        JsonArray[] history = new JsonArray[1];
        AppSession.await(() -> (history[0] = history()).size() > 0);
        // The row's spinner goes once the message has gone out over IM too.
        AppSession.await(() -> {
            View row = AppSession.findText(main.getWindow().getDecorView(), text);
            while (row != null && row.findViewById(R.id.progress_left) == null) {
                row = (View) row.getParent();
            }
            return row != null && row.findViewById(R.id.progress_left).getVisibility() == View.GONE;
        });
        return history[0];
    }

    private JsonArray history() {
        try {
            return session.post("api/tencent_im/getSmsList", "uid", peerToken,
                    "uids", String.valueOf(ChatApp.getApp().getUser_2().getId())).getAsJsonArray("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSentTextReachesThePeersHistory() throws Exception {
        JsonArray history = send("你好");
        assertEquals("你好", history.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(ChatApp.getApp().getUser_2().getId(), history.get(0).getAsJsonObject().get("uid").getAsInt());
    }

    @Test
    public void aRecalledMessageIsRecalledForThePeerToo() {
        send("发错了");
        View root = main.getWindow().getDecorView();
        AppSession.findText(root, "发错了").performLongClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.findText(sheet, "撤回").performClick();
        AppSession.await(() -> history().get(0).getAsJsonObject().get("isRevoked").getAsInt() == 1);
        AppSession.await(() -> AppSession.findText(root, "发错了") == null);
    }

    @Test
    public void thePeersReplyShowsInTheOpenChat() throws Exception {
        send("你好");
        // The IM service, which the main screen binds and Android creates.
        service = Robolectric.buildService(ChatAppService.class).create();
        // The peer's app answers over IM as this app sent: its own chat payload, from the peer.
        String me = String.valueOf(ChatApp.getApp().getUser_2().getId());
        String sig = session.post("api/tencent_im/getSignIm", "uid", peerToken).get("data").getAsString();
        String peerSession = session.post("api/im/login", "userID", String.valueOf(peerId), "userSig", sig)
                .getAsJsonObject("data").get("session").getAsString();
        JsonObject sent = session.post("api/im/history", "session", peerSession, "userID", me, "count", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject payload = JsonParser.parseString(new String(Base64.getDecoder().decode(sent.get("custom").getAsString()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        payload.addProperty("content", "在的");
        payload.addProperty("uid", peerId);
        payload.addProperty("to_uid", Integer.parseInt(me));
        payload.addProperty("nick", "小美");
        JsonObject reply = new JsonObject();
        reply.addProperty("elemType", 2);
        reply.addProperty("custom", Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)));
        session.post("api/im/send", "session", peerSession, "receiver", me, "message", reply.toString());
        AppSession.await(() -> AppSession.findText(main.getWindow().getDecorView(), "在的") != null);
    }
}
