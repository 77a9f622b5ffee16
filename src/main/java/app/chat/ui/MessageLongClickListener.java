/*
 * Handles a long press on a message row by handing the view, the row's DataDTO and its position to
 * MessageBaseListFragment.forwardItemPinnedSetup.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.entity.ChatBean;
import com.lordalia.chatproject.fragment.MessageBaseListFragment;

import app.callbacks.ActionTask;

/**
 * 消息列表项长按监听器
 * 
 * 长按时交给适配器监听器所持有的 {@link MessageBaseListFragment} 处理
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final ChatBean.DataDTO dto;
    public final int position;
    
    public MessageLongClickListener(MessageListAdapter messageListAdapter, ChatBean.DataDTO dataDTO, int i) {
        this.adapter = messageListAdapter;
        this.dto = dataDTO;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        // 获取ActionTask并交给其持有的页面处理长按
        ActionTask actionTask = (ActionTask) adapter.listener;
        // The adapter's listener must be an ActionTask whose fragment is a
        // MessageBaseListFragment; otherwise these casts throw ClassCastException.
        MessageBaseListFragment.forwardItemPinnedSetup((MessageBaseListFragment) actionTask.fragment, view, dto, position);
        // Returning false tells Android the long press was not consumed.
        return false;
    }
}
