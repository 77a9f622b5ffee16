/*
 * Signs in a registered user, opens SettingsFragment and taps its log-out view. It then checks
 * that the sign-in state is cleared: the login flag, the saved uid preference and the ChatApp
 * user. Finally it checks that MainActivity finishes and starts either the login or the splash
 * screen.
 */
package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Settings.SettingsFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helper.PreferenceUtils;

/** Logging out from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        session.register("13900000041", "阿杰");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void loggingOutForgetsTheSessionAndStartsTheAppAgain() {
        MainActivity main = session.enter("13900000041");
        SettingsFragment settings = new SettingsFragment();
        main.presentFragment(settings);
        AppSession.await(() -> settings.getView() != null);
        settings.requireView().findViewById(R.id.log_out).performClick();
        AppSession.await(() -> true);

        assertFalse(Constants.isLogin);
        assertEquals("", PreferenceUtils.get("", "uid"));
        assertNull(ChatApp.getApp().getUser_2());
        assertTrue(main.isFinishing());
        // Either start screen passes, so the check holds whichever one the log-out opens; the
        // intent's text becomes the failure message.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(started.toString(), started.getComponent().getClassName().endsWith("LoginActivity")
                || started.getComponent().getClassName().endsWith("SplashActivity"));
    }
}
