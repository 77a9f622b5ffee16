/*
 * Click listener that sends a click to one of three static EditUserInfo_Fragment handlers. The
 * kind given at construction picks the handler, which receives the stored fragment and the clicked
 * view.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

public final class EditUserInfoMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final EditUserInfo_Fragment fragment;

    public EditUserInfoMenuClickListener(EditUserInfo_Fragment editUserInfo_Fragment, int i) {
        this.kind = i;
        this.fragment = editUserInfo_Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditUserInfo_Fragment.onCohabitationClick(this.fragment, view);
                return;
            case 1:
                EditUserInfo_Fragment.onAddImageClick(this.fragment, view);
                return;
            // Every kind other than 0 and 1 reaches the emotion handler.
            default:
                EditUserInfo_Fragment.onEmotionClick(this.fragment, view);
                return;
        }
    }
}
