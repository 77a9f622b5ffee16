/*
 * Fills one list row per binding record: an avatar, a nickname, the record text, a grid of
 * thumbnails built from the record's comma-separated img field, and an optional j_content line.
 * Each thumbnail's click goes to the OnClickImage callback set through setOnClickImage, as "video"
 * or "image" with the unmodified path. The static onImageClick makes the same kind-by-path choice
 * for callers outside bindView.
 */
package com.lordalia.chatproject.TfFragment.SelfBind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.SelfBindListBean;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.picture.DensityUtils;

import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class SelfBindListAdapter extends BaseRecyclerAdapter<SelfBindListBean> {
    private Context context;
    private String team;
    private OnClickImage onClickImage;

    public SelfBindListAdapter(Context context) {
        // The row layout is given to the base adapter, which inflates it for each holder.
        super(R.layout.item_tf_self_bind_log);
        this.context = context;
    }

    @Override
    public void bindView(BaseByViewHolder<SelfBindListBean> holder, SelfBindListBean item, int position) {
        //个人信息部分
        Glide.with(holder.itemView).
                load(item.getDmember().getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg").
                transform(new CenterCrop(), new RoundedCorners(500)).
                into((ImageView) holder.itemView.findViewById(R.id.head_img));
        ((TextView) holder.itemView.findViewById(R.id.nickname)).setText(item.getDmember().getNickname());
        //内容
        ((TextView) holder.itemView.findViewById(com.rich.oauth.R.id.content)).setText(item.getContent());

        //图片视频部分
        GridLayout imgBox = holder.itemView.findViewById(R.id.img_box);
        // Rows are recycled, so thumbnails from the previous record are removed before new ones
        // are added.
        imgBox.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // "a.jpg,,b.mp4" splits into "a.jpg", "" and "b.mp4", and the empty piece is skipped
        // below.
        String[] split = item.getImg().split(",");
        for (String s : split) {
            if (s.equals("")) {
                continue;
            }
            String url;
            // itemView is passed only as the parent for layout parameters; the view is attached to
            // imgBox afterwards.
            ImageView imageView = (ImageView) inflater.inflate(R.layout.item_tf_image_self_bind,
                    (ViewGroup) holder.itemView, false);
            // Any path containing "mp4" counts as a video and gets a different suffix than images.
            // Both click handlers pass the raw path s, not the suffixed url.
            if (s.indexOf("mp4") != -1) {
                url = s.concat("?vframe/jpg/offset/1");
                imageView.setOnClickListener(v -> {
                    onClickImage.click("video", s);
                });
            } else {
                url = s.concat("?imageView2/2/w/141/q/50/format/jpg");
                imageView.setOnClickListener(v -> {
                    onClickImage.click("image", s);
                });
            }
            Glide.with(holder.itemView).
                    load(url).
                    transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(2.0F))).
                    into(imageView);
            imgBox.addView(imageView);
        }

        //集内容
        boolean equals = item.getJ_content().equals("");
        // The j_content text and its visibility are set on every bind, since rows are recycled.
        TextView jContent = holder.itemView.findViewById(R.id.j_content);
        jContent.setText(item.getJ_content());
        jContent.setVisibility(equals ? View.GONE : View.VISIBLE);

    }

    public void setOnClickImage(OnClickImage onClickImage) {
        this.onClickImage = onClickImage;
    }

    public interface OnClickImage  {
        void click(String type, String url);
    }


    /** A photo or video of a record, for the shared click listener. */
    public static void onImageClick(SelfBindListAdapter adapter, String path, View view) {
        // Uses the same "mp4" substring test as bindView, so both paths pick the same type for a
        // given path.
        adapter.onClickImage.click(path.contains("mp4") ? "video" : "image", path);
    }
}
