// Stand-in for uCrop's crop screen (com.yalantis.ucrop), which no registry serves. It crops at
// once, with no gestures: the largest centred rectangle of the requested aspect ratio, drawn with
// android.graphics and written as JPEG to the destination. The result goes back as uCrop's does:
// the output address under "output" with the crop's size, offset and ratio, or error code 96.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.crop.CropRequest;

public class UCropActivity extends Activity {
    static final String ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(CropRequest.EXTRA_OUTPUT_URI);
        try {
            // Crops at once on the main thread; real uCrop shows an editor and crops in a
            // background task.
            int[] crop = crop(this, in.getParcelableExtra(CropRequest.EXTRA_INPUT_URI), output,
                    in.getFloatExtra(ASPECT_RATIO_X, 0), in.getFloatExtra(ASPECT_RATIO_Y, 0));
            setResult(RESULT_OK, new Intent()
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .putExtra("com.yalantis.ucrop.CropAspectRatio", (float) crop[0] / crop[1])
                    .putExtra("com.yalantis.ucrop.ImageWidth", crop[0])
                    .putExtra("com.yalantis.ucrop.ImageHeight", crop[1])
                    .putExtra("com.yalantis.ucrop.OffsetX", crop[2])
                    .putExtra("com.yalantis.ucrop.OffsetY", crop[3]));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }

    /** Crops source into destination; answers the crop's width, height and left and top offsets. */
    static int[] crop(Context context, Uri source, Uri destination, float ratioX, float ratioY) throws IOException {
        Bitmap bitmap;
        try (InputStream stream = open(context, source)) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        if (bitmap == null) throw new IOException("not an image: " + source);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) width = Math.round(height * ratioX / ratioY);
            else height = Math.round(width * ratioY / ratioX);
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        try (OutputStream out = "file".equals(destination.getScheme()) || destination.getScheme() == null
                ? new FileOutputStream(new File(destination.getPath()))
                : context.getContentResolver().openOutputStream(destination)) {
            // Always JPEG at quality 90 here; real uCrop reads format and quality from the
            // request's options.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new int[]{width, height, left, top};
    }

    private static InputStream open(Context context, Uri source) throws IOException {
        if ("file".equals(source.getScheme()) || source.getScheme() == null) {
            return new java.io.FileInputStream(source.getPath());
        }
        return context.getContentResolver().openInputStream(source);
    }
}
