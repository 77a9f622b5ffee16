package helper;

import android.app.Activity;

import java.util.List;

import app.helper.ResultCallback3;

/**
 * The answer to a permission request, for the screen that asked: granted goes to onSuccess with
 * the permissions, refused to onFailed with the ones refused. Nothing is delivered once the
 * activity is finishing.
 */
public class PermissionCallback {
    private final Activity activity;
    private final ResultCallback3<String> callback;

    public PermissionCallback(Activity activity, ResultCallback3<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onGranted(List<String> permissions) {
        // Sent as one comma-joined string: [CAMERA, RECORD_AUDIO] becomes "CAMERA,RECORD_AUDIO",
        // and an empty list becomes "".
        if (!activity.isFinishing()) callback.onSuccess(String.join(",", permissions));
    }

    public void onDenied(List<String> permissions) {
        // Once the activity is finishing, the refusal is dropped.
        if (!activity.isFinishing()) callback.onFailed("权限被拒绝：" + String.join(",", permissions));
    }
}
