/*
 * request answers success at once, on the calling thread, when the permission is already held.
 * Otherwise it adds a fragment with no view to the activity and asks through that fragment. The
 * result comes back to the fragment, which removes itself and then reports success with the
 * permission, or failure.
 */
package helper;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the fine location permission: granted already, or granted now, answers success;
 * refused answers failure. The question is asked by a view-less fragment of the activity.
 */
public final class LocationPermissionHelper extends Fragment {
    private static final int REQUEST_CODE = 1433;
    private ResultListener<String> listener;

    public static void request(FragmentActivity activity, ResultListener<String> listener) {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onSuccess(permission);
            return;
        }
        LocationPermissionHelper fragment = new LocationPermissionHelper();
        fragment.listener = listener;
        // commitNow attaches the fragment before the next line runs. requestPermissions needs an
        // attached fragment, and a plain commit would run too late.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "location-permission").commitNow();
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        // The fragment removes itself before reporting, whatever the answer.
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // An instance without a listener, such as one the framework re-creates, only removes
        // itself.
        if (listener == null) return;
        // An empty result array, as when the request is interrupted, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onSuccess(permissions[0]);
        } else {
            listener.onFailed("location permission refused");
        }
    }
}
