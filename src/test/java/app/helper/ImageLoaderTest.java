/*
 * Drives ImageLoader.showImagePreview in a Robolectric activity and inspects the dialog it opens.
 * pager() finds the ViewPager2 in the dialog's view tree. The test then checks the starting page,
 * that a long press shows an AlertDialog, and that the prompt's save button is tied to the page on
 * screen.
 */
package app.helper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {
    /**
     * Depth-first search of the view tree: it answers the first ViewPager2 found, or null when the
     * tree has none.
     */
    private static ViewPager2 pager(View view) {
        if (view instanceof ViewPager2) return (ViewPager2) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager2 found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePreviewOpensOnTheTappedPictureAndALongPressOffersToSaveIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // AppCompat's AlertDialog needs an AppCompat theme on its context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<String> images = List.of("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png");
        ImageLoader.showImagePreview(activity, images, 2, null);
        // Running queued main-thread work lets the dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager2 pager = pager(viewer.getWindow().getDecorView());
        assertNotNull(pager);
        // Index 2 is the third picture, the one asked for.
        assertEquals(2, pager.getCurrentItem());

        // Measuring and laying out the pager makes its RecyclerView create page views; without
        // this the RecyclerView has no children to press.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        // The pager's first child is its inner RecyclerView, whose first child is the page on
        // screen.
        View page = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        page.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AlertDialog);
        assertTrue(prompt.isShowing());

        // Paged back to the second picture, a long press offers to save that one.
        prompt.dismiss();
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A second layout binds the page at position 1 after the jump.
        pager.layout(0, 0, 480, 800);
        ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button's Message is read by reflection from the AlertDialog's controller;
        // its obj is the click listener.
        android.os.Message save = ReflectionHelpers.getField(ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "mAlert"), "mButtonPositiveMessage");
        // Position 1 shows the listener took the page on screen, not the starting index 2.
        assertEquals(1, ((SaveImageClickListener) save.obj).clickState.position);
    }
}
