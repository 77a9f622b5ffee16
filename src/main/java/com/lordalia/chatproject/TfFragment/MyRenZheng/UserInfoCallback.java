/*
 * Delivers fetched user info to one of two receivers chosen by kind. Kind 0 goes to
 * ZhenRenFragment$3$1.onUserInfoDismiss, and any other value goes to
 * MyRenZhengFragment.onUserInfoLoaded, with the target cast to match.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

import app.helper.UserHelper;

public final class UserInfoCallback implements UserHelper.UserInfoListener {
    public final int kind;
    public final Object target;

    public UserInfoCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }



    @Override
    public final void onUserInfo(UserInfoUserInfoBean info) {
        int kind = this.kind;
        Object ref = this.target;
        switch(kind) {

            case 0:
                ZhenRenFragment$3$1.onUserInfoDismiss((ZhenRenFragment$3$1)ref, info);
                break;
            // MyRenZhengFragment.initView uses kind 1, which lands here.
            default:
                MyRenZhengFragment.onUserInfoLoaded((MyRenZhengFragment)ref, info);
                break;
        }
    }
}
