/*
 * Feeds touch events straight into PressedView's onTouch and records the order in which its
 * PressCallback is called. The first press is released near where it started, and the second
 * slides up before it is released.
 */
package com.lordalia.chatproject.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PressedViewTest {
    private static MotionEvent at(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; x stays at 10 and only y changes.
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    @Test
    public void releasingSendsTheRecordingAndReleasingAfterSlidingUpCancelsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        PressedView button = new PressedView(activity);
        button.layout(0, 0, 300, 50);
        List<String> calls = new ArrayList<>();
        button.setCallback(new PressedView.PressCallback() {
            @Override
            public void onCancelRecord() {
                calls.add("cancel");
            }

            @Override
            public void onStartRecord() {
                calls.add("start");
            }

            @Override
            public void onStopRecord() {
                calls.add("stop");
            }
        });

        button.onTouch(button, at(MotionEvent.ACTION_DOWN, 500));
        // Released 20 above the press, which is less than the 50-high button laid out above, so
        // the recording is sent.
        button.onTouch(button, at(MotionEvent.ACTION_UP, 480));
        // A slide up of at least the button's height cancels.
        button.onTouch(button, at(MotionEvent.ACTION_DOWN, 500));
        button.onTouch(button, at(MotionEvent.ACTION_MOVE, 430));
        button.onTouch(button, at(MotionEvent.ACTION_UP, 430));
        assertEquals(List.of("start", "stop", "start", "cancel"), calls);
    }
}
