/*
 * Routes two callback interfaces to one ChatBaseFragment: a ResultCallback result is cast to
 * String and given to ChatBaseFragment.insertBqText, while a bottom-dialog item click goes to
 * ChatBaseFragment.onFriendAddClick with the clicked view.
 */
package com.lordalia.chatproject.chatbrv;

import android.view.View;

import com.lordalia.chatproject.view.bottomdialog.MessageBottomDialog;

import app.helper.ResultCallback;

public final class BaseFragmentItemClickListener implements MessageBottomDialog.OnItemClickListener, ResultCallback {
    public final ChatBaseFragment fragment;

    public BaseFragmentItemClickListener(ChatBaseFragment chatbasefragment) {
        fragment = chatbasefragment;
    }

    @Override
    public final void callBack(Object obj)
    {
        // A result that is not a String throws ClassCastException here, while null passes the cast
        // as is.
        ChatBaseFragment.insertBqText(fragment, (String)obj);
    }

    @Override
    public final void onClick(View view)
    {
        ChatBaseFragment.onFriendAddClick(fragment, view);
    }
}
