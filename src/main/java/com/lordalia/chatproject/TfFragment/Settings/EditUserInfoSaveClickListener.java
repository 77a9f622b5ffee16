/*
 * Click listener that sends a click to the city handler or the education handler on
 * EditUserInfo_Fragment, depending on the stored kind.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

public final class EditUserInfoSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final EditUserInfo_Fragment fragment;

    public EditUserInfoSaveClickListener(EditUserInfo_Fragment editUserInfo_Fragment, int i) {
        this.kind = i;
        this.fragment = editUserInfo_Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditUserInfo_Fragment.onCityClick(this.fragment, view);
                return;
            // Every kind other than 0 opens the education handler.
            default:
                EditUserInfo_Fragment.onEducationClick(this.fragment, view);
                return;
        }
    }
}
