package com.lordalia.chatproject.TfFragment.Settings;

import java.util.List;

/** The reason picked from the cancellation reasons list, for the shared list listener. */
class ZhuXiaoFragment$1 {
    final ZhuXiaoFragment fragment;

    ZhuXiaoFragment$1(ZhuXiaoFragment fragment) {
        this.fragment = fragment;
    }

    static void showListDialog(ZhuXiaoFragment$1 owner, List list, int index) {
        // For a null item, String.valueOf gives the text "null", which then counts as a picked
        // reason.
        owner.fragment.showReason(String.valueOf(list.get(index)));
    }
}
