/*
 * Settles a like box after an add-like request. Success keeps it in the liked state. Failure
 * restores the not-liked state, undoing the toggle the click already made.
 */
package app.chat.ui;

import android.widget.CheckBox;

import app.net.ResultCallback;

public final class ThumbsUpCallback implements ResultCallback {
    public final CommunityListAdapter adapter;
    public final CheckBox checkBox;

    public ThumbsUpCallback(CommunityListAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onSucceed(Object r, String msg) {
        CommunityListAdapter.setThumbsState(true, checkBox);
    }

    @Override
    public void onFail(String fail) {
        CommunityListAdapter.setThumbsState(false, checkBox);
    }
}
