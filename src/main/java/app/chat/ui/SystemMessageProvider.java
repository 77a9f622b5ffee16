/*
 * Binds MessageSystemItemBean items into a single-layout quick adapter. convert checks that the
 * content, name and time views exist, then shows the message content and its create_time formatted
 * by AppUtils.formatMessageTime. A missing view ends the bind with a NullPointerException naming
 * it.
 */
package app.chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.MessageSystemItemBean;

import ui.binding.EmptyBinding;

import app.adapter.SingleTypeQuickAdapter;
import viewutil.BindingUtils;
import app.helper.AppUtils;

public final class SystemMessageProvider extends SingleTypeQuickAdapter {
    public SystemMessageProvider() {
        super(R.layout.layout_system_message_item);
    }

    /**
     * 绑定系统消息数据到视图
     * 将消息内容和时间设置到相应的文本视图中
     * 
     * @param baseViewHolder 视图持有者
     * @param item 系统消息数据对象
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // 1. 逐个查找布局中的视图，缺失时抛出异常
        View frag_recommend_list_image_head = baseViewHolder.itemView;
        // The row root must be a LinearLayout; otherwise this cast throws ClassCastException
        // before any lookup runs.
        LinearLayout layout = (LinearLayout) frag_recommend_list_image_head;
        // i tracks the ID being looked up, so when one of the three lookups fails, the exception
        // at the end names that view.
        int i = R.id.system_message_tv_content;
        TextView systemMessageTvContent = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
        if (systemMessageTvContent != null) {
            i = R.id.system_message_tv_name;
            TextView systemMessageTvName = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
            if (systemMessageTvName != null) {
                i = R.id.system_message_tv_time;
                TextView systemMessageTvTime = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                if (systemMessageTvTime != null) {
                    // 创建一个包含视图引用的绑定对象
                    EmptyBinding emptyBinding = new EmptyBinding(
                            layout,
                            systemMessageTvContent, systemMessageTvTime);

                    // 2. 设置视图内容
                    MessageSystemItemBean messageSystemItemBean = (MessageSystemItemBean) item;
                    systemMessageTvContent.setText(messageSystemItemBean.getContent());
                    // create_time must be a decimal number string; Long.parseLong throws
                    // NumberFormatException on anything else, including null, which aborts this
                    // bind.
                    systemMessageTvTime.setText(AppUtils.formatMessageTime(Long.parseLong(messageSystemItemBean.getCreate_time())));

                    return;
                }
            }
        }
        // This point is reached only when a lookup returned null.
        String resourceName = frag_recommend_list_image_head.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
