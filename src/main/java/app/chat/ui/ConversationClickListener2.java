/*
 * Forwards a click on one conversation row to the conversation click callback held by
 * ConversationAdapter, passing along the clicked view and the conversation captured when the
 * listener was built.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.view.OnViewClickListener;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 会话列表项点击事件监听器
 * 
 * 当用户点击会话列表中的会话项时，触发此监听器，
 * 调用适配器的itemClickCallback回调，通知上层处理点击事件
 */
public final class ConversationClickListener2 implements View.OnClickListener {
    public final ConversationAdapter adapter;    // 会话适配器实例引用
    public final V2TIMConversation conversation; // 被点击的会话数据对象

    /**
     * 会话项点击事件处理方法
     * 
     * @param view 被点击的会话项视图
     */
    @Override
    public final void onClick(View view) {
        // 获取适配器中注册的会话项点击回调
        OnViewClickListener<V2TIMConversation> onViewClickListener = adapter.itemClickCallback;
        
        // 如果回调不为空，则调用回调方法，传递视图和会话数据
        if (onViewClickListener != null) {
            // The callback is read from the adapter at click time, so one registered or replaced
            // after binding still gets the event; with none set, the click is ignored.
            onViewClickListener.onClick(view, conversation);
        }
    }

    public ConversationClickListener2(ConversationAdapter adapter, V2TIMConversation conversation) {
        this.adapter = adapter;
        this.conversation = conversation;
    }
}
