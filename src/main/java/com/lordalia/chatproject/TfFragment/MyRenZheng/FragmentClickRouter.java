package com.lordalia.chatproject.TfFragment.MyRenZheng;

import android.view.View;

import androidx.appcompat.app.OooOOO0_2;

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
import com.navigation.androidx.o0000O0_2;
import com.navigation.androidx.o000_2;

/**
 * Single click listener shared by many screens; kind picks the handler, and target must be the
 * type that case casts to.
 */
public final class FragmentClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object obj = this.target;
        switch(kind) {
            case 0:
                // Kind 0 is used by ShiMingFragment's submit button.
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
                // Kind 7 casts the target to OooOOO0_2 rather than HomeFragment, so the alert
                // object itself is passed.
                HomeFragment.dismissAlert((OooOOO0_2)obj, v);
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
            // Kinds 11 and above fall through here; target must be an o0000O0_2 and the clicked
            // view an o000_2.
            default:
                o0000O0_2 host = (o0000O0_2)obj;
                // The read of o0000O0_2.OooOOO0 does not affect the result, because tabIndex is
                // never used.
                int tabIndex = o0000O0_2.OooOOO0;
                host.getClass();
                // The clicked view's own position is passed to OooO00o with true.
                int pos = ((o000_2)v).getPosition();
                host.OooO00o(pos, true);
        }
    }

    public FragmentClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
