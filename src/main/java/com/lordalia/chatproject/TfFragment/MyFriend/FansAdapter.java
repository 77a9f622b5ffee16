/*
 * Binds each fan entry to a row with avatar, nickname and sex icon, and picks one of two buttons
 * from the entry's is_guanzhu flag. Tapping the row button posts the member's id to the setFollow
 * endpoint while the host activity's dialog is shown. On success the adapter reports a row index
 * through ChangeListener, so the owning fragment can flip the flag and rebind. Tapping the avatar
 * opens that member's details screen. The constructor's Context must be both a BaseActivity and an
 * AwesomeActivity, since the click handlers cast it to each.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.GetFansBean;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.TfNickName;
import com.navigation.androidx.AwesomeActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.helper.UserHelper;

import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import LogUtils.Logger2;

import app.net.ChatApi;
import app.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor fixes the row layout; BaseRecyclerAdapter holds the data list, which the
 * fragment fills.
 */
public class FansAdapter extends BaseRecyclerAdapter<GetFansBean> {
    private Context context;
    private String team;

    /**
     * The fragment sets this through setChangeItemListener, and only the follow success callback
     * reads it, so it must be set before any row button is tapped.
     */
    private ChangeListener changeListener;

    public FansAdapter(Context context) {
        super(R.layout.tf_layout_my_fans_item);
        this.context = context;
        this.team = team;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void bindView(BaseByViewHolder<GetFansBean> holder, GetFansBean data, int position) {
        // A fixed image-processing query is appended to the avatar URL. The image is then
        // center-cropped to the view and rounded with a 500-pixel corner radius.
        Glide.with(holder.itemView).load(data.getMember().getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg").transform(new CenterCrop(), new RoundedCorners(500)).into((ImageView) holder.itemView.findViewById(R.id.head_img));
        ((TfNickName) holder.itemView.findViewById(R.id.nickname)).setText(data.getMember().getNickname());
        // Sex value 1 picks the male icon; any other value, 0 included, falls to the female icon.
        Glide.with(holder.itemView).load(data.getMember().getSex() == 1 ? R.drawable.icon_man1 : R.drawable.icon_woman1).into((ImageView) holder.itemView.findViewById(R.id.sex));
        // Exactly one of the two buttons shows: is_guanzhu 1 shows item_btn1, and any other value
        // shows item_btn2. Both branches set both views because a recycled row keeps the previous
        // row's visibility.
        if (data.getIs_guanzhu() == 1) {
            holder.itemView.findViewById(R.id.item_btn1).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item_btn2).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.item_btn1).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item_btn2).setVisibility(View.VISIBLE);
        }


        // The click target is item_btn, not the two buttons toggled above, and the local flag
        // changes only after a success callback.
        holder.itemView.findViewById(R.id.item_btn).setOnClickListener(v -> {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("id", data.getMember().getId());

                    } catch (JSONException e) {
                        // The checked JSONException is rethrown unchecked, so a failure while
                        // building params ends the click instead of sending a request without the
                        // id.
                        throw new RuntimeException(e);
                    }

                    Logger2.log("tfgg", Constants.UID);
                    Logger2.log("tfgg", params.toString());
                    ((BaseActivity) context).showDialog();
                    // Both callbacks hide the dialog shown just before this call, so every outcome
                    // dismisses it.
                    ChatApi.getInstance(context).httpUtils.postRequestASync("api/Handle/setFollow", params, new ResultCallback<BasicResponse<JSONObject>>() {
                        @Override
                        public void onSucceed(BasicResponse<JSONObject> response, String content) {
                            ((BaseActivity) context).hiddenDialog();
                            Logger2.log("tfgg", response.toString());

                            // Passes the holder's current layout position minus one, and the
                            // fragment's listener uses that number directly as an index into
                            // getData(). For example, layout position 3 becomes index 2.
                            changeListener.change(holder.getLayoutPosition() - 1);
                        }

                        @Override
                        public void onFail(String msg) {
                            // Shows the server message in an info dialog whose confirm action does
                            // nothing. No local state changes on failure, so the buttons keep
                            // their old visibility.
                            UserHelper.showInfoDialog(context, "提示", msg, () -> {

                            });
                            ((BaseActivity) context).hiddenDialog();
                        }
                    });
                }
        );

        holder.itemView.findViewById(R.id.item_box).setOnClickListener(v -> {

        });

        // Uses the data captured at bind time; concatenation turns the member id into a String for
        // the details fragment.
        holder.itemView.findViewById(R.id.head_img).setOnClickListener(v -> {
            ((AwesomeActivity) context).presentFragment(PersonDetailsFragment.newInstance("" + data.getMember().getId()));
        });

    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setChangeItemListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Called after a successful follow request, with the row index computed in the success
     * handler.
     */
    public interface ChangeListener {
        public void change(int position);
    }

}
