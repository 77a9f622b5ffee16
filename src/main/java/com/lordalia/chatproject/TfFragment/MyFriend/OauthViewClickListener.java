package com.lordalia.chatproject.TfFragment.MyFriend;

import android.view.View;

import com.rich.oauth.core.RichAuth;

import EventReporter.ToastUtils;

/**
 * The one-click sign-in page's WeChat button (mode 1): closes the page and posts 101010, which
 * LoginActivity turns into a WeChat sign-in.
 */
public final class OauthViewClickListener implements View.OnClickListener {
    public final int mode;

    public OauthViewClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The page is closed first; the sign-in itself happens wherever event 101010 is handled.
        RichAuth.getInstance().closeOauthPage();
        ToastUtils.postEvent(101010);
    }
}
