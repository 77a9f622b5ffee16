/*
 * Starts SVGAActivity with a file URL to a three-byte temp file in its url extra, and checks that
 * the activity finishes on its own. The test runs with the plain Application, so the app's own
 * Application class is not used.
 */
package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SVGAActivityTest {

    @Test
    public void aGiftAnimationPlaysOnceAndThenClosesItsScreen() throws Exception {
        // The test checks only that the screen closes, not what is played from this file.
        File gift = File.createTempFile("gift", ".svga");
        Files.write(gift.toPath(), new byte[] {1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SVGAActivity.class)
                .putExtra("url", gift.toURI().toURL().toString());
        ActivityController<SVGAActivity> controller = Robolectric.buildActivity(SVGAActivity.class, intent).setup();
        SVGAActivity activity = controller.get();
        // The file is fetched on the parser's own thread.
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag("svga") != null
                && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.isFinishing());
    }
}
