/*
 * Serves two dialog submit interfaces with one stored target: the no-argument click goes to
 * ChatMessageFragment$6.onCommonWordSubmit, and the gift click passes the chosen GiftBean to
 * ChatBaseFragment.notifyGiftSelected.
 */
package com.lordalia.chatproject.chatbrv;

import com.lordalia.chatproject.entity.GiftBean;
import com.lordalia.chatproject.view.bottomdialog.CommonWordBottomDialog;
import com.lordalia.chatproject.view.bottomdialog.GiftBottomDialog;

import app.helper.GiftSelectCallback;

public final class SubmitClickListener implements CommonWordBottomDialog.OnSubmitClickListener, GiftBottomDialog.OnSubmitClickListener {
    // holds a ChatMessageFragment$6 for the common-word dialog, or a GiftSelectCallback for the gift dialog
    public final Object target;

    public SubmitClickListener(Object obj) {
        target = obj;
    }

    @Override
    public final void click() {
        // The cast throws ClassCastException if this instance was built with the other kind of
        // target.
        ChatMessageFragment$6.onCommonWordSubmit((ChatMessageFragment$6) target);
    }

    @Override
    public final void click(GiftBean giftbean) {
        ChatBaseFragment.notifyGiftSelected((GiftSelectCallback) target, giftbean);
    }
}
