/*
 * Shows the bottom list dialog with two rows and a title. Its RecyclerView is laid out by hand so
 * that rows exist, then the test checks the row count, the title and the second row's text.
 * Clicking that row should pass its text to the listener and close the dialog.
 */
package com.lordalia.chatproject.view.bottomdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.heituwangl.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomBottomListDialogTest {

    @Test
    public void choosingARowHandsItsTextToTheListenerAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> picked = new ArrayList<>();
        CustomBottomListDialog sheet = new CustomBottomListDialog(activity, Arrays.asList("拍照", "从相册选择"));
        sheet.setOnItemClickListener(picked::add);
        sheet.setTitle("上传头像");
        sheet.show();
        // The sheet creates its own Dialog, so the test takes it from Robolectric's record of the
        // most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // A RecyclerView creates its row views only during layout. Without this measure and
        // layout, getChildAt(1) below would have no view to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        // Flushes any work posted to the main looper so the rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("上传头像", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("从相册选择", ((TextView) second.findViewById(R.id.tv_item)).getText().toString());
        assertTrue(dialog.isShowing());

        // One click should both report the row's text and dismiss the dialog, as the two
        // assertions after it check.
        second.performClick();
        assertEquals(Arrays.asList("从相册选择"), picked);
        assertFalse(dialog.isShowing());
    }
}
