/*
 * Settles a like box after a remove-like request. Success leaves it in the not-liked state.
 * Failure restores the liked state, undoing the toggle the click already made.
 */
package app.chat.ui;

import android.widget.CheckBox;

import app.net.ResultCallback;

public final class ThumbsDownCallback implements ResultCallback {
    public final CommunityListAdapter adapter;
    public final CheckBox checkBox;

    public ThumbsDownCallback(CommunityListAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onSucceed(Object r, String msg) {
        CommunityListAdapter.setThumbsState(false, checkBox);
    }

    @Override
    public void onFail(String fail) {
        CommunityListAdapter.setThumbsState(true, checkBox);
    }
}
