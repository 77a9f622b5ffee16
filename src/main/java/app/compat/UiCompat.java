/*
 * Wraps platform calls for resource colours, StaticLayout building, audio output routing and
 * fragment permission requests, each forwarding its arguments to one framework call.
 */
package app.compat;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.heituwangl.www.R;

public final class UiCompat {
    public static int getShimmerColor(Context context) {
        return context.getColor(R.color.by_skeleton_shimmer_color);
    }

    public static int getEditModeBackgroundColor(Resources resources) {
        // Passing null as the theme resolves the colour without theme attributes.
        return resources.getColor(R.color.exo_edit_mode_background_color, null);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence source, int end, TextPaint textPaint, int width) {
        // Text is always read from index 0, so end is the count of characters laid out and must
        // not exceed the source length.
        return StaticLayout.Builder.obtain(source, 0, end, textPaint, width);
    }

    public static void setPreferredDevice(AudioTrack target, AudioDeviceInfo audioDeviceInfo) {
        target.setPreferredDevice(audioDeviceInfo);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int MassagingVale) {
        builder.setMaxLines(MassagingVale);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void requestAppPermissions(androidx.fragment.app.Fragment fragment, String[] permissions) {
        // Request code 1432 differs from PowerCompat's 1431, so the fragment's result callback can
        // tell the two requests apart.
        fragment.requestPermissions(permissions, 1432);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Only output devices are listed, the same kind setPreferredDevice takes for an
        // AudioTrack.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
