/*
 * Binds gift entries into rows of image, name and price, and highlights the selected gift with a
 * background. Row clicks go through ListClickListener with code 2. selectedGift is set as a side
 * effect of binding, so it reflects a selected gift only once that gift's row has been bound.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.helper.ImageLoader;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyFriend.ListClickListener;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.adapter.base.HeaderFooterAdapter;
import com.lordalia.chatproject.entity.GiftBean;

import java.util.List;

public final class GiftAdapter extends HeaderFooterAdapter {
    public GiftCallback giftCallback;
    /**
     * Assigned only when a selected gift's row binds; binding an unselected row does not clear it.
     */
    public GiftBean selectedGift;
    public final List<GiftBean> gifts;

    public GiftAdapter(Context context, List<GiftBean> list) {
        super(context, list, R.layout.item_bottom_dialog_gift);
        this.gifts = list;
    }

    @Override
    public final void bindData(CommonViewHolder commonViewHolder, Object item) {
        GiftBean giftBean = (GiftBean) item;
        TextView textView = (TextView) commonViewHolder.itemView.findViewById(R.id.tv_emoji);
        textView.setTextSize(14.0f);
        // 0 is View.VISIBLE.
        textView.setVisibility(0);
        TextView textView2 = (TextView) commonViewHolder.itemView.findViewById(R.id.tv_gif_price);
        textView2.setTextSize(12.0f);
        ImageView imageView = (ImageView) commonViewHolder.itemView.findViewById(R.id.img_emoji);
        // Images load through the shared ImageLoader using the item view's own context.
        ImageLoader.InstanceHolder.INSTANCE.loadImage(commonViewHolder.itemView.getContext(), giftBean.getImg(), imageView);
        textView.setText(giftBean.getName());
        String price = giftBean.getPrice();
        // Adds ".00" unless the price already contains a decimal point; "5" becomes "5.00" while
        // "5.00" and "5.5" stay the same. A null price throws.
        textView2.setText(!price.contains(".") ? price.concat(".00") : price);
        // Both branches set a background, so a recycled row never keeps the highlight of the gift
        // it showed before.
        if (giftBean.isSelected()) {
            this.selectedGift = giftBean;
            imageView.setBackgroundResource(R.drawable.gift_bg_sel);
        } else {
            imageView.setBackgroundResource(R.color.transparent);
        }
        commonViewHolder.itemView.setOnClickListener(new ListClickListener(this, 2, giftBean));
    }

    @Override
    public final void onBindViewHolder(CommonViewHolder commonViewHolder, int i) {
        super.onBindViewHolder(commonViewHolder, i);
    }

    public interface GiftCallback {
        void onSelect(GiftBean giftBean);
    }
}
