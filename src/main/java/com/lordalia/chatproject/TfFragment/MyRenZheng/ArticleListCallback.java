package com.lordalia.chatproject.TfFragment.MyRenZheng;

import java.util.List;

import listener.ListItemClickListener;

/**
 * Adapts the rich-text list click into MyRenZhengFragment$1.relayList.
 */
public final class ArticleListCallback implements ListItemClickListener {
    public final MyRenZhengFragment$1 listener;

    public ArticleListCallback(MyRenZhengFragment$1 $list) {
        this.listener = $list;

    }



    @Override
    public final void onResult(int index, List list) {
        // The order of the arguments swaps here: (index, list) becomes (list, index).
        MyRenZhengFragment$1.relayList(this.listener, list, index);
    }

}
