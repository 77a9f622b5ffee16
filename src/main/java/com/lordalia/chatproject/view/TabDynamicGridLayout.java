/*
 * Adapts a nine-picture grid for one list item. Each cell's image is loaded through
 * ImageLoader.loadPlain, and a tap on a cell goes to the registered listener together with the
 * item position last passed to setItemPosition. A caller that reuses one grid for many rows should
 * therefore set that position before clicks can arrive.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.helper.ImageLoader;

import java.util.List;

public class TabDynamicGridLayout extends NineGridLayout {
    private Context context;
    /**
     * Optional; while null, image taps are ignored.
     */
    private OnItemPictureClickListener listener;
    private int itemPosition;

    public TabDynamicGridLayout(Context context) {
        this(context, null);
    }

    public TabDynamicGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public interface OnItemPictureClickListener{
        void onItemPictureClick(int itemPosition, int pictureIndex, String url, List<String> urlList, ImageView iv);
    }

    @Override
    public void displayImage(int position, RatioImageView rivImage, String url) {
        // The position argument is not used; only the URL and the target view reach the loader.
        if (null!=context)
            ImageLoader.loadPlain(context, url, rivImage);
    }

    @Override
    public void onClickImage(int i, String url, List<String> urlList, ImageView imageView) {
        if (null!=listener){
            // i is the tapped picture's index within this grid, while itemPosition identifies the
            // owning row.
            listener.onItemPictureClick(itemPosition, i, url, urlList, imageView);
        }
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }
}
