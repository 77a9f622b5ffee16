/*
 * Carries three objects into one of two confirmation callbacks, each of which casts them to its
 * own types. As a ShouFeiDialogFragment listener, onConfirm hands the owner fragment, a string and
 * a list, plus the chosen number, to ShouFeiFragment. As a UserHelper confirm listener, confirm()
 * unfollows through GuanzhuAdapter.sendSetFollow with the adapter, item and row holder.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import com.lordalia.chatproject.TfFragment.DialogFragment.ShouFeiDialogFragment;
import com.lordalia.chatproject.TfFragment.Settings.ShouFeiFragment;
import com.lordalia.chatproject.entity.GetGuanzhuBean;

import java.util.ArrayList;

import app.helper.UserHelper;

import me.jingbin.library.adapter.BaseByViewHolder;

public final class GuanzhuConfirmListener implements UserHelper.ConfirmListener, ShouFeiDialogFragment.OnConfirmListener {
    public final Object holder;
    public final Object item;
    public final Object owner;

    public GuanzhuConfirmListener(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.item = obj2;
        this.holder = obj3;
    }

    @Override // com.lordalia.chatproject.TfFragment.DialogFragment.ShouFeiDialogFragment.OnConfirmListener
    public final void onConfirm(Integer num) {
        ShouFeiFragment.onShouFeiConfirm((ShouFeiFragment) this.owner, (String) this.item, (ArrayList) this.holder, num);
    }

    @Override // app.helper.UserHelper.ConfirmListener
    public final void confirm() {
        GuanzhuAdapter.sendSetFollow((GuanzhuAdapter) this.owner, (GetGuanzhuBean) this.item, (BaseByViewHolder) this.holder);
    }
}
