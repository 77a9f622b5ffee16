/*
 * Click listener shared by two fragment types. The stored kind decides which concrete fragment the
 * base-class reference is cast to and which static handler receives it along with the view.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final LazyLoadViewBindingFragment fragment;

    public FragmentClickDispatcher(LazyLoadViewBindingFragment lazyLoadViewBindingFragment, int i) {
        this.kind = i;
        this.fragment = lazyLoadViewBindingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 must be built with a DaShanYuFragment, otherwise the cast throws
                // ClassCastException on click.
                DaShanYuFragment.onVoiceDeleteClick((DaShanYuFragment) this.fragment, view);
                return;
            // Every other kind must be built with a YinSiSettingsFragment for the same reason.
            default:
                YinSiSettingsFragment.requestLocationPermission((YinSiSettingsFragment) this.fragment, view);
                return;
        }
    }
}
