package picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.callback.ThemeListener;
import app.preview.PreviewListener;
import media.MediaItem;

/**
 * The app's one full-screen image viewer (a shared instance): the pictures page sideways from the
 * chosen one, a counter shows which one is on screen, a long press hands the activity to the
 * long-click listener, and a tap closes it. Callers set it up under several names: the context
 * (setContext, setActivity, attach, with), the first picture (index, position, selectedIndex,
 * currentIndex, whichPhone), the pictures (setImageList, setImages, setData, setListData take
 * addresses; items and imageList hold MediaItems), and the flags that hide the counter
 * (showIndicator, showCounter, multiSelect, multiMode) or the save prompt (showDownload,
 * showDownButton, optionEnabled, showBottom, enabled). Once cleared, a flag stays cleared.
 */
public final class PickerDialog {
    public static final class Holder {
        public static final PickerDialog INSTANCE = new PickerDialog();
    }

    public final ArrayList<MediaItem> items = new ArrayList<>();
    public final ArrayList<MediaItem> imageList = items;
    public int index;
    public int position;
    public int selectedIndex;
    public int currentIndex;
    public int whichPhone;
    public boolean showIndicator = true;
    public boolean showCounter = true;
    public boolean multiSelect = true;
    public boolean multiMode = true;
    public boolean showDownload = true;
    public boolean showDownButton = true;
    public boolean optionEnabled = true;
    public boolean showBottom = true;
    public boolean enabled = true;
    public PreviewListener previewListener;
    public View anchorView;
    public ThemeListener longClickListener;
    /** The picture on screen, while the viewer shows. */
    public int shownIndex;
    private Context context;
    private Dialog dialog;

    private PickerDialog() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        setContext(activity);
    }

    public void attach(Activity activity) {
        setContext(activity);
    }

    public void with(Activity activity) {
        setContext(activity);
    }

    public void setImageList(List<?> urls) {
        items.clear();
        for (Object url : urls) {
            MediaItem item = new MediaItem();
            item.url = item.originUrl = item.path = String.valueOf(url);
            items.add(item);
        }
    }

    public void setImages(List<?> urls) {
        setImageList(urls);
    }

    public void setData(List<?> urls) {
        setImageList(urls);
    }

    public void setListData(List<?> urls) {
        setImageList(urls);
    }

    /** The first picture, under whichever index name the caller set; all are cleared for the next show. */
    private int first() {
        int chosen = Math.max(Math.max(index, position), Math.max(Math.max(selectedIndex, currentIndex), whichPhone));
        index = position = selectedIndex = currentIndex = whichPhone = 0;
        return Math.min(chosen, Math.max(items.size() - 1, 0));
    }

    private static String address(MediaItem item) {
        for (String s : new String[]{item.originUrl, item.url, item.path, item.thumbUrl}) {
            if (s != null && !s.isEmpty()) return s;
        }
        return "";
    }

    public void start() {
        show();
    }

    public void show() {
        if (items.isEmpty() || context == null) return;
        List<MediaItem> shown = new ArrayList<>(items);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(context);
        TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setVisibility(showIndicator && showCounter && multiSelect && multiMode && shown.size() > 1 ? View.VISIBLE : View.GONE);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                ImageView image = (ImageView) holder.itemView;
                image.setOnClickListener(v -> dialog.dismiss());
                image.setOnLongClickListener(v -> {
                    boolean save = showDownload && showDownButton && optionEnabled && showBottom && enabled;
                    if (save && longClickListener != null && context instanceof AppCompatActivity) {
                        longClickListener.deliver((AppCompatActivity) context);
                    }
                    return true;
                });
                Glide.with(image).load(address(shown.get(i))).into(image);
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                shownIndex = page;
                counter.setText((page + 1) + "/" + shown.size());
            }
        });
        pager.setCurrentItem(shownIndex = first(), false);
        counter.setText((pager.getCurrentItem() + 1) + "/" + shown.size());
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (previewListener != null) previewListener.onClose();
        });
        dialog.show();
        if (previewListener != null) previewListener.onOpen();
    }
}
