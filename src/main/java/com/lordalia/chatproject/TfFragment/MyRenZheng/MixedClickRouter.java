/*
 * Dispatches a click by kind to a handler that needs both a target and an extra payload captured
 * when the listener is built. Kind 0 opens the front ID-card picker in ShiMingFragment, with the
 * root view as payload. Kind 1 sends a CommonWordBean payload as a common word.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import app.compat.CallbackDispatcher;

import android.view.View;

import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.entity.CommonWordBean;

import app.chat.ui.LabelAdapter;
import app.chat.ui.PhotoListAdapter;

public final class MixedClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MixedClickRouter(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object ref = this.payload;
        Object obj = this.target;
        switch(kind) {
            case 0:
                ShiMingFragment.relayPickFront((ShiMingFragment)obj, (View)ref, v);
                break;
            case 1:
                // The label adapter's callback must be a CallbackDispatcher whose target is the
                // ChatMessageFragment that sends the word.
                CallbackDispatcher callback = (CallbackDispatcher) ((LabelAdapter)obj).labelCallback;
                Object consumerSelf=callback.target;
                ChatMessageFragment.sendCommonWord((ChatMessageFragment)consumerSelf, (CommonWordBean)ref);
                break;
            default:


                ((PhotoListAdapter)obj).getClass();
        }
    }
}
