/*
 * Handles taps on a cell's delete control: it removes the MediaItem stored as the tag on the
 * holder's item view from the picker's adapter.
 */
package com.elbebex.multiimagepicker;

import android.view.View;

import media.MediaItem;

//删除点击事件
public final class ItemClickListener implements View.OnClickListener {
    private final MultipleImagePickerView.ImageAdapter.ImageViewHolder viewHolder;

    public ItemClickListener(MultipleImagePickerView.ImageAdapter.ImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // An item view with no tag has nothing to remove, so the tap is ignored.
        if (this.viewHolder.itemView.getTag() != null) {
            MediaItem mediaItem = (MediaItem)  this.viewHolder.itemView.getTag();
            this.viewHolder.imageAdapter.pickerView.adapter.removeImage(mediaItem);
        }
    }
}
