package com.lordalia.chatproject.TfFragment.Settings;

import com.lordalia.chatproject.view.NavigationBar;

import java.util.List;

// Shared listener: the target is a ZhuXiaoFragment$1 for list results or a QianDaoFragment for the back button.
public final class FragmentDismissListener implements callback.OnListResultListener, NavigationBar.OnClickBackListener {
    public final Object target;

    /**
     * The caller picks the target's type by which interface it registers this object as; nothing
     * here checks it.
     */
    public FragmentDismissListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onListResult(int i, List list) {
        // Casts without checking, so registering this as a list listener around a
        // non-ZhuXiaoFragment$1 target throws ClassCastException.
        ZhuXiaoFragment$1.showListDialog((ZhuXiaoFragment$1) this.target, list, i);
    }

    @Override
    public final void onClickBack() {
        ((QianDaoFragment) this.target).dismissFragment();
    }
}
