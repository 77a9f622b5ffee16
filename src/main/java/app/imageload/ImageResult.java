/*
 * Holds a loaded image as either a Bitmap or an ImageSource, with width and height copied from
 * whichever one is present.
 */
package app.imageload;

import android.graphics.Bitmap;

import app.errors.InvalidImageException;
import app.images.ImageSource;

public final class ImageResult {
    public final int height;
    public final int width;
    public final ImageSource source;
    public final Bitmap bitmap;

    // exactly one of source and bitmap must be given
    public ImageResult(ImageSource source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;

        // If both are null or both are set, InvalidImageException is thrown; a 200x100 bitmap with
        // a null source gives width 200 and height 100.
        if (source == null) {
            if (bitmap != null) {
                height = bitmap.getHeight();
                width = bitmap.getWidth();
            } else {
                throw new InvalidImageException();
            }
        } else {
            if (bitmap == null) {
                height = source.height;
                width = source.width;
            } else {
                throw new InvalidImageException();
            }
        }
    }
}
