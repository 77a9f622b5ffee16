/*
 * Binds each ban-list bean to one row of the item layout, filling time, user id and content from
 * the bean and writing the same fixed status text into every row.
 */
package com.lordalia.chatproject.TfFragment.FengList;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.MemberFengListBean;

import me.jingbin.library.adapter.BaseRecyclerAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class FengJinAdapter extends BaseRecyclerAdapter<MemberFengListBean> {
    private Context context;

    public FengJinAdapter(Context context) {
        super(R.layout.tf_layout_fengjin_item);
        this.context = context;
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either content value shows
     * the fixed fallback text instead.
     */
    @Override
    public void bindView(BaseByViewHolder<MemberFengListBean> holder, MemberFengListBean data, int position) {
        ((TextView) holder.itemView.findViewById(R.id.fj_time)).setText(data.getF_time());
        ((TextView) holder.itemView.findViewById(R.id.fj_user_id)).setText(data.getUserId());
        ((TextView) holder.itemView.findViewById(R.id.fj_content)).setText(TextUtils.isEmpty(data.getF_content()) ? "严重违规" : data.getF_content());
        ((TextView) holder.itemView.findViewById(R.id.fj_status)).setText("永久封禁");
    }
}
