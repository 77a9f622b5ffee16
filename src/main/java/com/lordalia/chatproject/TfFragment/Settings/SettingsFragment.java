/*
 * Settings menu screen. Most rows present a sub-page through presentFragment; the beauty row
 * starts FaceBeautyActivity, the log-out row hands off to UserHelper.logout, and the fee row may
 * show a tip dialog instead. onCreateViewBinding locates the twelve row views and builds the
 * binding. initView shows the fee row only for users whose getSex() is 2, and initEvent wires
 * every row to a private handler. Static forwarders let code outside the fragment run eight of
 * those handlers on a given instance.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.facebeauty.FaceBeautyActivity;
import com.lordalia.chatproject.view.NavigationBar;

import app.helper.DialogHelper;
import app.helper.UserHelper;

import ui.binding.MenuGridBinding;

import viewutil.BindingUtils;

/**
 * Fills in the onCreateViewBinding, initView, initEvent and initData hooks of
 * LazyLoadViewBindingFragment; binding and activity are inherited rather than declared here.
 */
public class SettingsFragment extends LazyLoadViewBindingFragment<MenuGridBinding> {

    @Override
    public void initView(View view) {
        // Fee row visibility is set from the current user each time the view is set up; for any
        // getSex() value other than 2 the row is removed from the layout with GONE.
        if (ChatApp.getApp().getUser_2().getSex() == 2) {
            binding.settingsShoufei.setVisibility(View.VISIBLE);
        } else {
            binding.settingsShoufei.setVisibility(View.GONE);
        }
    }
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty extras, so no extra creation data is supplied to view-model factories.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initEvent() {
        // Each listener is a method reference to a private handler, and the same handlers back the
        // static forwarders at the end of the class.
        binding.settingsShoufei.setOnClickListener(this::handleFee);
        binding.settingsDashanyu.setOnClickListener(this::handleDaShanYu);
        binding.settingsFontSize.setOnClickListener(this::handleFontSize);
        binding.tfSettingsYinsi.setOnClickListener(this::handlePrivacy);
        binding.tfSettingsTongzhi.setOnClickListener(this::handleNotify);
        binding.settingsChangjian.setOnClickListener(this::handleFaq);
        binding.tfSettingsHeimingdan.setOnClickListener(this::handleBlacklist);


        binding.about.setOnClickListener(this::handleAbout);
        binding.ptgy.setOnClickListener(this::handlePlatform);
        binding.tfSettingsBeauty.setOnClickListener(this::handleBeauty);


        binding.zhuxiaozhanghao.setOnClickListener(this::handleCancelAccount);
        binding.logOut.setOnClickListener(this::handleLogout);

    }

    private void handleDaShanYu(View view) {
        presentFragment(new DaShanYuFragment(), 1);
    }

    private void handleCancelAccount(View view) {
        presentFragment(new ZhuXiaoFragment(), 1);
    }

    private void handleLogout(View view) {
        // Logging out is left wholly to UserHelper, which is given the host activity.
        UserHelper.logout(getActivity());
    }

    private void handleFontSize(View view) {
        presentFragment(new FontSizeFragment(), 1);
    }

    private void handlePrivacy(View view) {
        presentFragment(new YinSiSettingsFragment(), 1);
    }

    private void handleAbout(View view) {
        presentFragment(new AboutFragment(), 1);
    }

    private void handleFaq(View view) {
        // The FAQ and platform rows share ArticleFragment and differ only in the title and the key
        // passed to it.
        presentFragment(new ArticleFragment("常见问题", "cjwt"), 1);
    }

    private void handleBlacklist(View view) {
        presentFragment(new HeiMingDanFragment(), 1);
    }

    private void handleBeauty(View view) {
        // The beauty row is the only one that starts a separate activity instead of presenting a
        // fragment.
        startActivity(FaceBeautyActivity.class);
    }

    private void handleNotify(View view) {
        presentFragment(new TongZhiFragment(), 1);
    }

    /**
     * Constants.isConnected gates the fee page: while it is true, the user gets a tip dialog
     * instead of ShouFeiFragment.
     */
    private void handleFee(View view) {
        if (!Constants.isConnected) {
            presentFragment(new ShouFeiFragment(), 1);
        } else {

            // The tip says prices can't be changed during a call.
            DialogHelper.showTipDialog(activity, "通话中不允许修改价格", null);
        }

    }

