/*
 * Dispatches a click by its construction-time mode: mode 0 goes to GuanzhuAdapter's row-box
 * handler, which does nothing. Any other mode closes the RichAuth login page and shows the toast
 * for the given numeric code.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.view.View;

import com.rich.oauth.core.RichAuth;

import EventReporter.ToastUtils;

public final class GuanzhuOrOauthClickListener implements View.OnClickListener {
    public final int mode;

    public GuanzhuOrOauthClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                GuanzhuAdapter.onItemBoxClick(v);
                return;
            default:
                RichAuth.getInstance().closeOauthPage();
                ToastUtils.show(101011);
                return;
        }
    }
}
