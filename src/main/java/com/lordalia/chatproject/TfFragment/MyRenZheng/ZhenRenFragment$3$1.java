package com.lordalia.chatproject.TfFragment.MyRenZheng;

import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

/** The user fetched again after a passed face check: the check page closes. */
final class ZhenRenFragment$3$1 {
    final ZhenRenFragment fragment;

    ZhenRenFragment$3$1(ZhenRenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * info is not read: any fetched user closes the page.
     */
    static void onUserInfoDismiss(ZhenRenFragment$3$1 owner, UserInfoUserInfoBean info) {
        owner.fragment.dismissFragment();
    }
}
