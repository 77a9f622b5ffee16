/*
 * Handles an avatar click by passing the view and the conversation's user ID to the adapter's
 * userClickCallback. The callback is read at click time and skipped when unset.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.view.OnViewClickListener;
import com.tencent.imsdk.v2.V2TIMConversation;

public final class ConversationClickListener implements View.OnClickListener {
    public final ConversationAdapter host;
    public final V2TIMConversation conversation;

    @Override
    public final void onClick(View view) {
        OnViewClickListener<String> onViewClickListener = this.host.userClickCallback;
        if (onViewClickListener != null) {
            onViewClickListener.onClick(view, this.conversation.getUserID());
        }
    }

    public ConversationClickListener(ConversationAdapter host, V2TIMConversation conversation) {
        this.host = host;
        this.conversation = conversation;
    }
}
