/*
 * Forwards a click on a bound banner row to the adapter's clickListener. It passes the row view
 * and the banner at the position captured when the row was bound. Nothing happens while no
 * listener is set.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.entity.BannerBean;
import com.lordalia.chatproject.view.OnViewClickListener;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final BannerAdapter.BannerViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        BannerAdapter bannerAdapter = this.adapter;
        OnViewClickListener<BannerBean> onViewClickListener = bannerAdapter.clickListener;
        // The listener is read at click time, so one assigned after binding still receives clicks.
        if (onViewClickListener != null) {
            onViewClickListener.onClick(this.holder.itemView, bannerAdapter.banners.get(this.position));
        }
    }

    public BannerClickListener(BannerAdapter bannerAdapter, BannerAdapter.BannerViewHolder bannerViewHolder, int i) {
        this.adapter = bannerAdapter;
        this.holder = bannerViewHolder;
        this.position = i;
    }
}
