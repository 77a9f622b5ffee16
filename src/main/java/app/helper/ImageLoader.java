/*
 * Loads remote images into ImageViews through Glide and opens a shared preview dialog whose long
 * press offers to save the image being shown. The static loaders append one fixed query suffix to
 * URLs containing "mp4" and another to all other URLs. They then apply either a circle crop or a
 * center crop with rounded corners. The instance method loadImage appends only the video suffix,
 * and treats GIF URLs and overrideSize separately; its shared instance is the one in
 * InstanceHolder.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;


import com.heituwangl.www.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.callback.ThemeListener;

import com.bumptech.glide.load.MultiTransformation;

import picker.PickerDialog;

import app.picture.DensityUtils;

import app.preview.PreviewListener;

import java.util.List;

public final class ImageLoader {

    /**
     * When true, non-GIF images in loadImage are requested at 200 dp converted to pixels and
     * scaled to fit inside that size.
     */
    public boolean overrideSize = false;

    public static void loadCircle(Context context, String str, ImageView imageView) {
        // A null context or an empty URL returns silently and loads nothing.
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        // contains("mp4") matches anywhere in the URL, not only at the extension.
        String str2 = str.contains("mp4") ? str + "?vframe/jpg/offset/1" : str + "?imageView2/2/w/150/format/jpg";
        if (context instanceof Activity) {
            // Does not start a load into an activity that is already finishing.
            if (((Activity) context).isFinishing()) return;
        }
        com.bumptech.glide.Glide.with(context).load(str2).circleCrop().into(imageView);
    }

    public static void loadWithTransform(Context context, String str, ImageView imageView) {
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        String str2 = str.contains("mp4") ? str + "?vframe/jpg/offset/1" : str + "?imageView2/2/w/150/format/jpg";

        // The corner radius comes from a dimension resource truncated to whole pixels; CenterCrop
        // runs first, so the corners are rounded on the cropped image.
        MultiTransformation<android.graphics.Bitmap> requestOptions = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners((int) context.getResources().getDimension(R.dimen.by_load_more_simple_margin))
        );

        // Differs from loadPlain only by the explicit skipMemoryCache(false).
        com.bumptech.glide.Glide.with(context).load(str2).transform(requestOptions).skipMemoryCache(false).into(imageView);
    }

    public static void loadPlain(Context context, String str, ImageView imageView) {
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        String str2 = str.contains("mp4") ? str + "?vframe/jpg/offset/1" : str + "?imageView2/2/w/150/format/jpg";

        MultiTransformation<android.graphics.Bitmap> requestOptions = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners((int) context.getResources().getDimension(R.dimen.by_load_more_simple_margin))
        );

        com.bumptech.glide.Glide.with(context).load(str2).transform(requestOptions).into(imageView);
    }

    public static void showImagePreview(Context context, List images, int position, View view) {
        // One shared dialog instance, so each call overwrites the settings left by the previous
        // preview.
        PickerDialog instance = PickerDialog.Holder.INSTANCE;

        instance.setContext(context);
        instance.setImages(images);
        instance.position = position;
        instance.showIndicator = false;

        // Open and close hooks are deliberately empty.
        instance.previewListener = new PreviewListener() {
            @Override
            public final void onOpen() {
            }

            @Override
            public final void onClose() {
            }
        };

        instance.anchorView = view;

        instance.longClickListener = new ThemeListener() {
            @Override
            public final void deliver(androidx.appcompat.app.AppCompatActivity activity) {
                // A null or finishing activity gets no save prompt.
                if (activity == null) return;
                if (activity.isFinishing()) return;

                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("提示");

                dialog.setMessage("是否保存图片");

                // The save button takes the picture on screen at the long press.
                SaveImageClickListener positive = new SaveImageClickListener(new ImageDialogContext(context, images, instance.shownIndex));

                dialog.setPositiveButton("确定", positive);

                // 设置取消按钮
                DismissClickListener negative = new DismissClickListener();

                // The cancel button only dismisses the prompt.
                dialog.setNegativeButton("取消", negative);

                dialog.create().show();
            }
        };

        instance.show();
    }

    public final void loadImage(Context context, String str, ImageView imageView) {
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        // Only the video-frame suffix is added here; other URLs are loaded as given.
        if (str.contains("mp4")) {
            str = str + "?vframe/jpg/offset/1";
        }
        // The GIF test runs on the URL after any suffix is added; GIFs load through asGif and
        // ignore overrideSize.
        if (!str.contains(".gif")) {
            if (overrideSize) {
                com.bumptech.glide.Glide.with(context).load(str).override(DensityUtils.dpToPx(200.0f)).centerInside().into(imageView);
                return;
            } else {
                com.bumptech.glide.Glide.with(context).load(str).into(imageView);
                return;
            }
        }
        com.bumptech.glide.Glide.with(context).asGif().load(str).into(imageView);
    }

    public static final class InstanceHolder {
        /**
         * Created on first use of the holder class, which gives lazy creation of a single shared
         * instance.
         */
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    // Image list and position that the save-image dialog reads when confirmed
    static final class ImageDialogContext {
        final Context context;
        final List images;
        /**
         * Index into images, captured when the long press happens and read later with List.get.
         */
        final int position;

        ImageDialogContext(Context context, List images, int position) {
            this.context = context;
            this.images = images;
            this.position = position;
        }
    }
}
