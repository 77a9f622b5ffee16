package com.lordalia.chatproject.fragment;

import android.view.View;

/**
 * Selector 0 opens the friend screen; any other value, not just 1, opens the income screen.
 */
public final class UserCenterClickRouter implements View.OnClickListener {
    public final int sel;
    public final UserCenterFragment f;

    public UserCenterClickRouter(UserCenterFragment f, int sel) {
        this.sel = sel;
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        switch (sel) {
            case 0:
                UserCenterFragment.openMyFriend(f, v);
                break;
            default:
                UserCenterFragment.openMyShouYi(f, v);
                break;
        }
    }
}
