/*
 * Click listener that sends a click to one of two static handlers on EditUserInfo_Fragment. The
 * kind fixed at construction picks the handler, which receives the stored fragment and the clicked
 * view.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

public final class EditUserInfoActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditUserInfo_Fragment fragment;

    public EditUserInfoActionClickListener(EditUserInfo_Fragment editUserInfo_Fragment, int i) {
        this.kind = i;
        this.fragment = editUserInfo_Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditUserInfo_Fragment.onBirthdayClick(this.fragment, view);
                return;
            // Every kind other than 0 lands here, so both 1 and 5 open onPauseVoiceClick.
            default:
                EditUserInfo_Fragment.onPauseVoiceClick(this.fragment, view);
                return;
        }
    }
}
