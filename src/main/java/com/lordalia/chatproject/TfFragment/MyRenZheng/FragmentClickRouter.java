/*
 * Routes a view click to one of many static handlers, chosen by an integer kind fixed at
 * construction, and passes each handler the stored target object and the clicked view. The caller
 * must pair each kind with a target of the matching type, because the switch casts without
 * checking. A mismatch throws ClassCastException only when the click happens. One router class
 * thus replaces many small listener classes across several screens.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lordalia.chatproject.TfFragment.Settings.DaShanYuFragment;
import com.lordalia.chatproject.TfFragment.Settings.YinSiSettingsFragment;
import com.lordalia.chatproject.TfFragment.Team.TeamSearch;
import com.lordalia.chatproject.activity.LoginActivity;
import com.lordalia.chatproject.activity.TestFragment;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.fragment.HomeFragment;
import com.lordalia.chatproject.fragment.personal.CompleteUserInfoFragment;
import com.lordalia.chatproject.view.CommonAlertDialog;
import com.lordalia.chatproject.view.PrivacyDialog;
import com.navigation.androidx.TabBar;
import com.navigation.androidx.TabBarItem;

public final class FragmentClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0 to 10 each name a specific handler, and every other
     * value takes the tab-bar path.
     */
    public final int kind;
    /**
     * This is the receiver for the chosen handler, typed only as Object, so its runtime type must
     * match the kind.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object obj = this.target;
        switch(kind) {
            // ShiMingFragment registers kind 0 on its submit button, so that click reaches Submit
            // through relaySubmit.
            case 0:
                ShiMingFragment.relaySubmit((ShiMingFragment)obj, v);
                break;
            case 1:
                DaShanYuFragment.onTextDeleteClick((DaShanYuFragment)obj, v);
                break;
            case 2:
                YinSiSettingsFragment.requestRecordAudioPermission((YinSiSettingsFragment)obj, v);
                break;
            case 3:
                TeamSearch.onSearchClick((TeamSearch)obj, v);
                break;
            case 4:
                LoginActivity.handleSmsClick((LoginActivity)obj, v);
                break;
            case 5:
                TestFragment.forwardShowPushCid((TestFragment)obj, v);
                break;
            case 6:
                BaseFragment.invokeHeadBackAction((BaseFragment)obj, v);
                break;
            case 7:
                // Kind 7 casts the target to AlertDialog rather than HomeFragment, so the alert
                // object itself is passed.
                HomeFragment.dismissAlert((AlertDialog)obj, v);
                break;
            case 8:
                CompleteUserInfoFragment.onHeadImgClick((CompleteUserInfoFragment)obj, v);
                break;
            case 9:
                CommonAlertDialog.dispatchPositiveClick((CommonAlertDialog)obj, v);
                break;
            case 10:
                PrivacyDialog.onPositiveClick((PrivacyDialog)obj, v);
                break;
            // Kinds 11 and above fall through here; target must be a TabBar and the clicked
            // view a TabBarItem.
            default:
                TabBar host = (TabBar)obj;
                // Dereferencing host here makes a null target fail before the TabBarItem cast.
                host.getClass();
                // The clicked view's own position is selected, with animation.
                int pos = ((TabBarItem)v).getPosition();
                host.setCurrentItem(pos, true);
        }
    }

    /**
     * Neither kind nor target is validated here, so errors surface only when onClick runs.
     */
    public FragmentClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
