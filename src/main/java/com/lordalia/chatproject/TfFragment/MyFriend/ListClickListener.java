/*
 * Forwards a click to one of five handlers picked by an integer mode set at construction, casting
 * the stored owner and item to that case's types. Modes 0, 1 and 3 and the default delegate to
 * static methods of GuanzhuAdapter, ShiMingFragment, FaceBeautyAdapter and RecentCallsListAdapter.
 * Mode 2 handles gift selection inline.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;


import android.view.View;

import com.faceunity.data.FaceBeautyBean;
import com.lordalia.chatproject.TfFragment.MyRenZheng.ShiMingFragment;
import com.lordalia.chatproject.entity.GetGuanzhuBean;
import com.lordalia.chatproject.entity.GiftBean;
import com.lordalia.chatproject.facebeauty.adapter.FaceBeautyAdapter;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsItemHolder;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsListAdapter;
import com.lordalia.chatproject.view.bottomdialog.GiftBottomDialog;

import java.util.Iterator;
import java.util.List;

import app.chat.ui.GiftAdapter;

public final class ListClickListener implements View.OnClickListener {
    /**
     * owner and item must match the types that the mode's case casts them to, or the click throws
     * ClassCastException.
     */
    public final Object item;
    public final int mode;
    public final Object owner;

    public ListClickListener(Object obj, int i, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        switch (this.mode) {
            case 0:
                GuanzhuAdapter.onHeadImgClick((GuanzhuAdapter) this.owner, (GetGuanzhuBean) this.item, view);
                return;
            case 1:
                ShiMingFragment.relayPickBack((ShiMingFragment) this.owner, (View) this.item, view);
                return;
            case 2:
                GiftAdapter giftAdapter = (GiftAdapter) this.owner;
                GiftBean giftBean = (GiftBean) this.item;
                // Selection is matched by id, not by identity: clicking gift id 7 marks every gift
                // with id 7 as selected and clears all the others.
                List<GiftBean> list = giftAdapter.gifts;
                // Only the clicked gift stays selected
                Iterator<GiftBean> it = list.iterator();
                while (it.hasNext()) {
                    GiftBean next = it.next();
                    if (giftBean.getId() == next.getId()) {
                        z = true;
                    } else {
                        z = false;
                    }
                    next.setSelected(z);
                }
                // Every row is redrawn because any of them may have lost its selection; an empty
                // list gives a zero-length range.
                giftAdapter.notifyItemRangeChanged(0, list.size());
                GiftAdapter.GiftCallback giftCallback = giftAdapter.giftCallback;
                if (giftCallback != null) {
                    // The gift callback hears the chosen gift; if no callback is set, the click only
                    // changes the selection.
                    giftCallback.onSelect(giftBean);
                    return;
                }
                return;
            case 3:
                FaceBeautyAdapter.onItemClick((FaceBeautyAdapter) this.owner, (FaceBeautyBean) this.item, view);
                return;
            // Any mode other than 0 to 3 reaches the recent calls call handler.
            default:
                RecentCallsListAdapter.onCallClick((RecentCallsListAdapter) this.owner, (RecentCallsItemHolder) this.item, view);
                return;
        }
    }
}
