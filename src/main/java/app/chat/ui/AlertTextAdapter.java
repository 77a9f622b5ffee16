/*
 * Binds each string row of a header/footer list into a TextView rendered as rich text. Rows are
 * left-aligned when the adapter was built with the gravity string "left".
 */
package app.chat.ui;

import android.content.Context;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.adapter.base.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

import richtext.RichTextBuilder;
import richtext.RichTextConfig;

public final class AlertTextAdapter extends HeaderFooterAdapter {
    /**
     * Compared with "left" in bindData, so it must not be null; any other value leaves the
     * layout's own gravity in place.
     */
    public final String gravity;

    public AlertTextAdapter(Context activity, ArrayList arrayList, String str) {
        super(activity, arrayList, R.layout.item_alert_text);
        this.gravity = str;
    }

    @Override
    public final void bindData(CommonViewHolder commonViewHolder, Object item) {
        String str = (String) item;
        TextView textView = (TextView) commonViewHolder.itemView.findViewById(R.id.alert_msg);
        if (this.gravity.equals("left")) {
            // 3 is Gravity.LEFT. Every row shares this field, so recycled rows get the same
            // alignment.
            textView.setGravity(3);
        }
        // reading the field initializes RichTextConfig
        Pattern pattern = RichTextConfig.MATCH_PATTERN;
        // The builder takes the raw row text, is attached to the item view and is then applied to
        // the text view, in that order.
        RichTextBuilder.Builder richText = new RichTextBuilder.Builder(str);
        richText.attachTo(commonViewHolder.itemView);
        richText.applyTo(textView);
    }

    @Override
    public final void onBindViewHolder(CommonViewHolder commonViewHolder, int i) {
        super.onBindViewHolder(commonViewHolder, i);
    }
}
