/*
 * Forwards each list the rich-text builder reports, with its index, to
 * MyRenZhengFragment$1.relayList, which shows it in a picker dialog.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import java.util.List;

import app.callback.ListCallback;

public final class ArticleListCallback implements ListCallback {
    public final MyRenZhengFragment$1 listener;

    public ArticleListCallback(MyRenZhengFragment$1 $list) {
        this.listener = $list;

    }



    @Override
    public final void onListLoaded(int index, List list) {
        MyRenZhengFragment$1.relayList(this.listener, list, index);
    }

}
