/*
 * Wraps platform calls for timed audio writes, the AppOpsManager service and an Icon's tint mode.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.media.AudioTrack;

import java.nio.ByteBuffer;

public final class SystemCompat {
    public static int writeAudio(AudioTrack target, ByteBuffer packet, int packetSize, long presentationTimeUs) {
        // Because the write does not block, it may return fewer bytes than packetSize when the
        // track buffer is full, or a negative error code.
        return target.write(packet, packetSize, AudioTrack.WRITE_NON_BLOCKING, presentationTimeUs);
    }

    public static Object getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static void setIconTintMode(Icon target, PorterDuff.Mode filterMode) {
        target.setTintMode(filterMode);
    }
}
