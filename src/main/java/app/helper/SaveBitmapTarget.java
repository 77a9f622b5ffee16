package app.helper;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import EventReporter.ToastUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Glide target that writes the loaded bitmap as a JPEG into the shared image store and reports
 * success or failure by toast.
 */
public final class SaveBitmapTarget extends SimpleTarget<Bitmap> {

    public final ImageLoader storage;
    public final Context appContext;

    public SaveBitmapTarget(Context context) {
        storage = ImageLoader.InstanceHolder.INSTANCE;
        appContext = context;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        Context context = appContext;
        // A new empty MediaStore entry is inserted on every save.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream stream = context.getContentResolver().openOutputStream(uri, "rw")) {
            // JPEG at quality 90. The toast reports only the result of compress; the stream is
            // closed, and so flushed, once it is written.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                ToastUtils.show("下载成功");
            } else {
                ToastUtils.show("下载失败");
            }
        } catch (IOException e) {
            // A failure to open or write the entry produces only a stack trace, with no toast.
            e.printStackTrace();
        }
    }
}
