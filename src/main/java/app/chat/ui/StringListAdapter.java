/*
 * Shows a list of strings, one per row, and attaches to each row a PhotoLongClickListener built
 * with this adapter, mode 2 and the row's string.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.adapter.base.HeaderFooterAdapter;

import java.util.List;

public final class StringListAdapter extends HeaderFooterAdapter<String> {
    /**
     * This field is public and not assigned anywhere in this class, so it stays null until set
     * from outside.
     */
    public StringAdapterListener listener;

    public interface StringAdapterListener {
        void onItemClick(String item);
    }

    public StringListAdapter(Context context, List<String> list) {
        super(context, list,R.layout.item_bottom_dialog);
    }


    @Override

    public final void bindData(CommonViewHolder commonViewHolder, String item) {
        // 查找并设置文本视图
        TextView textView = commonViewHolder.itemView.findViewById(R.id.tv_item);
        textView.setText(item);

        commonViewHolder.itemView.setOnClickListener(new PhotoLongClickListener(this, 2, item));
    }

}
