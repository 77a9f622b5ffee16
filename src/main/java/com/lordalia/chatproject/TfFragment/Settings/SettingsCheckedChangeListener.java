/*
 * Forwards a switch or checkbox change to a static handler picked by type: 0 goes to
 * YinSiSettingsFragment, 1 to ZhuXiaoFragment, and any other value to VipFragment. The fragment is
 * stored under its common base type and cast only at dispatch, so pairing a type with the wrong
 * fragment class fails with ClassCastException on the first change, not at construction.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.widget.CompoundButton;

import com.lordalia.chatproject.TfFragment.VipFragment;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

// Shared checked-change listener; type selects which fragment handler receives the event.
public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final LazyLoadViewBindingFragment fragment;

    public SettingsCheckedChangeListener(LazyLoadViewBindingFragment lazyLoadViewBindingFragment, int i) {
        this.type = i;
        this.fragment = lazyLoadViewBindingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.type;
        LazyLoadViewBindingFragment lazyLoadViewBindingFragment = this.fragment;
        switch (i) {
            case 0:
                YinSiSettingsFragment.onLinePrivacyChanged((YinSiSettingsFragment) lazyLoadViewBindingFragment, compoundButton, z);
                return;
            case 1:
                ZhuXiaoFragment.onAgreeCheckedChanged((ZhuXiaoFragment) lazyLoadViewBindingFragment, compoundButton, z);
                return;
            default:
                VipFragment.onAgreementCheckedChanged((VipFragment) lazyLoadViewBindingFragment, compoundButton, z);
                return;
        }
    }
}
