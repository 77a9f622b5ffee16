package com.lordalia.chatproject.TfFragment;

import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

/** The user fetched again for the invite page: the page is drawn from it. */
final class ShareFragment$1 {
    final ShareFragment fragment;

    ShareFragment$1(ShareFragment fragment) {
        this.fragment = fragment;
    }

    static void onUserInfoReady(ShareFragment$1 owner, UserInfoUserInfoBean bean) {
        // The bean is not passed on: initUI draws the page by itself.
        owner.fragment.initUI();
    }
}
