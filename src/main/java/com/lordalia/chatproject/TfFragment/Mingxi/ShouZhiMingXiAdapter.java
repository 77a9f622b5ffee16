/*
 * Fills one row of the wallet list with four things: the record's content, a signed amount with a
 * unit label picked from the send type, the creation time and the balance in that same unit. The
 * creation time must be a numeric string, since Long.parseLong throws NumberFormatException on
 * anything else.
 */
package com.lordalia.chatproject.TfFragment.Mingxi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.GetWalletSendBean;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

import app.helper.AppUtils;

public class ShouZhiMingXiAdapter extends BaseRecyclerAdapter<GetWalletSendBean> {
    private String team;
    private Context context;

    public ShouZhiMingXiAdapter(Context context) {
        // Every row inflates this item layout, which must hold the four TextViews that bindView
        // looks up by id.
        super(R.layout.tf_layout_item_mingxi);
        this.context = context;
        team = team;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void bindView(BaseByViewHolder<GetWalletSendBean> holder, GetWalletSendBean item, int position) {
        ((TextView)holder.itemView.findViewById(R.id.left_top)).setText(item.getContent());
        // Status 2 puts a minus sign before the amount; any other status, unknown codes included,
        // shows a plus.
        String t = "+";
        if(item.getStatus() == 2) {
            t = "-";
        }
        String price = item.getPrice();
        String unit="积分";
        // Send types 2 and 1 each pick their own label, and every other value, such as 0 or 3,
        // falls through to the third label, which the balance text reuses as well.
        if(item.getSend_type() == 2) {
            unit = "积分";
        }else if(item.getSend_type() ==1) {
            unit = "金币";
        } else {
            unit = "赠送金币";
        }
        ((TextView)holder.itemView.findViewById(R.id.right_top)).setText(t+price+unit);
        ((TextView)holder.itemView.findViewById(R.id.left_bottom)).setText(AppUtils.formatTime(Long.parseLong(item.getCreate_time()), "yyyy-MM-dd HH:mm:ss"));
        ((TextView)holder.itemView.findViewById(R.id.right_bottom)).setText("余额:"+item.getBalance()+unit);
    }
}
