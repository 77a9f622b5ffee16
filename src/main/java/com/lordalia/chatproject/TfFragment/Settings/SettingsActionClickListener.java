/*
 * Forwards a view click to a static SettingsFragment handler: type 0 goes to onDaShanYuClick, and
 * any other value, not only 1, goes to onBeautyClick. Both fields are fixed at construction, so
 * one instance always routes to the same handler.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.view.View;

// Dispatches to one of two SettingsFragment click handlers, chosen by type.
public final class SettingsActionClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragment fragment;

    public SettingsActionClickListener(SettingsFragment settingsFragment, int i) {
        this.type = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                SettingsFragment.onDaShanYuClick(settingsFragment, view);
                return;
            default:
                SettingsFragment.onBeautyClick(settingsFragment, view);
                return;
        }
    }
}
