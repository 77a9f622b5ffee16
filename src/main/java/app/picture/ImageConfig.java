/*
 * A mutable bag of image settings: context, path, scale type, corner radius and index, plus a
 * static instance slot.
 */
package app.picture;

import android.content.Context;
import android.widget.ImageView;

public final class ImageConfig {
    public Context context;
    public String path;
    public ImageView.ScaleType scaleType;
    public int cornerRadius;

    /**
     * Shared across all users of the class, and null until assigned.
     */
    public static ImageConfig instance;

    public int index;
}
