/*
 * Shows an about screen with the app's logo and name, and two buttons that each push an
 * ArticleFragment for a fixed article key. onCreateViewBinding builds the binding by hand and
 * checks every view the layout must contain. initView then fills in the logo and the name, and
 * initEvent wires the two buttons.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import ui.binding.FragmentAboutBinding;

import app.helper.UserHelper;

import viewutil.BindingUtils;

public class AboutFragment extends LazyLoadViewBindingFragment<FragmentAboutBinding> {

    public AboutFragment() {
        super();
    }
    private void showPrivacyPolicy(View view){
        // The title string and key go to ArticleFragment, which posts the key to the article
        // endpoint and keeps this title unless it is null or empty.
        presentFragment(new ArticleFragment("\u9690\u79c1\u653f\u7b56", "yszc"), 1);
    }
    private void showServiceAgreement(View view){
        // Works like showPrivacyPolicy with a different title and key. The clicked view argument
        // is not used.
        presentFragment(new ArticleFragment("\u670d\u52a1\u534f\u8bae", "fwxy"), 1);
    }





    @Override
    public void initEvent() {
        binding.privacyPolicyButton.setOnClickListener(v -> showPrivacyPolicy(v));
        binding.serviceAgreementButton.setOnClickListener(v -> showServiceAgreement(v));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

        // Glide loads the launcher icon with corners rounded to 16 dp, converted to pixels for the
        // current screen density.
        Glide.with(binding.appLogo).load(R.mipmap.ic_launcher).transform(new RoundedCorners(UserHelper.dpToPx(getContext(),16.0F))).into(binding.appLogo);

        // The name comes from a string resource in another package's R class.
        binding.appName.setText(com.rich.oauth.R.string.app_name);

    }


    @Override
    public FragmentAboutBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fm_about, viewGroup, false);
        // Six views are checked in nesting order, and id is updated before each lookup so that the
        // thrown exception names the first one missing. The button with id lianxiwomen and the
        // navigation bar only have to exist; neither is passed into the binding.
        int id = R.id.app_logo;
        ImageView appLogo = (ImageView) BindingUtils.findChildViewById(R.id.app_logo, view);
        if (appLogo != null) {
            id = com.rich.oauth.R.id.app_name;
            TextView appName = (TextView) BindingUtils.findChildViewById(com.rich.oauth.R.id.app_name, view);
            if (appName != null) {
                id = R.id.fuwuxieyi;
                MaterialButton serviceAgreementButton = (MaterialButton) BindingUtils.findChildViewById(R.id.fuwuxieyi, view);
                if (serviceAgreementButton != null) {
                    id = R.id.lianxiwomen;
                    if ((MaterialButton) BindingUtils.findChildViewById(R.id.lianxiwomen, view) != null) {
                        id = com.rich.oauth.R.id.navigation_bar;
                        if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view) != null) {
                            // The root is cast without a check, so the layout's top element must
                            // be a LinearLayout or a ClassCastException is thrown.
                            LinearLayout root = (LinearLayout) view;
                            id = R.id.yinsizhengce;
                            MaterialButton privacyPolicyButton = (MaterialButton) BindingUtils.findChildViewById(R.id.yinsizhengce, view);
                            if (privacyPolicyButton != null) {
                                return new FragmentAboutBinding(root, appLogo, appName, serviceAgreementButton, privacyPolicyButton);
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
