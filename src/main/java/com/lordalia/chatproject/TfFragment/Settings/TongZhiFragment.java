/*
 * Binds two switches to app-wide integer flags on ChatApp, where 1 means on and 0 means off.
 * initData reads getTohes and getShake into the switches. initEvent installs listeners that write
 * each toggle back. onCreateViewBinding inflates the layout and builds the binding, failing fast
 * when a required view is absent.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import viewutil.BindingUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import ui.binding.SwitchPairBinding;

public class TongZhiFragment extends LazyLoadViewBindingFragment<SwitchPairBinding> {

    @Override
    public void initData() {
        // Only the value 1 shows as checked; any other value leaves the switch off.
        binding.secondSwitch.setChecked(ChatApp.getApp().getTohes() == 1 ? true : false);
        binding.firstSwitch.setChecked(ChatApp.getApp().getShake() == 1 ? true : false);
    }

    @Override
    public void initView(View initView) {

    }

    @Override
    public void initEvent() {
        binding.secondSwitch.setOnCheckedChangeListener((
                TongZhiFragment::onTohesChecked
        ));
        binding.firstSwitch.setOnCheckedChangeListener(TongZhiFragment::onShakeChecked);
    }

    @Override
    public SwitchPairBinding onCreateViewBinding(LayoutInflater layoutInflater,
                                                 ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.fm_tongzhi_settings, container, false);
        // The id tracks whichever view is being looked up, so the exception names the first one
        // missing. If the shake switch is absent, the message names R.id.shake.
        int id = com.rich.oauth.R.id.navigation_bar;
        NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view);
        if (navigationBar != null) {
            id = R.id.shake;
            SwitchCompat shake = (SwitchCompat) BindingUtils.findChildViewById(R.id.shake, view);
            if (shake != null) {
                id = R.id.tohes;
                SwitchCompat tohes = (SwitchCompat) BindingUtils.findChildViewById(R.id.tohes, view);
                if (tohes != null) {
                    // The navigation bar must exist but is not passed to the binding. The root is
                    // cast to LinearLayout.
                    return new SwitchPairBinding(((LinearLayout) view), shake, tohes);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private static void onTohesChecked(CompoundButton compoundButton, boolean isChecked) {
        // Maps the switch state to the same 1/0 encoding that initData reads back.
        ChatApp.getApp().setTohes(isChecked ? 1 : 0);
    }

    private static void  onShakeChecked (CompoundButton compoundButton, boolean isChecked){

        ChatApp.getApp().setShake(isChecked ? 1 : 0);

    }

}
