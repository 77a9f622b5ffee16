package com.lordalia.chatproject.fragment.personal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another member's profile, as the home list's head opens it. */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailsFragmentTest {
    private AppSession session;
    private MainActivity main;
    private String peerToken;
    private int peerId;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        peerToken = session.register("13900000031", "小美");
        peerId = session.post("api/user_info/getUserInfo", "uid", peerToken).getAsJsonObject("data").get("id").getAsInt();
        session.register("13900000032", "阿杰");
        main = session.enter("13900000032");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void followingTogglesTheButtonAndMakesMeAFanUntilUnfollowed() throws Exception {
        PersonDetailsFragment details = PersonDetailsFragment.newInstance(String.valueOf(peerId));
        main.presentFragment(details);
        // The profile has come (its name shows) before the button is tapped.
        AppSession.await(() -> details.getView() != null && AppSession.findText(details.requireView(), "小美") != null
                && "关注".contentEquals(((TextView) details.requireView().findViewById(R.id.tv_gz)).getText()));
        TextView follow = details.requireView().findViewById(R.id.tv_gz);
        // Taps closer than a second apart count once.
        follow.performClick();
        follow.performClick();
        AppSession.await(() -> "已关注".contentEquals(follow.getText()));
        JsonArray fans = session.post("api/user_info/getFensi", "uid", peerToken).getAsJsonArray("data");
        assertEquals(1, fans.size());

        Thread.sleep(1000);
        follow.performClick();
        AppSession.await(() -> "关注".contentEquals(follow.getText()));
        assertEquals(0, session.post("api/user_info/getFensi", "uid", peerToken).getAsJsonArray("data").size());
    }
}
