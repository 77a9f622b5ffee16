/*
 * Routes a view click to one of several handlers chosen by an integer mode fixed at construction,
 * passing along two stored objects that the chosen case casts to the types it expects. Modes 0 to
 * 4 forward the clicked view and both objects to static handlers on adapters and a fragment. Any
 * other mode treats the first object as a boolean callback and the second as a dialog.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.app.AlertDialog;
import android.view.View;

import com.lordalia.chatproject.TfFragment.SelfBind.SelfBindListAdapter;
import com.lordalia.chatproject.chatbrv.ChatMessageBRVAdapter;
import com.lordalia.chatproject.chatbrv.ChatParams;
import com.lordalia.chatproject.entity.GetFriendsBean;
import com.lordalia.chatproject.fragment.HomeFragment;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsItemHolder;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsListAdapter;
import com.lordalia.chatproject.view.TopDialogFragment;

import app.helper.UserHelper;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Both object fields must hold the types that the mode's case casts them to, or the click
     * throws ClassCastException.
     */
    public final Object first;
    public final int mode;
    public final Object second;

    public AdapterClickListener(Object obj, int i, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FriendAdapter.openPersonDetails((FriendAdapter) this.first, (GetFriendsBean) this.second, view);
                return;
            case 1:
                SelfBindListAdapter.onImageClick((SelfBindListAdapter) this.first, (String) this.second, view);
                return;
            case 2:
                ChatMessageBRVAdapter.onLeftHeadClick((ChatMessageBRVAdapter) this.first, (ChatParams) this.second, view);
                return;
            case 3:
                HomeFragment.showTopDialog((HomeFragment) this.first, (TopDialogFragment) this.second, view);
                return;
            case 4:
                RecentCallsListAdapter.onItemClick((RecentCallsListAdapter) this.first, (RecentCallsItemHolder) this.second, view);
                return;
            default:
                // Every mode above 4, and any negative mode, lands here: the callback gets true
                // first, and then the dialog is dismissed.
                UserHelper.BooleanCallback booleanCallback = (UserHelper.BooleanCallback) this.first;
                AlertDialog alertDialog = (AlertDialog) this.second;
                booleanCallback.onResult(true);
                alertDialog.dismiss();
                return;
        }
    }
}
