/*
 * Checks CountTimeCount on a plain TextView with a 60-second count. It is finished before start,
 * locked with a countdown text while running, and clickable again with a resend text once done.
 */
package com.lordalia.chatproject.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountTimeCountTest {
    @Test
    public void theGetCodeButtonIsLockedWhileCountingAndOffersAResendAfter() {
        Application app = RuntimeEnvironment.getApplication();
        TextView button = new TextView(app);
        CountTimeCount count = new CountTimeCount(app, button, 60000L);
        assertTrue(count.isFinish());

        count.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(count.isFinish());
        assertFalse(button.isClickable());
        assertTrue(button.getText().toString().endsWith(")后重新获取"));

        // Advancing the looper's clock 60 s more, 61 s in all, takes the count past its 60000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(count.isFinish());
        assertTrue(button.isClickable());
        assertEquals("重新发送", button.getText().toString());
    }
}
