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

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;

/**
 * An image transformation to round corners.
 */
public final class RoundedCornersTransform implements Transformation<Bitmap> {

    /**
     * The radii are given in output pixels and scaled to source pixels on each transform call,
     * without changing these fields.
     */
    public float topLeftRadius;
    public final BitmapPool bitmapPool;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;

    /**
     * Writes the radii, so the disk cache key varies with them.
     */
    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + topLeftRadius + "," + bottomLeftRadius + ","
                + topRightRadius + "," + bottomRightRadius).getBytes(Key.CHARSET));
    }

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
            // Square output uses the shorter source side for both sides, so the clip is centered
            // and always fits inside the source.
            clipWidth = Math.min(src.getWidth(), src.getHeight());
            clipHeight = clipWidth;
        }
        // Scale the radii from output size to source pixels
        float scaleFactor = ((float) clipHeight) / ((float) outHeight);
        float topLeft = this.topLeftRadius * scaleFactor;
        float bottomLeft = this.bottomLeftRadius * scaleFactor;
        float topRight = this.topRightRadius * scaleFactor;
        float bottomRight = this.bottomRightRadius * scaleFactor;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapPool bitmapPool2 = this.bitmapPool;
        // A pooled bitmap from get() is cleared; only the rounded path is drawn, so corners
        // outside it stay transparent.
        Bitmap dest = bitmapPool2.get(clipWidth, clipHeight, config);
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
        // Each corner takes an x and y radius pair, in clockwise order from top-left as
        // Path.addRoundRect expects.
        float[] fArr = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        Path path = new Path();
        path.addRoundRect(rectF, fArr, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // The result is returned to the same pool the destination came from.
        return BitmapResource.obtain(dest, bitmapPool2);
    }
}
