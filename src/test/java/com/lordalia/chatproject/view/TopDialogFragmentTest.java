/*
 * Drives the search panel: it is shown through the fragment manager, and its age range bar gets a
 * hand-made layout and a single lift event. A name is then typed with spaces around it and the
 * form is submitted. The callback should get exactly one map: "name" trimmed, and "age" as
 * "low,high", where the high end is worked out from the touch position.
 */
package com.lordalia.chatproject.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.heituwangl.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopDialogFragmentTest {
    @Test
    public void searchingSendsTheNameAndTheChosenAgeRange() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        TopDialogFragment panel = new TopDialogFragment();
        List<HashMap<String, String>> searches = new ArrayList<>();
        panel.setCallBack(new TopDialogFragment.onSearchCallBack() {
            @Override
            public void onSearchSubmit(HashMap<String, String> p) {
                // The map is copied, so anything the panel later does to the map it passed cannot
                // change what was recorded.
                searches.add(new HashMap<>(p));
            }

            @Override
            public void onSearchEdit(HashMap<String, String> p) {
            }
        });
        panel.show(activity.getSupportFragmentManager(), "search");
        // Runs the pending fragment transaction on the main looper so the panel's view exists
        // before requireView.
        shadowOf(Looper.getMainLooper()).idle();
        View root = panel.requireView();

        DoubleSlideSeekBar ages = root.findViewById(R.id.doubleslide_age);
        // Nothing measures the bar on screen here, so it is laid out at 440 by 60 pixels by hand.
        // The expected upper age below depends on this width.
        ages.layout(0, 0, 440, 60);
        long now = SystemClock.uptimeMillis();
        // The ages run from 18 to 61 over the track: a tap at the start moves the lower thumb to 18
        // and one past the middle moves the upper thumb down.
        ages.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 30, 0));
        ((EditText) root.findViewById(R.id.edit_query)).setText(" 小鱼 ");
        root.findViewById(R.id.tv_submit).performClick();

        assertEquals(1, searches.size());
        // The spaces typed around the name are expected to be trimmed before the callback.
        assertEquals("小鱼", searches.get(0).get("name"));
        String[] range = searches.get(0).get("age").split(",");
        assertEquals("18", range[0]);
        // The thumb is taken as 10dp, and the usable track is the width less one thumb at each
        // end. For example, at density 1: (300 - 10) / (440 - 20) * 43 ≈ 29.69, plus 18 gives
        // 47.69, which rounds to "48".
        float thumb = 10 * ages.getResources().getDisplayMetrics().density;
        assertEquals(String.valueOf(Math.round(18 + (300 - thumb) / (440 - 2 * thumb) * 43)), range[1]);
    }
}
