/*
 * Handles clicks on the picture of a left-side chat item: it keeps the adapter, message entity,
 * ChatParams and left item binding given at construction, and on each click passes them with the
 * clicked view to ChatMessageBRVAdapter.onLeftPictureClick.
 */
package com.lordalia.chatproject.chatbrv;

import android.view.View;

import binding.ChatItemLeftBinding;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final ChatMessageBRVAdapter adapter;
    public final ChatMultiItemEntity entity;
    public final ChatItemLeftBinding listener;
    public final ChatParams params;

    /**
     * All four references are final, so an instance stays tied to the entity and binding given
     * here and cannot be pointed at another item.
     */
    public AdapterItemClickListener(ChatMessageBRVAdapter chatmessagebrvadapter, ChatMultiItemEntity chatmultiitementity, final ChatParams bundle, final ChatItemLeftBinding holder) {
        adapter = chatmessagebrvadapter;
        entity = chatmultiitementity;
        listener = holder;
        params = bundle;
    }

    @Override
    public final void onClick(View view)
    {
        ChatItemLeftBinding chatitemleftbinding = listener;
        ChatParams bundle = params;
        ChatMessageBRVAdapter.onLeftPictureClick(view, adapter, entity, bundle, chatitemleftbinding);
    }
}
