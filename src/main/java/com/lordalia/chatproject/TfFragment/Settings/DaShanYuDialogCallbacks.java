/*
 * Forwards two UserHelper dialog callbacks to static handlers and keeps no state: a boolean result
 * goes to DaShanYuFragment$4.noOpSucceedHandler and a confirmation goes to
 * QianDaoFragment$2.onSucceedAction.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import app.helper.UserHelper;

public final class DaShanYuDialogCallbacks implements UserHelper.BooleanCallback, UserHelper.ConfirmListener {
    @Override
    public final void onResult(boolean z) {
        DaShanYuFragment$4.noOpSucceedHandler(z);
    }

    @Override
    public final void confirm() {
        QianDaoFragment$2.onSucceedAction();
    }

    public DaShanYuDialogCallbacks() {
    }
}
