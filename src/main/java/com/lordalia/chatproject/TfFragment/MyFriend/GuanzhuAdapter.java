/*
 * Binds each followed member to a list row and handles unfollowing and opening a member's profile.
 * For every row, bindView loads the avatar and a sex icon with Glide, sets the nickname, and
 * attaches three listeners. The row button opens a confirm dialog whose confirm leads to
 * sendSetFollow, the row box calls onItemBoxClick, which does nothing, and the avatar presents the
 * member's detail fragment. sendSetFollow posts the member id and, on success, asks the registered
 * RemoveListener to drop the row.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.GetGuanzhuBean;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.TfNickName;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.Transformation;

import app.net.ResultCallback;
import app.net.ChatApi;

import app.helper.UserHelper;

import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class GuanzhuAdapter extends BaseRecyclerAdapter<GetGuanzhuBean> {
    private Context context;
    private String team;
    /**
     * Set through setRemoveItemListener; sendSetFollow calls it on success without a null check,
     * so it has to be registered before any unfollow is confirmed.
     */
    private RemoveListener removeListener;
    public GuanzhuAdapter(Context context){
        super(R.layout.tf_layout_my_guanzhu_item);
        this.context = context;
        team = team;
    }
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void bindView(BaseByViewHolder<GetGuanzhuBean> holder, GetGuanzhuBean item, int position) {
        // RoundedCorners(500) is larger than half the side of a small thumbnail, so the
        // center-cropped avatar draws as a circle.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(holder.itemView)
                .load(item.getMember().getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg").transform(new Transformation[]{new CenterCrop(), new RoundedCorners(500)});
        requestBuilder.into((ImageView) holder.itemView.findViewById(R.id.head_img));
        ((TfNickName) holder.itemView.findViewById(R.id.nickname)).setText(item.getMember().getNickname());
        // Sex value 1 selects the male icon; every other value, including unexpected ones, shows
        // the female icon.
        Glide.with(holder.itemView).load(item.getMember().getSex() == 1 ? R.drawable.icon_man1 : R.drawable.icon_woman1).into((ImageView) holder.itemView.findViewById(R.id.sex));
        // The lambda captures this row's item and holder; GuanzhuConfirmListener routes its
        // confirm() to sendSetFollow with this adapter, the item and the holder.
        holder.itemView.findViewById(R.id.item_btn).setOnClickListener(view -> {
            UserHelper.showCancelDialog(context, "提示", "是否取消关注？", new GuanzhuConfirmListener(this, item, holder));
        });
        holder.itemView.findViewById(R.id.item_box).setOnClickListener(new GuanzhuOrOauthClickListener(0));
        holder.itemView.findViewById(R.id.head_img).setOnClickListener(new ListClickListener(this, 0, item));
    }
    public void setRemoveItemListener(RemoveListener removeListener){
        this.removeListener = removeListener;
    }
    public static void onItemBoxClick(View view) {}
    /**
     * Casts the adapter's context to AwesomeActivity, so the adapter must be built with such an
     * activity for avatar clicks to work; the numeric member id is turned into a string for the
     * fragment.
     */
    public static void onHeadImgClick(GuanzhuAdapter guanzhuAdapter,GetGuanzhuBean item,View view) {
        PersonDetailsFragment fragment3 = PersonDetailsFragment.newInstance("" + item.getMember().getId());
        ((com.navigation.androidx.AwesomeActivity) guanzhuAdapter.context).presentFragment(fragment3);
    }
    public interface RemoveListener{
        void remove(int index);
    }
    /**
     * A JSONException from put is wrapped and rethrown as a RuntimeException, so no request is
     * sent in that case.
     */
    public static void sendSetFollow(GuanzhuAdapter adapter,GetGuanzhuBean item, BaseByViewHolder holder) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", item.getMember().getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Logger2.log("tfgg", Constants.UID);
        Logger2.log("tfgg", params.toString());
        ChatApi.getInstance(adapter.context).client.postRequestASync("api/Handle/setFollow", params, new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String message) {
                Logger2.log("tfgg", response.toString());
                // The index passed on is one less than the holder's current layout position; for
                // example, a row at layout position 3 removes data index 2.
                adapter.removeListener.remove(holder.getLayoutPosition()-1);
            }

            @Override
            public void onFail(String msg) {
                // On failure the server message is shown in an info dialog whose close action does
                // nothing, and the row stays in the list.
                UserHelper.showInfoDialog(adapter.context, "提示", msg, ()->{
                });
            }
        });
    }
}
