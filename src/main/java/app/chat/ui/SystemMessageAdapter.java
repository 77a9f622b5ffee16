/*
 * Lists system messages, setting each row's text to the bean's content and giving every row a new
 * LoginCallback built with 0 as its click listener.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.adapter.base.HeaderFooterAdapter;
import com.lordalia.chatproject.entity.ImSystemMessageBean;

import java.util.List;

public final class SystemMessageAdapter extends HeaderFooterAdapter<ImSystemMessageBean> {
    public SystemMessageAdapter(Context context, List<ImSystemMessageBean> list) {
        super(context, list, R.layout.layout_gift_item_tonghua);
    }

    /**
     * 绑定数据到视图
     * 
     * @param commonViewHolder 通用视图持有者
     * @param imSystemMessageBean 消息数据对象
     */
    @Override
    public final void bindData(CommonViewHolder commonViewHolder, ImSystemMessageBean imSystemMessageBean) {
        // 设置消息内容
        TextView textView = commonViewHolder.itemView.findViewById(R.id.tv_item);
        // setText runs on every bind, so a recycled row always shows the current message; a null
        // content shows empty text.
        textView.setText(imSystemMessageBean.getContent());

        // 绑定点击事件
        commonViewHolder.itemView.setOnClickListener(new LoginCallback(0));
    }
}
