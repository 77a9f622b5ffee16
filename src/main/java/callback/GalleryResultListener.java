/*
 * Turns the gallery's results into picker cells and starts each cell's upload. onResult first
 * builds every item, shows them all with one setData call and tells the change listener. Only then
 * does it start the uploads, so each callback can find its cell by id. Without a change listener,
 * the cells are shown but nothing is uploaded.
 */
package callback;

import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.UUID;

import media.MediaItem;
import upload.FileUploadCallback;

/**
 * The gallery's picks join the picker as uploading cells (status 3); each is handed to the
 * screen to upload, and its cell turns uploaded (1) with the server's address, or failed (2).
 */
public final class GalleryResultListener implements OnResultCallbackListener<LocalMedia> {
    private final MultipleImagePickerView pickerView;

    public GalleryResultListener(MultipleImagePickerView pickerView) {
        this.pickerView = pickerView;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        ArrayList<MediaItem> picked = new ArrayList<>();
        for (LocalMedia media : result) {
            MediaItem item = new MediaItem();
            // A random id, not the path, identifies the cell, so picking the same file twice still
            // gives two cells the callbacks can tell apart.
            item.id = UUID.randomUUID().toString();
            item.path = media.getRealPath();
            item.fallbackPath = media.getPath();
            // Until an upload succeeds, the cell's address is the local file.
            item.url = item.path;
            item.status = 3;
            picked.add(item);
        }
        pickerView.setData(picked);
        if (pickerView.changeListener == null) return;
        pickerView.changeListener.onPickerImageChange();
        for (MediaItem item : picked) {
            pickerView.changeListener.onImageUpload(item.path, new FileUploadCallback() {
                @Override
                public void onUploadSuccess(String url) {
                    MultipleImagePickerView.updateImage(pickerView, item.id, url, 1);
                }

                @Override
                public void onUploadFail() {
                    // On failure the cell keeps the local path, so it still shows the picked
                    // image.
                    MultipleImagePickerView.updateImage(pickerView, item.id, item.path, 2);
                }
            });
        }
    }

    /**
     * A closed gallery leaves the picker unchanged.
     */
    @Override
    public void onCancel() {
    }
}
