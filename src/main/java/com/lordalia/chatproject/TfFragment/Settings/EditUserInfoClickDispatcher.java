/*
 * Click listener that sends a click to one of three static EditUserInfo_Fragment handlers. The
 * kind given at construction picks the handler, which receives the stored fragment and the clicked
 * view, so one class serves several buttons.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

public final class EditUserInfoClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final EditUserInfo_Fragment fragment;

    public EditUserInfoClickDispatcher(EditUserInfo_Fragment editUserInfo_Fragment, int i) {
        this.kind = i;
        this.fragment = editUserInfo_Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditUserInfo_Fragment.onChooseImageClick(this.fragment, view);
                return;
            case 1:
                EditUserInfo_Fragment.onAddPhotoClick(this.fragment, view);
                return;
            // Every kind other than 0 and 1 falls through to the income selector, so a mistyped
            // kind such as 3 still opens it.
            default:
                EditUserInfo_Fragment.openIncomeSelector(this.fragment, view);
                return;
        }
    }
}
