/*
 * Contract for decoding the image at a URI into one bitmap.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapDecoder {

    Bitmap decode(Context context, Uri uri) throws Exception;
}
