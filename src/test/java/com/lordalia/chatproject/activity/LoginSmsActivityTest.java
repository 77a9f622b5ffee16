/*
 * Covers SMS sign-in through LoginSmsActivity against the test server. The first test signs in
 * through session.signIn and checks that the result reaches the app's shared state: the saved uid
 * preference, the ChatApp user, the Constants flags and push id, and the cid stored on the server.
 * The second test types a code certain to differ from the one the server sent and checks that the
 * app stays on the form. It then starts a new activity with an unknown saved token and expects the
 * form again.
 */
package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.heituwangl.www.R;

import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.helper.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginSmsActivityTest {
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
    public void theCodeThatTheServerSendsLogsInAndOpensTheMainScreen() {
        // signIn returns the intent the login started, which must point at MainActivity.
        Intent next = session.signIn("13812345678");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.UID, PreferenceUtils.get("", "uid"));
        assertEquals("13812345678", ChatApp.getApp().getUser_2().getPhone());
        assertEquals(true, Constants.isLogin);
        // The push client id that the Getui stand-in made reached the app's push service, and the server.
        String cid = com.igexin.sdk.PushManager.getInstance().getClientid(ChatApp.getApp());
        assertEquals(cid, Constants.PushCid);
        // The server may learn the cid after sign-in finishes, so the profile is polled until its
        // cid field matches.
        AppSession.await(() -> {
            try {
                return session.profile(Constants.UID).has("cid") && cid.equals(session.profile(Constants.UID).get("cid").getAsString());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aWrongCodeOrAnUnknownSavedSignInIsRefusedOnTheForm() {
        LoginSmsActivity activity = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_login_sms_edit_phone)).setText("13812345678");
        activity.findViewById(R.id.activity_login_sms_tv_get_code).performClick();
        // Waits until the server has recorded a code for this number, so the request is known to
        // have reached it.
        AppSession.await(() -> session.server.lastSmsCode("13812345678") != null);
        // Picks a code certain to differ from the real one: if the server sent 0000 the test types
        // 1111, otherwise 0000.
        String wrong = session.server.lastSmsCode("13812345678").equals("0000") ? "1111" : "0000";
        ((EditText) activity.findViewById(R.id.activity_login_sms_edit_sms_code)).setText(wrong);
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.activity_login_sms_tv_login).performClick();
        AppSession.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no activity and leaves the login flag false.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Constants.isLogin);

        // A sign-in saved on the device that the server no longer knows shows the form again.
        PreferenceUtils.putString("uid", "a-token-the-server-never-gave");
        LoginSmsActivity again = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        AppSession.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The phone field's parent being visible means the form is showing rather than being
        // skipped.
        assertEquals(View.VISIBLE, ((View) again.findViewById(R.id.activity_login_sms_edit_phone).getParent()).getVisibility());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
