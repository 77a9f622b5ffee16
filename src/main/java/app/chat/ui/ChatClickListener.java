/*
 * Opens a chat with the post's author by presenting a ChatMessageFragment built from the item's
 * MemberBean. This only works when adapter.context is a BaseActivity.
 */
package app.chat.ui;

import android.view.View;

import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.entity.CommunityListItemBean;
import com.lordalia.chatproject.entity.MemberBean;

public final class ChatClickListener implements View.OnClickListener {
    public final CommunityListAdapter adapter;
    public final CommunityListItemBean bean;

    public ChatClickListener(CommunityListAdapter adapter, CommunityListItemBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        MemberBean member = bean.getMember();
        ((BaseActivity) adapter.context).presentFragment(ChatMessageFragment.newInstance(member));
    }
}
