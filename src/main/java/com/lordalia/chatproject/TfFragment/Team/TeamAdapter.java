/*
 * Binds one team member per row, and the constructor's string picks both the layout and the
 * content. An empty string uses the direct-referral layout and also fills the four reward and
 * count fields, while any other value uses the team layout without them. Each row shows the
 * avatar, nickname, ID, registration date and a level badge styled by member type.
 */
package com.lordalia.chatproject.TfFragment.Team;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.TeamListItemBean;
import com.lordalia.chatproject.view.TfNickName;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.Transformation;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class TeamAdapter extends BaseRecyclerAdapter<TeamListItemBean.Data> {
    private Context context;
    private String team;

    public TeamAdapter(Context context, String str) {
        // The same empty-string test is made again in bindView, so the chosen layout and the
        // reward fields always agree.
        super(str.equals("") ? R.layout.tf_layout_team_main_zhitui : R.layout.tf_layout_team_main_tuandui);
        this.context = context;
        this.team = str;
    }

    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void bindView(BaseByViewHolder<TeamListItemBean.Data> holder, TeamListItemBean.Data data, int i) {
        ((RequestBuilder) Glide.with(holder.itemView).load(data.getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg").transform(new Transformation[]{new CenterCrop(), new RoundedCorners(500)})).into((ImageView) holder.itemView.findViewById(R.id.head_img));
        ((TfNickName) holder.itemView.findViewById(R.id.nickname)).setText(data.getNickname());
        ((TextView) holder.itemView.findViewById(R.id.user_id)).setText("ID:" + data.getUserId());
        // create_time is in seconds; multiplying by 1000L in long arithmetic avoids int overflow
        // before building the Date, which is formatted in the device's default time zone.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(data.getCreate_time() * 1000L));
        ((TextView) holder.itemView.findViewById(R.id.created_time)).setText("注册时间:" + format);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.levelText);
        // Only member types 0 to 3 set the badge text, background and colour; other values set
        // none of them.
        if (data.getMember_type() == 0) {
            textView.setText("普通用户");
            textView.setBackground(this.context.getDrawable(R.drawable.tf_team_bg_pt));
            textView.setTextColor(Color.parseColor("#ff999999"));
        } else if (data.getMember_type() == 1) {
            textView.setText("超级会员");
            textView.setBackground(this.context.getDrawable(R.drawable.tf_team_bg_cjhy));
            textView.setTextColor(Color.parseColor("#30D8B5"));
        } else if (data.getMember_type() == 2) {
            textView.setText("运营商");
            textView.setBackground(this.context.getDrawable(R.drawable.tf_team_bg_yys));
            textView.setTextColor(Color.parseColor("#FFC340"));
        } else if (data.getMember_type() == 3) {
            textView.setText("合伙人");
            textView.setBackground(this.context.getDrawable(R.drawable.tf_team_bg_hhr));
            textView.setTextColor(Color.parseColor("#d82f40"));
        }
        // Reward totals are shown only in the direct-referral list
        if (this.team.equals("")) {
            ((TextView) holder.itemView.findViewById(R.id.shejiao_jiangli)).setText("社交奖励:" + data.getChat_income_total() + "积分");
            ((TextView) holder.itemView.findViewById(R.id.chongzhi_jiangli)).setText("充值奖励:" + data.getTuiguang_income_total() + "积分");
            ((TextView) holder.itemView.findViewById(R.id.tuiguang_jiangli)).setText("推广奖励:" + data.getFencheng_income_total() + "积分");
            ((TextView) holder.itemView.findViewById(R.id.zhitui_jiangli)).setText("直推用户:" + data.getSub_user_num());
        }
        // Registers item_box with the adapter's child-click mechanism, so taps on it reach the
        // adapter's child-click listener rather than a listener set here.
        holder.addChildClickViewId(R.id.item_box);
    }
}
