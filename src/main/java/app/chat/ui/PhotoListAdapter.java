/*
 * Binds member photos into a header/footer list. Each bind loads one image, rebuilds the full URL
 * list from the adapter's backing list, and attaches two click listeners: one on the row and one
 * on the image, which carries the item's position.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.ImageView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyRenZheng.MixedClickRouter;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.adapter.base.HeaderFooterAdapter;
import com.lordalia.chatproject.entity.MemberImageBean;

import java.util.ArrayList;
import java.util.List;

import app.helper.ImageLoader;

public final class PhotoListAdapter extends HeaderFooterAdapter<MemberImageBean> {
    public final List<MemberImageBean> images;
    public final ArrayList imageUrls;

    public PhotoListAdapter(Context context, List<MemberImageBean> list) {
        super(context, list,  R.layout.frag_chat_item_photo);

        this.images = list;
        this.imageUrls = new ArrayList<>();

    }
    @Override
    public final void bindData(CommonViewHolder commonViewHolder, MemberImageBean item) {
        // 收集全部图片地址
        MemberImageBean memberImageBean = item;
        List<MemberImageBean> list = this.images;
        // indexOf uses equals and returns the first match, so duplicate beans share the earliest
        // index; it returns -1 if the item is not in the list.
        int indexOf = list.indexOf(memberImageBean);
        // The URL list is cleared and refilled on every bind so it mirrors the current list; for
        // three images it ends with their three URLs in list order.
        this.imageUrls.clear();
        for (MemberImageBean memberImageBean2 : list) {
            this.imageUrls.add(memberImageBean2.getImg());
        }

        // 加载当前项图片
        ImageView imageView = commonViewHolder.itemView.findViewById(R.id.img_item);
        ImageLoader.loadWithTransform(commonViewHolder.itemView.getContext(),
                item.getImg(), imageView);

        commonViewHolder.itemView.setOnClickListener(new MixedClickRouter(this, 2, item));
        imageView.setOnClickListener(
                new GalleryItemClickListener(this, commonViewHolder, indexOf,
                        imageView));
    }

}
