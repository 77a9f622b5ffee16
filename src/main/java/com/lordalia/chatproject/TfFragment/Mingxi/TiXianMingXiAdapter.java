/*
 * Fills one withdrawal row with a fixed title, the amount after a yuan sign, the formatted
 * creation time and a status label whose text colour follows the status code.
 */
package com.lordalia.chatproject.TfFragment.Mingxi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.GetWithdrawalBean;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

import app.helper.AppUtils;

public class TiXianMingXiAdapter extends BaseRecyclerAdapter<GetWithdrawalBean> {
    private String team;
    private Context context;

    public TiXianMingXiAdapter(Context context) {
        super(R.layout.tf_layout_item_mingxi);
        this.context = context;
        team = team;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void bindView(BaseByViewHolder<GetWithdrawalBean> holder, GetWithdrawalBean item, int position) {
        ((TextView)holder.itemView.findViewById(R.id.left_top)).setText("提现");
        // The status label lives in the bottom-right view, so its colour is set in the checks
        // below and its text only at the end.
        TextView tv = ((TextView)holder.itemView.findViewById(R.id.right_bottom));
//        1审核中 2提现成功 3提现拒绝
        String s = "";
        if(item.getStatus() == 1) {
            tv.setTextColor(Color.parseColor("#ffa500"));
            s = "审核中";
        }
        if(item.getStatus() == 2) {
            tv.setTextColor(Color.parseColor("#008000"));
            s = "提现成功";
        }
        if(item.getStatus() == 3) {
            tv.setTextColor(Color.parseColor("#ff0000"));
            s = "提现拒绝";
        }
        ((TextView)holder.itemView.findViewById(R.id.right_top)).setText("¥"+item.getPrice());
        ((TextView)holder.itemView.findViewById(R.id.left_bottom)).setText(AppUtils.formatTime(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        // The checks are separate ifs, but the codes exclude each other, so at most one of them
        // sets the text.
        tv.setText(s);
    }
}
