package com.lordalia.chatproject.fragment;

import android.view.View;

/**
 * Selector 0 opens verification; any other value opens the report and customer-service screen.
 */
public final class UserCenterTabClickRouter implements View.OnClickListener {
    public final UserCenterFragment f;
    public final int sel;

    public UserCenterTabClickRouter(UserCenterFragment f, int sel) {
        this.sel = sel;
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        switch (sel) {
            case 0:
                UserCenterFragment.openRenZheng(f, v);
                break;
            default:
                UserCenterFragment.openJubaoKefu(f, v);
                break;
        }
    }
}