    private void handlePlatform(View view) {
        presentFragment(new ArticleFragment("平台公约", "ptgy"), 1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public MenuGridBinding onCreateViewBinding(LayoutInflater lf, ViewGroup parent) {
        View view = lf.inflate(R.layout.fm_settings, parent, false);
        int id;
        id = R.id.about;
        LinearLayout about = (LinearLayout) BindingUtils.findChildViewById(id, view);
        if (about != null) {
            id = R.id.log_out;
            TextView logOut = (TextView) BindingUtils.findChildViewById(id, view);
            if (logOut != null) {
                // The navigation bar ID comes from com.rich.oauth.R rather than this app's R
                // class; the bar must exist, but it is not passed into MenuGridBinding.
                id = com.rich.oauth.R.id.navigation_bar;
                NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(id, view);
                if (navigationBar != null) {
                    id = R.id.ptgy;
                    LinearLayout ptgy = (LinearLayout) BindingUtils.findChildViewById(id, view);
                    if (ptgy != null) {
                        id = R.id.settings_changjian;
                        LinearLayout settingsChangjian = (LinearLayout) BindingUtils.findChildViewById(id, view);
                        if (settingsChangjian != null) {
                            id = R.id.settings_dashanyu;
                            LinearLayout settingsDashanyu = (LinearLayout) BindingUtils.findChildViewById(id, view);
                            if (settingsDashanyu != null) {
                                id = R.id.settings_font_size;
                                LinearLayout settingsFontSize = (LinearLayout) BindingUtils.findChildViewById(id, view);
                                if (settingsFontSize != null) {
                                    id = R.id.settings_shoufei;
                                    LinearLayout settingsShoufei = (LinearLayout) BindingUtils.findChildViewById(id, view);
                                    if (settingsShoufei != null) {
                                        id = R.id.tf_settings_beauty;
                                        LinearLayout tfSettingsBeauty = (LinearLayout) BindingUtils.findChildViewById(id, view);
                                        if (tfSettingsBeauty != null) {
                                            id = R.id.tf_settings_heimingdan;
                                            LinearLayout tfSettingsHeimingdan = (LinearLayout) BindingUtils.findChildViewById(id, view);
                                            if (tfSettingsHeimingdan != null) {
                                                id = R.id.tf_settings_tongzhi;
                                                LinearLayout tfSettingsTongzhi = (LinearLayout) BindingUtils.findChildViewById(id, view);
                                                if (tfSettingsTongzhi != null) {
                                                    id = R.id.tf_settings_yinsi;
                                                    LinearLayout tfSettingsYinsi = (LinearLayout) BindingUtils.findChildViewById(id, view);
                                                    if (tfSettingsYinsi != null) {
                                                        id = R.id.zhuxiaozhanghao;
                                                        LinearLayout zhuxiaozhanghao = (LinearLayout) BindingUtils.findChildViewById(id, view);
                                                        if (zhuxiaozhanghao != null) {
                                                            // The root is cast to LinearLayout, so fm_settings
                                                            // must have a LinearLayout as its root element.
                                                            return new MenuGridBinding((LinearLayout) view, about, logOut,
                                                                    ptgy,
                                                                    settingsChangjian,
                                                                    settingsDashanyu,
                                                                    settingsFontSize,
                                                                    settingsShoufei,
                                                                    tfSettingsBeauty,
                                                                    tfSettingsHeimingdan,
                                                                    tfSettingsTongzhi,
                                                                    tfSettingsYinsi,
                                                                    zhuxiaozhanghao
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that failed, so the exception names the first missing
        // child by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** The rows' handlers, for the shared settings click listeners. */
    public static void onDaShanYuClick(SettingsFragment fragment, View view) {
        // Passes the view straight through. Every handler in this class ignores its view argument,
        // so the value given here has no effect.
        fragment.handleDaShanYu(view);
    }

    /**
     * Only eight handlers have forwarders; handleFontSize, handlePrivacy, handleNotify and
     * handleFaq run only from their row clicks.
     */
    public static void onBeautyClick(SettingsFragment fragment, View view) {
        fragment.handleBeauty(view);
    }

    public static void onCancelAccountClick(SettingsFragment fragment, View view) {
        fragment.handleCancelAccount(view);
    }

    public static void onAboutClick(SettingsFragment fragment, View view) {
        fragment.handleAbout(view);
    }

    public static void onLogoutClick(SettingsFragment fragment, View view) {
        fragment.handleLogout(view);
    }

    public static void onPlatformClick(SettingsFragment fragment, View view) {
        fragment.handlePlatform(view);
    }

    public static void onFeeClick(SettingsFragment fragment, View view) {
        // The forwarder keeps the isConnected check, so callers get the tip dialog during a call
        // just as a tap would.
        fragment.handleFee(view);
    }

    public static void onBlacklistClick(SettingsFragment fragment, View view) {
        fragment.handleBlacklist(view);
    }
}
