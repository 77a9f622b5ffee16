package dexpatch;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MultiDex's install step: a VM of version 2.1 or later (ART) loads every dex of the APK itself;
 * an older one has the APK's secondary dex files patched in, once per APK.
 */
public final class MultiDexSupport {
    public static final HashSet<File> installedApks = new HashSet<>();
    /**
     * Worked out once, when the class loads.
     */
    public static final boolean vmSupportsMultiDex = isVMMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexSupport() {
    }

    static boolean isVMMultidexCapable(String version) {
        // Takes the first "digits.digits" in the version. A null version is treated as empty and
        // answers false.
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)").matcher(version == null ? "" : version);
        if (!m.find()) return false;
        int major = Integer.parseInt(m.group(1));
        int minor = Integer.parseInt(m.group(2));
        // For example, "2.1.0" and "3.0" answer true, while "1.6.0" answers false.
        return major > 2 || (major == 2 && minor >= 1);
    }

    /** Dalvik before 2.1 only: this build ships one dex, so the APK is recorded as done. */
    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        // The shared set is locked, so calls on different threads don't change the HashSet at
        // once.
        synchronized (installedApks) {
            installedApks.add(sourceApk);
        }
    }
}
