/*
 * Shows emoji strings as rows, each a text view with the image view hidden. A tap hands this
 * adapter, the value 1 and the emoji to a DialogActionClickListener. emojiHolder is a public
 * EmojiItem slot that other code can assign.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.adapter.base.HeaderFooterAdapter;

import java.util.List;

public final class EmojiAdapter extends HeaderFooterAdapter {
    public EmojiItem emojiHolder;

    public EmojiAdapter(Context context, List<String> data) {
        super(context, data, R.layout.emoji_item);
    }

    @Override
    public void bindData(CommonViewHolder holder, Object item) {
        // Every data item must be a String, or this cast throws.
        String emoji = (String) item;
        TextView textview = holder.itemView.findViewById(R.id.tv_emoji);
        ImageView imageview = holder.itemView.findViewById(R.id.img_emoji);
        // Both visibilities are set on every bind because holders are reused between rows.
        imageview.setVisibility(View.GONE);
        textview.setVisibility(View.VISIBLE);
        textview.setText(emoji);
        // The 1 tells DialogActionClickListener this is an emoji pick.
        holder.itemView.setOnClickListener(new DialogActionClickListener(this, 1, emoji));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * The single-method callback type that receives a picked emoji string.
     */
    public interface EmojiItem {
        void onEmoji(String emoji);
    }
}
