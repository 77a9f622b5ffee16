/*
 * Forwards a click by a mode fixed at construction: mode 0 passes the view to
 * FriendAdapter.onItemBtnClick, and any other mode shows the toast for the numeric code given to
 * ToastUtils.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.view.View;

import EventReporter.ToastUtils;

public final class FriendOrLogoutClickListener implements View.OnClickListener {
    public final int mode;

    public FriendOrLogoutClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FriendAdapter.onItemBtnClick(view);
                return;
            default:
                ToastUtils.show(101010);
                return;
        }
    }
}
