/*
 * Fills each list row from its entry's member: the avatar is loaded with Glide, center-cropped and
 * rounded, and the nickname is shown. The row's delete button is registered as a child click
 * target, so its clicks reach whatever child-click listener the adapter's owner sets.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.HeiMingDanListBean;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class HeiMingDanAdapter extends BaseRecyclerAdapter<HeiMingDanListBean> {
    private Context context;
    private String team;
    public HeiMingDanAdapter(Context context) {
        super(R.layout.item_tf_hei_ming_dan);
        this.context = context;
    }

    @Override
    public void bindView(BaseByViewHolder<HeiMingDanListBean> holder, HeiMingDanListBean item, int position) {
        // A resize query string is appended to the head image URL before loading, and the image is
        // then rounded with a 500-pixel corner radius after the center crop.
        Glide.with(holder.itemView).load(item.getMember().getHeadimg()+"?imageView2/2/w/141/q/50/format/jpg").transform(new CenterCrop(),new RoundedCorners(500)).into((ImageView) holder.itemView.findViewById(R.id.head_img));
        ((TextView) holder.itemView.findViewById(R.id.nickname)).setText(item.getMember().getNickname());
        holder.addOnClickListener(R.id.del_btn);
    }

}
