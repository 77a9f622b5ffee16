package util;

import android.os.Build;

/** Facts about the device that playback depends on. */
public final class DeviceInfo {
    /**
     * Read once when the class loads; it never changes while running.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
