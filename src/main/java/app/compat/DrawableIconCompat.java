/*
 * Wraps three platform calls: centring one layer of a LayerDrawable, checking the media location
 * permission and setting an Icon's tint list.
 */
package app.compat;

import android.Manifest;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

public final class DrawableIconCompat {
    public static void centerLayer(LayerDrawable drawable) {
        // Index 1 is the second layer, so the drawable needs at least two layers.
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    public static void setIconTintList(Icon icon, ColorStateList tintList) {
        icon.setTintList(tintList);
    }
}
