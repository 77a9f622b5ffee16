package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

/**
 * An image transformation to round corners.
 */
public final class RoundedCornersTransform implements Transformation<Bitmap> {

    /**
     * The radii are mutable and scaled in place on each transform call, so one instance gives
     * correct corners only for its first use.
     */
    public float topLeftRadius;
    public final BitmapPool bitmapPool;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;

    /**
     * Writes nothing, so the disk cache key does not vary with the radii.
     */
    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

    public RoundedCornersTransform(Context context, float topLeft, float bottomLeft, float topRight, float bottomRight) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeft;
        this.bottomLeftRadius = bottomLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        int clipWidth;
        int clipHeight;
        Bitmap src = resource.get();
        // Largest centered source area with the output's aspect ratio
        if (outWidth > outHeight) {
            clipHeight = (int) (src.getWidth() * (((float) outHeight) / ((float) outWidth)));
            if (clipHeight > src.getHeight()) {
                clipHeight = src.getHeight();
                clipWidth = (int) (src.getHeight() * (((float) outWidth) / ((float) outHeight)));
            } else {
                clipWidth = src.getWidth();
            }
        } else if (outWidth < outHeight) {
            clipWidth = (int) (src.getHeight() * (((float) outWidth) / ((float) outHeight)));
            if (clipWidth > src.getWidth()) {
                clipWidth = src.getWidth();
                clipHeight = (int) (src.getWidth() * (((float) outHeight) / ((float) outWidth)));
            } else {
                clipHeight = src.getHeight();
            }
        } else {
            // Square output uses the source height for both sides; with a source wider than tall
            // the clip is centered, with one taller than wide the square exceeds the source width
            // and dx goes negative.
            clipWidth = src.getHeight();
            clipHeight = clipWidth;
        }
        // Scale the radii from output size to source pixels
        float scaleFactor = ((float) clipHeight) / ((float) outHeight);
        this.topLeftRadius *= scaleFactor;
        this.bottomLeftRadius *= scaleFactor;
        this.topRightRadius *= scaleFactor;
        this.bottomRightRadius *= scaleFactor;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapPool bitmapPool2 = this.bitmapPool;
        // A dirty pooled bitmap may hold old pixels; only the rounded path is drawn, so corners
        // outside it keep whatever was there.
        Bitmap dest = bitmapPool2.getDirty(clipWidth, clipHeight, config);
        if (dest == null) {
            dest = Bitmap.createBitmap(clipWidth, clipHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        Shader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Offsets center the clip; integer division drops half a pixel when the difference is odd.
        int dx = (src.getWidth() - clipWidth) / 2;
        int dy = (src.getHeight() - clipHeight) / 2;
        if (!(dx == 0 && dy == 0)) {
            Matrix matrix = new Matrix();
            matrix.setTranslate((float) (-dx), (float) (-dy));
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        float f = this.topLeftRadius;
        float f2 = this.topRightRadius;
        float f3 = this.bottomRightRadius;
        // Each corner takes an x and y radius pair, in clockwise order from top-left as
        // Path.addRoundRect expects.
        float[] fArr = {f, f, f2, f2, f3, f3, this.bottomLeftRadius, this.bottomLeftRadius};
        Path path = new Path();
        path.addRoundRect(rectF, fArr, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The result is returned to the same pool the destination came from.
        return BitmapResource.obtain(dest, bitmapPool2);
    }
}
