/*
 * Binds each friend entry to a row with avatar, nickname and sex icon. Tapping the avatar opens
 * that member's details screen through the host AwesomeActivity. The static openPersonDetails does
 * the same for callers that hold an adapter and an entry, reading the adapter's stored context.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.GetFriendsBean;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.view.TfNickName;
import com.navigation.androidx.AwesomeActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class FriendAdapter extends BaseRecyclerAdapter<GetFriendsBean> {
    /**
     * Must be an AwesomeActivity, since both the avatar listener and openPersonDetails cast it.
     */
    private Context context;
    private String team;
    public FriendAdapter(Context context) {
        super(R.layout.tf_layout_my_friend_item);
        this.context = context;
        this.team = team;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void bindView(BaseByViewHolder<GetFriendsBean> holder, GetFriendsBean data, int position) {
        // Requests the avatar the same way as the fans list: a fixed image-processing query is
        // appended to the URL, and the image is center-cropped and then rounded with a 500-pixel
        // corner radius.
        Glide.with(holder.itemView).load(data.getMember().getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg").transform(new CenterCrop(), new RoundedCorners(500)).into((ImageView) holder.itemView.findViewById(R.id.head_img));
        ((TfNickName) holder.itemView.findViewById(R.id.nickname)).setText(data.getMember().getNickname());
        // Sex 1 selects the male icon; every other value selects the female one.
        Glide.with(holder.itemView).load(data.getMember().getSex() == 1 ? R.drawable.icon_man1 : R.drawable.icon_woman1).into((ImageView) holder.itemView.findViewById(R.id.sex));


        holder.itemView.findViewById(R.id.item_btn).setOnClickListener(v -> {

                }
        );

        holder.itemView.findViewById(R.id.item_box).setOnClickListener(v -> {

        });
        // The listener captures this row's data, so each bind gives a recycled row a fresh
        // listener with the new member id.
        holder.itemView.findViewById(R.id.head_img).setOnClickListener(v -> {
            ((AwesomeActivity) context).presentFragment(PersonDetailsFragment.newInstance("" + data.getMember().getId()));
        });

    }

    /** The row button, for the shared click listener: like the adapter's own listener, it does nothing. */
    public static void onItemBtnClick(View view) {
    }


    /** A friend's avatar, for the shared click listener: their profile opens. */
    public static void openPersonDetails(FriendAdapter adapter, GetFriendsBean data, View view) {
        ((AwesomeActivity) adapter.context).presentFragment(PersonDetailsFragment.newInstance("" + data.getMember().getId()));
    }
}
