/*
 * Handles clicks on the content of a right-side chat item, built from the adapter, message entity,
 * ChatParams and right item binding; each click forwards these to
 * ChatMessageBRVAdapter.onRightContentClick with the adapter first and the clicked view last.
 */
package com.lordalia.chatproject.chatbrv;

import android.view.View;

import binding.ChatItemRightBinding;

public final class AdapterItemSecondActionListener implements View.OnClickListener {
    public final ChatMessageBRVAdapter adapter;
    public final ChatItemRightBinding listener;
    public final ChatMultiItemEntity entity;
    public final ChatParams params;

    public AdapterItemSecondActionListener(ChatMessageBRVAdapter chatmessagebrvadapter, ChatMultiItemEntity chatmultiitementity, final ChatParams bundle, final ChatItemRightBinding holder) {
        adapter = chatmessagebrvadapter;
        listener = holder;
        entity = chatmultiitementity;
        params = bundle;
    }

    @Override
    public final void onClick(View view)
    {
        ChatMessageBRVAdapter.onRightContentClick(adapter, listener, entity, params, view);
    }
}
