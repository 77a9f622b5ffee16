/*
 * Font size setting with three radio buttons mapped to levels 0, 1 and 2. initData reads the saved
 * level from the app and checks the group child at that index. The listener set in initEvent
 * writes back the level of each newly checked button. The child order in the layout must therefore
 * match the level numbers.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import ui.binding.RadioGroupBinding;

import viewutil.BindingUtils;

public class FontSizeFragment extends LazyLoadViewBindingFragment<RadioGroupBinding> {
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public RadioGroupBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fm_settings_font_size, group, false);
        // id of the view being looked up, reported if it is missing
        int id = com.rich.oauth.R.id.navigation_bar;
        // Checks the navigation bar, the three buttons and the group in turn, moving id ahead of
        // each lookup so the exception names the first missing view. Only the root and the group
        // are kept in the binding.
        if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view) != null) {
            id = R.id.rabtn_0;
            if ((RadioButton) BindingUtils.findChildViewById(R.id.rabtn_0, view) != null) {
                id = R.id.rabtn_1;
                if ((RadioButton) BindingUtils.findChildViewById(R.id.rabtn_1, view) != null) {
                    id = R.id.rabtn_2;
                    if ((RadioButton) BindingUtils.findChildViewById(R.id.rabtn_2, view) != null) {
                        id = R.id.radio_box;
                        RadioGroup radioGroup = (RadioGroup) BindingUtils.findChildViewById(R.id.radio_box, view);
                        if (radioGroup != null) {
                            return new RadioGroupBinding((LinearLayout) view, radioGroup);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only on a failed lookup, with id naming that view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        int fontSizeLevel = ChatApp.getApp().getFontSizeLevel();
        // The level is used as a child index of the group, so it must lie between 0 and 2 to match
        // the rabtn_0 to rabtn_2 order. For example, level 1 checks the second child.
        binding.radioGroup.check(binding.radioGroup.getChildAt(fontSizeLevel).getId());
    }

    @Override
    public void initEvent() {
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Separate ifs are used, and the ids are distinct, so at most one matches. Any other
            // id leaves the level unchanged.
            if (checkedId  == R.id.rabtn_0) ChatApp.getApp().setFontSizeLevel(0);
            if (checkedId  == R.id.rabtn_1) ChatApp.getApp().setFontSizeLevel(1);
            if (checkedId  == R.id.rabtn_2) ChatApp.getApp().setFontSizeLevel(2);
        });
    }
}
