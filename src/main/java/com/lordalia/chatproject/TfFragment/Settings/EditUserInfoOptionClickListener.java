/*
 * Click listener that sends a click to one of three static EditUserInfo_Fragment handlers, chosen
 * by the stored kind. The handler receives the fragment and the clicked view.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

public final class EditUserInfoOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditUserInfo_Fragment fragment;

    public EditUserInfoOptionClickListener(EditUserInfo_Fragment editUserInfo_Fragment, int i) {
        this.kind = i;
        this.fragment = editUserInfo_Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditUserInfo_Fragment.onOccupationClick(this.fragment, view);
                return;
            case 1:
                EditUserInfo_Fragment.onVoiceSignClick(this.fragment, view);
                return;
            // Every kind other than 0 and 1 reaches onResidentiaClick.
            default:
                EditUserInfo_Fragment.onResidentiaClick(this.fragment, view);
                return;
        }
    }
}
