/*
 * Builds the image picker view in an activity and feeds it gallery results. It records which
 * pictures are browsed and keeps each upload callback the view hands out. The tests then finish
 * uploads by hand to check which pictures keep a URL and what status each holds. They also lay out
 * the list to check that tapping a failed picture removes it, while tapping another opens the
 * viewer.
 */
package com.elbebex.multiimagepicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import callback.GalleryResultListener;
import listener.OnImageBrowserListener;
import upload.FileUploadCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultipleImagePickerViewTest {
    private final List<FileUploadCallback> uploads = new ArrayList<>();
    private final List<String> browsed = new ArrayList<>();

    private MultipleImagePickerView picker() {
        // The system starts the manifest's provider with the process; it keeps the application.
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.heituwangl.www.utilcode.fileprovider";
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(info);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultipleImagePickerView picker = new MultipleImagePickerView(activity, null);
        activity.setContentView(picker);
        // The listener only records into the test's lists, so no real upload or viewer runs.
        picker.init(activity, true, new OnImageBrowserListener() {
            @Override
            public void onPickerImageChange() {
            }

            @Override
            public void onImageBrowser(List<String> paths, int position) {
                browsed.add(paths.get(position));
            }

            @Override
            public void onImageUpload(String localPath, FileUploadCallback callback) {
                // Callbacks are kept in pick order, so a test can end a chosen upload later.
                uploads.add(callback);
            }
        });
        return picker;
    }

    /**
     * Path and real path are set to the same string, so the result does not depend on which one
     * the view reads.
     */
    private static ArrayList<LocalMedia> picks(String... paths) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(path);
            list.add(media);
        }
        return list;
    }

    @Test
    public void pickedPicturesUploadAndOnlyUploadedOnesAreKept() {
        MultipleImagePickerView picker = picker();
        // Two picks start two uploads, and neither has finished when the counts are checked.
        new GalleryResultListener(picker).onResult(picks("/sdcard/a.jpg", "/sdcard/b.jpg"));
        assertEquals(2, uploads.size());
        assertEquals(2, picker.getPickImages().size());
        // One cell is left for the add button while fewer than maxNum are picked.
        assertEquals(3, picker.adapter.getItemCount());

        uploads.get(0).onUploadSuccess("http://127.0.0.1/files/a.jpg");
        uploads.get(1).onUploadFail();
        // Only the successful upload's address is listed, while the failed picture stays in the
        // pick list.
        assertEquals(List.of("http://127.0.0.1/files/a.jpg"), picker.getPickImageUrls());
        // The test expects status 1 after a successful upload and status 2 after a failed one.
        assertEquals(1, picker.getPickImages().get(0).status);
        assertEquals(2, picker.getPickImages().get(1).status);
    }

    @Test
    public void tappingAFailedPictureRemovesItAndTappingAnotherOpensTheViewer() {
        MultipleImagePickerView picker = picker();
        new GalleryResultListener(picker).onResult(picks("/sdcard/a.jpg", "/sdcard/b.jpg"));
        uploads.get(1).onUploadFail();
        // Measuring and laying out by hand makes the RecyclerView create its item views, so they
        // can be found by position.
        picker.recyclerView.measure(0, 0);
        picker.recyclerView.layout(0, 0, 1000, 1000);

        View first = picker.recyclerView.getLayoutManager().findViewByPosition(0);
        first.performClick();
        assertEquals(List.of("/sdcard/a.jpg"), browsed);

        View failed = picker.recyclerView.getLayoutManager().findViewByPosition(1);
        // Tapping the failed cell removes it from the picks and does not browse; browsed still
        // holds only the first cell's path.
        failed.performClick();
        assertEquals(1, picker.getPickImages().size());
        assertEquals("/sdcard/a.jpg", picker.getPickImages().get(0).path);
    }
}
