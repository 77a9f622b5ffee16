/*
 * Contract for reading an image's dimensions from a URI and decoding sampled rectangular regions
 * of it.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface RegionDecoder {

    Point decodeBounds(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(int sampleSize, Rect rect);

    boolean isReady();

    void recycle();
}
