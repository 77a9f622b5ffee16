/*
 * Receives the picture selector's result and forwards one file path to a SuccessListener: the
 * cropped path when useCutPath is set, otherwise the real path. Only the first item is used. A
 * null or empty result and a cancel reach no listener.
 */
package app.helper;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public final class ImageResultCallback implements OnResultCallbackListener<LocalMedia> {

    public final boolean useCutPath;
    public final UserHelper.SuccessListener callback;

    public ImageResultCallback(boolean useCutPath, UserHelper.SuccessListener callback) {
        this.useCutPath = useCutPath;
        this.callback = callback;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            if (useCutPath) {
                callback.success(result.get(0).getCutPath());
            } else {
                callback.success(result.get(0).getRealPath());
            }
        }
    }
}
