package com.lordalia.chatproject.fragment;

import android.view.View;

/**
 * Selector 0 opens the guest screen; any other value opens recharge, so negative or large values
 * also land there.
 */
public final class UserCenterIndexClickRouter implements View.OnClickListener {
    public final int sel;
    public final UserCenterFragment f;
    public UserCenterIndexClickRouter(UserCenterFragment f, int sel) {
        this.sel = sel;
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        switch (sel) {
            case 0:
                UserCenterFragment.openGuest(f, v);
                break;
            default:
                UserCenterFragment.openRecharge(f, v);
                break;
        }
    }
}
