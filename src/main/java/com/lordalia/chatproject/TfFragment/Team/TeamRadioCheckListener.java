/*
 * Forwards radio-group check changes by type: 0 casts the fragment to Team and calls onTabChecked,
 * and any other value casts it to TeamSearch. A mismatched fragment throws ClassCastException. The
 * same AtomicInteger goes along on every call, so the receiver can remember the last checked id
 * between events.
 */
package com.lordalia.chatproject.TfFragment.Team;

import android.widget.RadioGroup;

import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

import java.util.concurrent.atomic.AtomicInteger;

// Shared radio-group listener; type selects Team or TeamSearch as the receiver.
public final class TeamRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final LazyLoadViewBindingFragment fragment;
    /**
     * Shared mutable holder; Team seeds it with its first tab's id and rewrites it after each
     * change it handles.
     */
    public final AtomicInteger lastCheckedId;

    public TeamRadioCheckListener(LazyLoadViewBindingFragment lazyLoadViewBindingFragment, AtomicInteger atomicInteger, int i) {
        this.type = i;
        this.fragment = lazyLoadViewBindingFragment;
        this.lastCheckedId = atomicInteger;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = this.type;
        AtomicInteger atomicInteger = this.lastCheckedId;
        LazyLoadViewBindingFragment lazyLoadViewBindingFragment = this.fragment;
        switch (i2) {
            case 0:
                Team.onTabChecked((Team) lazyLoadViewBindingFragment, atomicInteger, radioGroup, i);
                return;
            default:
                TeamSearch.onRadioChecked((TeamSearch) lazyLoadViewBindingFragment, atomicInteger, radioGroup, i);
                return;
        }
    }
}
