/*
 * Forwards a click to one of two static handlers chosen by a mode set at construction: mode 0 goes
 * to FansAdapter.onItemFollowClick, and any other value goes to LoginActivity.onOtherWayClick.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.view.View;

import com.lordalia.chatproject.activity.LoginActivity;

public final class FansLoginClickListener implements View.OnClickListener {
    public final int mode;

    public FansLoginClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FansAdapter.onItemFollowClick(view);
                return;
            default:
                LoginActivity.onOtherWayClick(view);
                return;
        }
    }
}
