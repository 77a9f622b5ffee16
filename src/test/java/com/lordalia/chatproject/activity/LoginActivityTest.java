/*
 * Runs LoginActivity under Robolectric with RichAuth's phone number set through a system property.
 * One test shows that a refused number leaves the activity without starting another, while an
 * accepted number opens MainActivity. The other test starts with a saved but unknown token and
 * checks that the login form and its SMS link appear. The property is cleared after each test so
 * it does not reach later tests.
 */
package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.start.AppSession;
import com.rich.oauth.core.RichAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.helper.PreferenceUtils;

/** One-click sign-in: the carrier's number (the stand-in's setting) signs in, or is refused on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
    }

    @After
    public void tearDown() {
        System.clearProperty(RichAuth.PHONE_SETTING);
        session.close();
    }

    @Test
    public void theCarriersNumberSignsInAndARefusedOneStaysOnLogin() {
        // This first number is refused, so the only visible results are the failure toast and no
        // started activity.
        System.setProperty(RichAuth.PHONE_SETTING, "10086");
        LoginActivity refused = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppSession.await(() -> "一键登录失败，请使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).getNextStartedActivity());

        System.setProperty(RichAuth.PHONE_SETTING, "13812340000");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued so getNextStartedActivity below can
        // still read it.
        AppSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedSignInTheServerRefusesShowsTheFormWithItsLinks() {
        // The app's own start signs in by itself with a saved sign-in.
        Constants.isAutoLogin = true;
        System.setProperty(RichAuth.PHONE_SETTING, "10086");
        // A token the server never issued, so the automatic sign-in fails and the form is shown.
        PreferenceUtils.putString("uid", "a-token-the-server-never-gave");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View smsLink = login.findViewById(R.id.tv_other_way);
        // The SMS link's parent becomes visible once the form is shown; the tap then starts
        // LoginSmsActivity.
        AppSession.await(() -> ((View) smsLink.getParent()).getVisibility() == View.VISIBLE);
        smsLink.performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
