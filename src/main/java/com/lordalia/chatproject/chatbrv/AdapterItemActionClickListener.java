/*
 * Handles clicks on the content of a left-side chat item: it keeps the adapter, message entity,
 * ChatParams and left item binding given at construction, and on each click passes them with the
 * clicked view to ChatMessageBRVAdapter.onLeftContentClick.
 */
package com.lordalia.chatproject.chatbrv;

import android.view.View;

import binding.ChatItemLeftBinding;

public final class AdapterItemActionClickListener implements View.OnClickListener {
    public final ChatMessageBRVAdapter adapter;
    public final ChatItemLeftBinding listener;
    public final ChatMultiItemEntity entity;
    public final ChatParams params;

    /**
     * Nothing is checked here, so null arguments reach the adapter unchanged when the view is
     * clicked.
     */
    public AdapterItemActionClickListener(ChatMessageBRVAdapter chatmessagebrvadapter, ChatMultiItemEntity chatmultiitementity, final ChatParams bundle, final ChatItemLeftBinding holder) {
        adapter = chatmessagebrvadapter;
        listener = holder;
        entity = chatmultiitementity;
        params = bundle;
    }

    @Override
    public final void onClick(View view)
    {
        ChatMultiItemEntity chatmultiitementity = entity;
        ChatParams bundle = params;
        ChatMessageBRVAdapter.onLeftContentClick(view, adapter, chatmultiitementity, bundle, listener);
    }
}
