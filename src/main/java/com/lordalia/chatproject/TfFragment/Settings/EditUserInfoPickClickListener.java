/*
 * Click listener that sends a click to one of two static EditUserInfo_Fragment handlers, chosen by
 * the kind fixed at construction.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

public final class EditUserInfoPickClickListener implements View.OnClickListener {
    public final int kind;
    public final EditUserInfo_Fragment fragment;

    public EditUserInfoPickClickListener(EditUserInfo_Fragment editUserInfo_Fragment, int i) {
        this.kind = i;
        this.fragment = editUserInfo_Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditUserInfo_Fragment.onOppositeLabelClick(this.fragment, view);
                return;
            // Every kind other than 0 opens the weight handler.
            default:
                EditUserInfo_Fragment.onWeightClick(this.fragment, view);
                return;
        }
    }
}
