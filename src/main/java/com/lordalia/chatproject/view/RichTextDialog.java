/*
 * Shows a centered dialog with a title and a message that is either plain text or HTML rendered by
 * RichTextBuilder, chosen by the isRichText flag given to the constructor. In rich mode an image
 * tap passes the image URL list and the tapped position to ImageLoader's preview. When a rich
 * dialog is dismissed, the rich-text image, size and manager caches are trimmed before the dialog
 * closes.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.heituwangl.www.R;

import java.util.List;
import java.util.regex.Pattern;

import cache.RichTextRegistry;

import richtext.RichTextBuilder;
import richtext.RichTextConfig;
import richtext.RichTextManager;

import app.helper.ImageLoader;

public class RichTextDialog extends AppCompatDialog {

    private TextView titleTextView;
    private TextView messageTextView;
    private Context mContext;
    /**
     * Stays false with the one-argument constructor, which keeps plain-text mode.
     */
    private boolean isRichText = false;

    public RichTextDialog(Context context, boolean isRichText) {
        super(context);
        this.mContext = context;
        this.isRichText = isRichText;
        initView();
    }

    public RichTextDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initFuWenBen(TextView tv, String html) {
        // Runs on every rich setMessage, so the config is initialised again each time a message is
        // set.
        RichTextConfig.init(mContext);

        RichTextBuilder.Builder builder = new RichTextBuilder.Builder(html);
        builder.attach(tv);
        builder.imageClickListener = (position, imageUrls) -> previewImage(tv, imageUrls, position);
        builder.build(tv);
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rich_text, null);
        titleTextView = (TextView) v.findViewById(R.id.alert_tv_title);
        messageTextView = (TextView) v.findViewById(R.id.alert_tv_content);
        super.setContentView(v);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setMessage(String message) {
        // The flag decides the rendering; in plain mode any HTML tags are shown as literal text.
        if (isRichText) {
            initFuWenBen(messageTextView, message);
        } else {
            messageTextView.setText(message);
        }

    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(d);  //获取屏幕大小

        params.width = (int) (d.widthPixels * 0.85); //宽度设置为屏幕的0.85
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public void dismiss() {
        // Plain-text dialogs skip the trim because they never go through the rich text builder;
        // the trim runs before super.dismiss().
        if (isRichText) {
            // empty the rich text caches
            Pattern pattern = RichTextConfig.PATTERN;
            int size = RichTextRegistry.CACHE_SIZE;
            RichTextRegistry registry = RichTextRegistry.Holder.INSTANCE;
            registry.imageCache.trimToSize(-1);
            registry.sizeCache.trimToSize(-1);
            RichTextManager.Holder.INSTANCE.cache.trimToSize(-1);
        }
        super.dismiss();
    }

    private void previewImage(TextView textView, List<String> imageUrls, int position) {
        ImageLoader.showImagePreview(mContext, imageUrls, position, textView);
    }
}
