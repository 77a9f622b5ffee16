package com.lordalia.chatproject.facebeauty;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.facebeauty.data.FaceBeautyDataFactory;
import com.lordalia.chatproject.start.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The beauty camera's panel: the skin tab, and a face-shape item set from its bar. */
@RunWith(RobolectricTestRunner.class)
public class FaceBeautyActivityTest {
    @Test
    public void theSkinTabBeforeAnyItemAndACentredItemKeepTheirValues() {
        FaceBeautyActivity beauty = Robolectric.buildActivity(FaceBeautyActivity.class).setup().get();
        View root = beauty.getWindow().getDecorView();
        // 美肤 before any item is chosen changes nothing.
        root.findViewById(R.id.tv_item_1).performClick();
        // A centred item (额头, neutral at 0.5) keeps its value when chosen, and the bar sets it over its whole range.
        ((RadioButton) root.findViewById(R.id.tv_item_2)).setChecked(true);
        RecyclerView items = root.findViewById(R.id.rv_beauty_list);
        AppSession.await(() -> AppSession.findText(items, "额头") != null);
        View forehead = AppSession.findText(items, "额头");
        while (forehead.getParent() != items) forehead = (View) forehead.getParent();
        forehead.performClick();
        // The factory is read from the activity's private field by its name, so renaming that
        // field breaks this test only when it runs.
        FaceBeautyDataFactory data = org.robolectric.util.ReflectionHelpers.getField(beauty, "faceBeautyDataFactory");
        assertEquals(0.5, data.getParamIntensity("intensity_forehead"), 0.001);
        android.widget.SeekBar bar = root.findViewById(R.id.seek_fun);
        // Progress 50 must give 1.0, twice the item's neutral 0.5, so the bar must not start the
        // centred item from zero.
        bar.setProgress(50);
        assertEquals(1.0, data.getParamIntensity("intensity_forehead"), 0.001);
    }
}
