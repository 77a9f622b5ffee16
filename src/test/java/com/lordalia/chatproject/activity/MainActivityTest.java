package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.fragment.TabMainFragment;
import com.lordalia.chatproject.fragment.personal.CompleteUserInfoFragment;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aNewUserWithoutAnAvatarCompletesTheProfileFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, session.signIn("13812345670")).setup().get();
        AppSession.await(() -> true);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CompleteUserInfoFragment));
    }

    @Test
    public void completingTheProfileWithTheOfferedAvatarOpensTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, session.signIn("13812345671")).setup().get();
        AppSession.await(() -> main.findViewById(R.id.nickname) != null);
        ((EditText) main.findViewById(R.id.nickname)).setText("小雨");
        // The avatar comes from the server's pool; submitting before it has come is refused.
        AppSession.await(() -> {
            main.findViewById(R.id.tv_submit).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("小雨", ChatApp.getApp().getUser_2().getNickname());

        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppSession.await(() -> true);
        assertTrue(tabs.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabMainFragment));
    }
}
