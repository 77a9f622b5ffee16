package listener;

import java.util.List;

import upload.FileUploadCallback;

/** What the image picker asks of its screen: show a picture, upload a new one, note a change. */
public interface OnImageBrowserListener {
    void onPickerImageChange();

    void onImageBrowser(List<String> paths, int position);

    /**
     * The callback hears how the upload of that local file ends.
     */
    void onImageUpload(String localPath, FileUploadCallback callback);
}
