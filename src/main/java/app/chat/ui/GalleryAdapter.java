/*
 * Shows a list of image URLs in a RecyclerView. Each row inflates the gallery item layout, and
 * Glide loads the URL at that position into its ImageView using the adapter's context. A
 * TaskClickListener built from this adapter, the position and the holder handles taps. The row
 * count is the size of `items`.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.TaskClickListener;

import java.util.ArrayList;
import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public final List<String> items;
    public final Context context;

    public GalleryAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        // The load uses the context given to the constructor, not the row view's context.
        Glide.with(context).load(items.get(position)).into(viewHolder.image);
        // A new listener is attached on every bind because a reused holder can show a different
        // position.
        viewHolder.itemView.setOnClickListener(
                new TaskClickListener(this, position, viewHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The image view lookup is done once per holder, and bind reuses it.
     */
    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_gallery);
        }
    }
}
