/*
 * Binds common-word entries into header/footer list rows, each with a one-line ellipsized name and
 * a delete icon. A row click goes through ActionClickListener code 0 to itemCallback. The delete
 * icon goes through DialogActionClickListener code 0 to deleteCallback. Both callbacks are read at
 * click time and skipped when null.
 */
package app.chat.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.adapter.base.HeaderFooterAdapter;
import com.lordalia.chatproject.entity.CommonWordBean;

import java.util.List;

public final class CommonWordAdapter extends HeaderFooterAdapter {
    /**
     * ActionClickListener casts this to PlayerEventDispatcher, so other implementations fail
     * there.
     */
    public ItemListener itemCallback;
    /**
     * DialogActionClickListener casts this to SaveListenerAdapter, so other implementations fail
     * there.
     */
    public DeleteListener deleteCallback;

    @Override
    public final void bindData(CommonViewHolder commonViewHolder, Object item) {
        CommonWordBean commonWordBean = (CommonWordBean) item;
        TextView textView = (TextView) commonViewHolder.itemView.findViewById(R.id.tv_item);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(commonWordBean.getName());
        ImageView imageView = (ImageView) commonViewHolder.itemView.findViewById(R.id.img_del);
        imageView.setOnClickListener(new DialogActionClickListener(this, 0, commonWordBean));
        // Type 1 entries hide the delete icon (8 is View.GONE) and every other type shows it (0 is
        // View.VISIBLE). Both branches set visibility because the row view is reused across
        // entries.
        if (commonWordBean.getType() == 1) {
            imageView.setVisibility(8);
        } else {
            imageView.setVisibility(0);
        }
        commonViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, commonWordBean));
    }

    @Override
    public final void onBindViewHolder(CommonViewHolder commonViewHolder, int i) {
        super.onBindViewHolder(commonViewHolder, i);
    }

    public CommonWordAdapter(Context context, List<CommonWordBean> list) {
        super(context, list, R.layout.item_bottom_dialog);
    }

    public interface DeleteListener {
    }

    public interface ItemListener {
    }
}
