/*
 * Shows banner images in a RecyclerView. Each banner's image URL is loaded through the shared
 * ImageLoader into an inflated item view. Each bind installs a BannerClickListener holding the
 * adapter, holder and position. Through it, the optional clickListener set by the host receives
 * the clicked view and its BannerBean.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.ImageLoader;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.entity.BannerBean;
import com.lordalia.chatproject.view.OnViewClickListener;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter {
    /**
     * Null until the host sets it; clicks do nothing while it is null.
     */
    public OnViewClickListener<BannerBean> clickListener;
    public final Context context;
    /**
     * Indexed by adapter position in both binding and clicks; getItemCount reads its size, so it
     * must not be null.
     */
    public final List<BannerBean> banners;

    public BannerAdapter(BaseActivity baseActivity, List list) {
        this.context = baseActivity;
        this.banners = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
        ImageLoader imageLoader = ImageLoader.InstanceHolder.INSTANCE;
        String img = this.banners.get(i).getImg();
        ImageView imageView = bannerViewHolder.image;
        imageLoader.loadImage(this.context, img, imageView);
        // Captures the position as it was at bind time; the listener looks the banner up at that
        // index when clicked.
        bannerViewHolder.itemView.setOnClickListener(new BannerClickListener(this, bannerViewHolder, i));
    }

    @Override
    public final int getItemCount() {
        return this.banners.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_layout_banner, viewGroup, false));
    }

    /**
     * Looks the banner ImageView up once per inflated view, so rebinding skips findViewById.
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public BannerViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.itemBanner_iv_img);
        }
    }
}
