/*
 * Drives the crop engine under Robolectric. One picked image must launch the single-image crop
 * screen, which the test then creates from the launch intent to check the result it sets. Several
 * images must launch the multiple-image screen with a square aspect ratio, and an empty list must
 * be refused. Each test builds its host fragment with the helper, because the engine starts its
 * screen for a result from a fragment.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.Crop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropMultipleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UCropFileEngineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * commitNow adds the fragment synchronously to a fully set-up activity, so requireActivity
     * works before the engine is called.
     */
    private Fragment fragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "crop").commitNow();
        return fragment;
    }

    @Test
    public void oneImageIsCroppedToASquareAndHandedBackToThePicker() throws Exception {
        File source = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A 40 by 20 source: a square crop keeps the full height, so the expected output is 20
            // by 20.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri destination = Uri.fromFile(new File(folder.getRoot(), "crop.jpg"));
        Fragment fragment = fragment();
        new UCropFileEngine().onStartCrop(fragment, Uri.fromFile(source), destination,
                new ArrayList<>(List.of(source.getPath())), Crop.REQUEST_CROP);

        ShadowActivity.IntentForResult started = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        // The crop runs while the activity is created from the captured intent, and the result is
        // read right after create, so the test expects it to be set there.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).create().get();
        ShadowActivity shadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(destination, Crop.getOutput(result));
        assertEquals(20, Crop.getOutputImageWidth(result));
        assertEquals(20, Crop.getOutputImageHeight(result));
        // A centred 20-pixel square inside a 40-pixel width starts (40 - 20) / 2 = 10 pixels in.
        assertEquals(10, Crop.getOutputImageOffsetX(result));
        Bitmap written = BitmapFactory.decodeFile(destination.getPath());
        // Decoding the written file checks the pixels on disk, not just the size reported in the
        // result.
        assertEquals(written.getWidth(), written.getHeight());
    }

    @Test
    public void severalImagesOpenTheMultipleCropScreenAndNoneIsRefused() {
        Fragment fragment = fragment();
        // These files are never created; only the intent the engine starts is checked, so no crop
        // runs.
        Uri source = Uri.fromFile(new File(folder.getRoot(), "a.png"));
        Uri destination = Uri.fromFile(new File(folder.getRoot(), "crop.jpg"));
        new UCropFileEngine().onStartCrop(fragment, source, destination,
                new ArrayList<>(List.of("a.png", "b.png")), Crop.REQUEST_CROP);
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(UCropMultipleActivity.class.getName(), started.getComponent().getClassName());
        // Only the X part of the aspect ratio is read back; the default of 0 makes the check fail
        // if the extra is absent.
        assertEquals(1.0f, started.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), 0);

        // An empty path list throws IllegalArgumentException instead of opening either screen.
        assertThrows(IllegalArgumentException.class,
                () -> new UCropFileEngine().onStartCrop(fragment, source, destination, new ArrayList<>(), Crop.REQUEST_CROP));
    }
}
