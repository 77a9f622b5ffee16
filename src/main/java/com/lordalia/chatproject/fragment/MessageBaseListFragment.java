/*
 * Shows chats in a list and passes its three events through shared listener objects, each built
 * with code 0 and this fragment. The static forward methods then call the private handlers. A long
 * press stores the row position in selected and fills the bottom menu. Confirming a delete uses
 * that stored position, checks it against the current data, removes the row and clears the
 * position.
 */
package com.lordalia.chatproject.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.ChatBean;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.view.bottomdialog.MessageBottomDialog;

import app.callbacks.ActionTask;
import app.callbacks.PlayerEventDispatcher;
import app.callbacks.ViewCallbackDispatcher;
import app.chat.ui.MessageListAdapter;
import ui.binding.RecyclerListBinding;

/**
 * A list of chats. A long press opens the chat's menu (its head, name and pin state); deleting
 * the chat there takes the row away; a tap on a head opens that user's profile.
 */
public class MessageBaseListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {
    protected MessageListAdapter adapter;
    private MessageBottomDialog dialog;
    /**
     * -1 means no row is chosen. showChatMenu sets it, and deleteChat resets it after every
     * confirm.
     */
    private int selected = -1;

    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerListBinding.inflate(inflater, container);
    }

    @Override
    public void initView(View view) {
        adapter = new MessageListAdapter();
        adapter.listener = new ActionTask(0, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemChildClickListener(new PlayerEventDispatcher(0, this));
        dialog = new MessageBottomDialog(activity);
        dialog.setDelChatListener(new ViewCallbackDispatcher(0, this));
    }

    @Override
    public void initEvent() {
    }

    private void showChatMenu(ChatBean.DataDTO dto, int position) {
        selected = position;
        dialog.setHeadImg(dto.getMemberData().getHeadimg());
        dialog.setNickName(dto.getMemberData().getNickname());
        // A null pin state counts as unpinned, and any value above zero counts as pinned.
        dialog.setSwitchState(dto.getIsPinned() != null && dto.getIsPinned() > 0);
        dialog.show();
    }

    private void openProfile(View view, int position) {
        // Only taps on the head view open a profile; other child clicks are ignored.
        if (view.getId() == R.id.img_head) {
            // The cast needs every item in the adapter to be a ChatBean.DataDTO, or it throws
            // ClassCastException.
            ChatBean.DataDTO dto = (ChatBean.DataDTO) adapter.getData().get(position);
            presentFragment(PersonDetailsFragment.newInstance(String.valueOf(dto.getMemberData().getId())), 1);
        }
    }

    private void deleteChat(Dialog menu) {
        // Guards against the list having shrunk since the menu opened. For example, selected 5
        // with only 4 rows left removes nothing, so removeData only gets an index that exists.
        if (selected >= 0 && selected < adapter.getData().size()) {
            adapter.removeData(selected);
        }
        // Reset even when nothing was removed. A second confirm then does nothing, instead of
        // deleting the chat that moved up into the same position.
        selected = -1;
        menu.dismiss();
    }

    // For the shared listeners: the row long-pressed, a head tapped, the chat deleted.
    public static void forwardItemPinnedSetup(MessageBaseListFragment fragment, View view, ChatBean.DataDTO dto, int position) {
        fragment.showChatMenu(dto, position);
    }

    public static void forwardItemChildClickSetup(MessageBaseListFragment fragment, View view, int position) {
        fragment.openProfile(view, position);
    }

    public static void forwardDelChatConfirm(MessageBaseListFragment fragment, Dialog menu, View view) {
        fragment.deleteChat(menu);
    }
}
