package com.lordalia.chatproject.chatbrv;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat screen, opened on another member as the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageFragmentTest {
    private AppSession session;
    private MainActivity main;
    private String peerToken;
    private int peerId;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        peerToken = session.register("13900000011", "小美");
        peerId = session.post("api/user_info/getUserInfo", "uid", peerToken).getAsJsonObject("data").get("id").getAsInt();
        session.register("13900000012", "阿杰");
        main = Robolectric.buildActivity(MainActivity.class, session.signIn("13900000012")).setup().get();
        AppSession.await(() -> true);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aSentTextReachesThePeersHistory() throws Exception {
        MemberBean peer = new MemberBean();
        peer.setId(peerId);
        peer.setNickname("小美");
        main.presentFragment(ChatMessageFragment.newInstance(peer));
        AppSession.await(() -> main.findViewById(R.id.search_input) != null);
        ((EditText) main.findViewById(R.id.search_input)).setText("你好");
        main.findViewById(R.id.send_button).performClick();
        int me = ChatApp.getApp().getUser_2().getId();
        JsonArray[] history = new JsonArray[1];
        AppSession.await(() -> {
            try {
                history[0] = session.post("api/tencent_im/getSmsList", "uid", peerToken, "uids", String.valueOf(me))
                        .getAsJsonArray("data");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return history[0].size() > 0;
        });
        assertEquals("你好", history[0].get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(me, history[0].get(0).getAsJsonObject().get("uid").getAsInt());
    }
}
