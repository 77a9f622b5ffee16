/*
 * Stateless bridge for UserHelper dialogs. A boolean result is passed to
 * EditUserInfo_Fragment$14.noOpSucceedHandler, and a confirmation runs
 * ShouFeiFragment$2.runSucceedLambda.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import app.helper.UserHelper;

public final class ShouFeiDialogCallbacks implements UserHelper.BooleanCallback, UserHelper.ConfirmListener {
    @Override
    public void onResult(boolean z) {
        EditUserInfo_Fragment$14.noOpSucceedHandler(z);
    }

    @Override
    public void confirm() {
        ShouFeiFragment$2.runSucceedLambda();
    }

    public ShouFeiDialogCallbacks() {
    }
}
