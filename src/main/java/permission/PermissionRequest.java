/*
 * Collects permission names through chained addPermission calls, then request checks each one
 * against the activity. If none is missing, the callback hears at once. Otherwise a view-less
 * Asker fragment is attached and asks only for the missing ones. Its result handler removes the
 * fragment and reports either success or the refused names.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import helper.PermissionCallback;

/**
 * Asks the user for the permissions that the activity does not hold yet; those already granted
 * are not asked again. The question is put by a view-less fragment of the activity.
 */
public final class PermissionRequest {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(activity, p)) missing.add(p);
        }
        // This also covers an empty list: onGranted is then called with no names, and no fragment
        // is added.
        if (missing.isEmpty()) {
            // The fast path passes the whole list, including permissions that were already held
            // and any duplicates added twice.
            callback.onGranted(permissions);
            return;
        }
        Asker asker = new Asker();
        asker.callback = callback;
        // commitNow attaches the fragment before the next line runs, because
        // Fragment.requestPermissions throws if the fragment is not attached to an activity.
        activity.getSupportFragmentManager().beginTransaction().add(asker, "permission-request").commitNow();
        asker.requestPermissions(missing.toArray(new String[0]), Asker.REQUEST_CODE);
    }

    /** The fragment that puts the question and hears the answer. */
    public static final class Asker extends Fragment {
        static final int REQUEST_CODE = 1434;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            // The fragment is removed before the callback runs, so each Asker serves one answer.
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            List<String> granted = new ArrayList<>();
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : refused).add(permissions[i]);
            }
            // Here onGranted gets only the names that were asked and then granted, not those
            // already held. onDenied gets only the refused names, not any granted alongside them.
            if (refused.isEmpty()) callback.onGranted(granted);
            else callback.onDenied(refused);
        }
    }
}
