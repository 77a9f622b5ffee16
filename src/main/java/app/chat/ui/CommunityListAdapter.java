/*
 * Binds community feed posts into list rows and provides the id-posting helper that the row
 * listeners call. Each bind fills the avatar, name, text, time, delete button, tag, accost/chat
 * button, like box and photo grid. It then attaches new listeners that hold this adapter, the bean
 * and the position. Those listener and callback classes call back into the adapter through
 * postIdRequest, setThumbsState, notifyItemChanged and removeData. `mode` picks the layout through
 * the constructor used, and only mode 0 enables the accost/chat button.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.entity.CommunityListItemBean;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.view.TabDynamicGridLayout;
import com.lordalia.chatproject.view.TfNickName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.helper.AppUtils;
import app.helper.DebouncedClickListener;
import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;
import app.listener.PhotoGridListener;
import app.net.ResultCallback;

public final class CommunityListAdapter extends BaseRecyclerAdapter<CommunityListItemBean> {

    public final Context context;
    /**
     * A value of 0 enables the accost/chat button in fillItem. Any other value disables it.
     */
    public int mode = 0;

    public CommunityListAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(R.layout.frag_community_list_item);
        context = fragmentActivity;
    }

    /**
     * This constructor uses the alternate row layout and takes the mode from the caller. The
     * FragmentActivity constructor keeps mode 0.
     */
    public CommunityListAdapter(@NonNull Context context, int mode) {
        super(R.layout.frag_community_list_item_p);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids follow row positions rather than the posts themselves.
        return i;
    }

    @Override
    public void setNewData(List data) {
        super.setNewData(data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(BaseByViewHolder<CommunityListItemBean> holder, CommunityListItemBean bean, int position) {
        fillItem(holder, bean, position);
    }

    @Override
    public void bindViewPayloads(BaseByViewHolder<CommunityListItemBean> holder, CommunityListItemBean bean, int position, List<Object> payloads) {
        // Payload contents are not read. Both paths do a full fillItem, so notifyItemChanged with
        // or without a payload redraws the whole row.
        if (payloads.isEmpty()) {
            fillItem(holder, bean, position);
        } else {
            fillItem(holder, bean, position);
        }
    }

    public void fillItem(BaseByViewHolder<CommunityListItemBean> holder, CommunityListItemBean bean, int position) {
        LinearLayout llRoot = holder.itemView.findViewById(R.id.ll_root);
        ImageView imgHead = holder.itemView.findViewById(R.id.img_head);
        TfNickName tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tfBqhz = holder.itemView.findViewById(R.id.tv_tag_real);
        TextView tvDate = holder.itemView.findViewById(R.id.tv_date);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        TextView tvDelete = holder.itemView.findViewById(R.id.tv_more);
        CheckBox tvUpvote = holder.itemView.findViewById(R.id.tv_upvote);
        TextView tvChatup = holder.itemView.findViewById(R.id.tv_chatup);
        TabDynamicGridLayout tfGridView = holder.itemView.findViewById(R.id.grid_pics);
        Context context = imgHead.getContext();
        String url1 = bean.getMember().getHeadimg();
        if (context != null && !TextUtils.isEmpty(url1)) {
            String url2;
            // The suffix depends on whether the URL contains "mp4". For example, "a.mp4" becomes
            // "a.mp4?vframe/jpg/offset/1", while "a.jpg" becomes
            // "a.jpg?imageView2/2/w/150/format/jpg".
            if (url1.contains("mp4")) {
                url2 = url1 + "?vframe/jpg/offset/1";
            } else {
                url2 = url1 + "?imageView2/2/w/150/format/jpg";
            }
            // No Glide load is started when the context is an Activity that is finishing.
            // Non-Activity contexts always load.
            if(!(context instanceof Activity) || !((Activity) context).isFinishing()){
                Glide.with(context).load(url2).circleCrop().into(imgHead);
            }
        }
        tvName.setText(bean.getMember().getNickname(), bean.getMember().getIs_vip() == 1);
        tvContent.setText(bean.getTitle());
        tvDate.setText(AppUtils.formatMessageTime(bean.getCreate_time()));

        // The delete button shows only when the post's uid equals the logged-in user's id,
        // compared as boxed Integers.
        if (Objects.equals(bean.getUid(), Integer.valueOf(ChatApp.getApp().getUser_2().getId()))) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        tvDelete.setOnClickListener(new DebouncedClickListener(new DeleteDynamicClickListener(this, bean, position)));

        tfBqhz.setVisibility(TextUtils.isEmpty(bean.getMember().getMerge()) ? View.GONE : View.VISIBLE);
        holder.addOnClickListener(R.id.img_head);
        // In non-zero modes the button is disabled, but its text and listener are still set below.
        tvChatup.setEnabled(mode == 0);
        // A gift log of 0 gives the accost action. Any other value gives private chat.
        // AccostCallback sets 1 and notifies the row, which moves it to the second branch.
        if (bean.getGift_log() == 0) {
            tvChatup.setText("搭讪");
            tvChatup.setOnClickListener(new DebouncedClickListener(new AccostClickListener(this, bean, position)));
        } else {
            tvChatup.setText("私聊");
            tvChatup.setOnClickListener(new DebouncedClickListener(new ChatClickListener(this, bean, position)));
        }
        // The box is checked only when thumbs equals 1. The click listener then sends delete or
        // set according to the state after the toggle.
        setThumbsState(bean.getThumbs() == 1, tvUpvote);
        tvUpvote.setOnClickListener(new DebouncedClickListener(new ActionClickListener2(this, tvUpvote, bean, 0)));

        if (TextUtils.isEmpty(bean.getImg())) {
            tfGridView.setVisibility(View.GONE);
        } else {
            tfGridView.setVisibility(View.VISIBLE);
            // The image field is comma-separated. "a,b,c" gives a fixed-size three-element list.
            // "a" gives an empty ArrayList, to which the single URL is added below. The add only
            // runs on the ArrayList branch, because the Arrays.asList list cannot grow.
            List<String> list = bean.getImg().contains(",") ? Arrays.asList(bean.getImg().split(",")) : new ArrayList<>();
            if (!bean.getImg().contains(",")) {
                list.add(bean.getImg());
            }
            tfGridView.setUrlList(list);
            tfGridView.setListener(new PhotoGridListener(this, 4, list));
        }
    }

    // Shows the liked or not-liked state on the box
    public static void setThumbsState(boolean is, CheckBox returnView) {
        // Checked state and label are always set together. The like callbacks call this with the
        // opposite value on failure to undo the click's toggle.
        if (is) {
            returnView.setChecked(true);
            returnView.setText("已点赞");
        } else {
            returnView.setChecked(false);
            returnView.setText("点赞");
        }
    }

    /**
     * Builds {"id": recommendId} and posts it to `url` without blocking. The callback is wrapped
     * in ResponseCallbackWrapper, which decides success from the response code and toasts
     * failures.
     */
    public void postIdRequest(int recommendId, ResultCallback callback, String url) {
        JSONObject object = new JSONObject();

        try {
            object.put("id", recommendId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.getInstance(context).postRequestASync(url, object, new ResponseCallbackWrapper(callback));
    }

}
