/*
 * Fetches the PowerManager service and starts a permission request from a fragment with the fixed
 * request code 1431.
 */
package app.compat;

import android.content.Context;
import android.os.PowerManager;

public final class PowerCompat {
    public static Object getPowerManager(Context context) {
        return context.getSystemService(PowerManager.class);
    }

    public static void requestBackgroundPermissions(androidx.fragment.app.Fragment fragment, String[] permissions) {
        fragment.requestPermissions(permissions, 1431);
    }
}
