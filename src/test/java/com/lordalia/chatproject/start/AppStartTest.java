/*
 * Launches SplashActivity on a first run, with the session created without consent, and checks
 * that the privacy dialog is showing. It saves a picture of the screen with the dialog over it,
 * then agrees and follows the started intent to LoginActivity. Native graphics mode makes the
 * views draw real pixels into the bitmap that save writes.
 */
package com.lordalia.chatproject.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.content.Intent;
import android.os.Looper;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.LoginActivity;
import com.lordalia.chatproject.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;


/**
 * The app from its launcher, with ChatApp as the manifest names it, against the stand-in server.
 * The first screen is saved as a picture, to the file that {@code chat.start.picture} names
 * (target/start.png unless set).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = new AppSession(false);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theLauncherAsksForConsentAndAgreeingOpensLogin() throws IOException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets work that the splash screen posted to the main looper run before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        save(splash.get().getWindow().getDecorView(), privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.alert_tv_postive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Opens the login screen from that same intent and idles so its start-up work runs; the
        // test fails if either step throws.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(View screen, View dialog) throws IOException {
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        // Dims the screen under the dialog with black at alpha 0x99, which is 153 of 255, about
        // 60%.
        canvas.drawARGB(0x99, 0, 0, 0);
        // Centres the dialog: a 1080-wide screen and a 960-wide dialog shift it right by (1080 -
        // 960) / 2 = 60, and the same is done vertically.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        try (OutputStream out = new FileOutputStream(System.getProperty("chat.start.picture", "target/start.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
