/*
 * Opens an image preview when a photo is tapped. It passes the holder's context, the owner
 * adapter's imageUrls, the tapped position and the tapped ImageView to
 * ImageLoader.showImagePreview.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;

import app.helper.ImageLoader;

import com.lordalia.chatproject.adapter.base.CommonViewHolder;

public final class GalleryItemClickListener implements View.OnClickListener {
    public final CommonViewHolder holder;
    public final int position;
    public final ImageView image;
    public final PhotoListAdapter owner;

    public GalleryItemClickListener(PhotoListAdapter owner, CommonViewHolder holder, int position, ImageView image) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // owner.imageUrls is read at click time, so the preview uses the adapter's list as it is
        // then.
        ImageLoader.showImagePreview(holder.itemView.getContext(), owner.imageUrls, position, image);
    }
}
