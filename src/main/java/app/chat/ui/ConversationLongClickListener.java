/*
 * Opens the conversation list fragment's message dialog on a long press. It passes the pressed
 * view, the conversation and its bind-time position. The fragment is the target of the adapter's
 * conversationCallback, which must be a non-null AdapterCallbackDispatcher.
 */
package app.chat.ui;

import android.view.View;

import app.callbacks.AdapterCallbackDispatcher;

import com.lordalia.chatproject.fragment.IMConversationListFragment;
import com.lordalia.chatproject.im.conversation.ConversationInfo;

public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final ConversationAdapter host;
    public final ConversationInfo info;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        IMConversationListFragment.showMessageDialog(
                (IMConversationListFragment) ((AdapterCallbackDispatcher) this.host.conversationCallback).target, view,
                this.info, this.position);
        // Returning true consumes the long press.
        return true;
    }

    public ConversationLongClickListener(ConversationAdapter host, ConversationInfo info, int position) {
        this.host = host;
        this.info = info;
        this.position = position;
    }
}
