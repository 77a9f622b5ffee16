/*
 * Binds each emoji in the caller's list, read by position, to one grid cell. The inflated
 * item_anim_emoji root must itself be an ImageView, because binding casts itemView to it. Glide
 * loads the emoji's image into that view, and each click goes to ActionClickListener with kind 1,
 * this adapter and that emoji.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.AnimEmojiBean;
import com.lordalia.chatproject.view.OnItemClickListener;

import java.util.List;

import app.chat.ui.ActionClickListener;

/** A set of animated emojis in a grid; a tapped one goes to the item listener. */
public final class AnimEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<AnimEmojiBean> emojis;
    public OnItemClickListener<AnimEmojiBean> itemClickListener;

    public AnimEmojiAdapter(Context context, List<AnimEmojiBean> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_anim_emoji, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and needs no
        // extra fields here.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnimEmojiBean emoji = emojis.get(position);
        Glide.with(context).load(emoji.getImg()).into((ImageView) holder.itemView);
        // The listener is set again on every bind, so a recycled cell reports the emoji it shows
        // now.
        holder.itemView.setOnClickListener(new ActionClickListener(this, 1, emoji));
    }

    @Override
    public int getItemCount() {
        // The caller's list is kept by reference, so changes to it show here once the adapter is
        // notified.
        return emojis.size();
    }
}
