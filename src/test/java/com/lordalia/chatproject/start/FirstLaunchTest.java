package com.lordalia.chatproject.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.LoginActivity;
import com.lordalia.chatproject.activity.LoginSmsActivity;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.activity.SplashActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.fragment.TabMainFragment;
import com.lordalia.chatproject.fragment.personal.CompleteUserInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A first launch, from the launcher to the tab host, and a launch whose consent is declined. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = new AppSession(false);
    }

    @After
    public void tearDown() {
        session.close();
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs what the splash screen posted, so the consent dialog is on screen when launch
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void consentSmsLoginAndACompletedProfileReachTheTabs() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_tv_postive).performClick();
        // getNextStartedActivity also removes the intent it returns, so each started intent can be
        // read only once.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.tv_other_way).performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A new member signs in, so the main screen opens on the profile form rather than the
        // tabs, as the next assertion checks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, session.signIn("13812345671")).setup().get();
        AppSession.await(() -> main.findViewById(R.id.nickname) != null);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CompleteUserInfoFragment));
        ((EditText) main.findViewById(R.id.nickname)).setText("小雨");
        // No birthday set yet: the picker opens (at the end of its range) and its date is taken.
        main.findViewById(R.id.birthday_box).performClick();
        // Waits until the picker's confirm button is shown before taking its date.
        AppSession.await(() -> main.findViewById(R.id.btnSubmit) != null && main.findViewById(R.id.btnSubmit).isShown());
        main.findViewById(R.id.btnSubmit).performClick();
        assertEquals("2005-05-10", ((android.widget.TextView) main.findViewById(R.id.birthday)).getText().toString());
        // The avatar comes from the server's pool; a submit before it has come is refused with a toast.
        AppSession.await(() -> {
            // Each round clicks submit, and a round that adds no toast means the click was
            // accepted, so the wait ends on the first accepted submit.
            int toasts = ShadowToast.shownToastCount();
            main.findViewById(R.id.tv_submit).performClick();
            return ShadowToast.shownToastCount() == toasts;
        });
        // The accepted submit ends in the app's message box, and clicking its confirm button
        // starts the next screen.
        AppSession.await(() -> AppSession.alert() != null);
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        // The intent is taken now, right after the confirm click that started it, and before the
        // profile is fetched again.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The member's profile is fetched again after the answer.
        AppSession.await(() -> "小雨".equals(ChatApp.getApp().getUser_2().getNickname()));
        // The registration bonus that the home popup announces is credited, as bonus coins.
        assertEquals(50, Double.parseDouble(ChatApp.getApp().getUser_2().getWallet().getZeng_balance()), 0.001);
        // The year comes from the birthday picked above.
        assertEquals(2005, ChatApp.getApp().getUser_2().getYear());

        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The condition is already true, so await only idles the main looper once, letting the tab
        // host's start-up work run.
        AppSession.await(() -> true);
        assertTrue(tabs.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabMainFragment));
    }

    @Test
    public void decliningClosesTheAppAndTheNextLaunchAsksAgain() {
        SplashActivity splash = launch();
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.alert_tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        SplashActivity again = launch();
        // A new dialog, not the one from the first launch, shows that the declined consent was not
        // kept.
        assertNotSame(asked, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.alert_tv_cancel).isShown());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
