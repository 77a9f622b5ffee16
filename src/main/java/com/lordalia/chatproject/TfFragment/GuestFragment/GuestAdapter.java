/*
 * Binds one footprint record to each row of a recycler list. Each bindView call fills the row's
 * head image, nickname, badge, age, height, occupation and time from the record's member. The
 * adapter is built with the row layout and the Context it is given, and it uses that Context only
 * to turn the 12dp corner radius into pixels. Rows are reused, so each optional view is set
 * visible on one branch and gone on the other.
 */
package com.lordalia.chatproject.TfFragment.GuestFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.GetFootprintBean;
import com.lordalia.chatproject.view.TfNickName;

import java.util.Date;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

import app.helper.UserHelper;
import app.helper.AppUtils;

public class GuestAdapter extends BaseRecyclerAdapter<GetFootprintBean> {
 
        private String team;
        private Context context;
    public GuestAdapter(Context context) {
        super(R.layout.tf_layout_guest_item);
        this.context=context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(BaseByViewHolder<GetFootprintBean> helper, GetFootprintBean item, int position) {
        // A fixed query string is appended to the head image URL. The image is then centre-cropped
        // and rounded; CenterCrop comes first, so the corners are cut from the cropped image.
        Glide.with(helper.itemView).load(item.getMember().getHeadimg()+"?imageView2/2/w/141/q/50/format/jpg").
                transform(new CenterCrop(),new RoundedCorners(UserHelper.dpToPx(context, 12.0F))).into((ImageView)helper.itemView.findViewById(R.id.head_img));

        ((TfNickName)helper.itemView.findViewById(R.id.nickname)).setText(item.getMember().getNickname());
        // A non-empty merge value shows the zhenren_img badge. The null check comes after equals,
        // which returns false for null.
        if(!"".equals(item.getMember().getMerge()) && item.getMember().getMerge()!=null )
        {
            helper.itemView.findViewById(R.id.zhenren_img).setVisibility(View.VISIBLE);
        }
        else {
            helper.itemView.findViewById(R.id.zhenren_img).setVisibility(View.GONE);
        }
        // Age is computed from the member's year, month and day, with the year passed as text.
        int age = AppUtils.calculateAge(String.valueOf(item.getMember().getYear()),
                item.getMember().getMonth(),
                item.getMember().getDay());
        ((TextView)helper.itemView.findViewById(R.id.age)).setText(String.valueOf(age)+"岁");
        ((TextView)helper.itemView.findViewById(R.id.stature)).setText(item.getMember().getMember_info().getHeight() + "cm");
        // A height of zero hides the stature label, which still holds the text "0cm".
        if (item.getMember().getMember_info().getHeight() == 0){
            helper.itemView.findViewById(R.id.stature).setVisibility(View.GONE);
        } else {
            helper.itemView.findViewById(R.id.stature).setVisibility(View.VISIBLE);
        }
        ((TextView)helper.itemView.findViewById(R.id.job)).setText(item.getMember().getMember_info().getOccupation());
        // An empty or missing occupation hides the job label.
        if (item.getMember().getMember_info().getOccupation() == null || item.getMember().getMember_info().getOccupation().equals("")){
            helper.itemView.findViewById(R.id.job).setVisibility(View.GONE);
        } else {
            helper.itemView.findViewById(R.id.job).setVisibility(View.VISIBLE);
        }
        // create_time is compared with the current time divided by 1000, so it is taken to be in
        // seconds. Both are formatted as month-day. A matching month-day shows the record's hour
        // and minute; a different one shows its month and day.
        String FormatTime= AppUtils.formatTime(item.getCreate_time(), "MM-dd");
        String current_data_forMatTime=AppUtils.formatTime( new Date().getTime()/1000, "MM-dd");
        if(current_data_forMatTime.equals(FormatTime)){
            ((TextView)helper.itemView.findViewById(com.rich.oauth.R.id.time)).setText(AppUtils.formatTime(item.getCreate_time(), "HH:mm"));
        }
        else {
            ((TextView)helper.itemView.findViewById(com.rich.oauth.R.id.time)).setText(AppUtils.formatTime(item.getCreate_time(), "MM-dd"));
        }

    }

}
