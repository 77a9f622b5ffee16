/*
 * Exposes a LinearLayout screen as fields: eleven LinearLayout rows and one TextView, logOut, each
 * supplied to the constructor. The binding sets no listener or state on any of them.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_settings: Settings: one row per page or action. */
public final class MenuGridBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout about;
    /**
     * logOut is the single TextView; the other twelve fields are LinearLayouts, rootView included.
     */
    public final TextView logOut;
    public final LinearLayout ptgy;
    public final LinearLayout settingsChangjian;
    public final LinearLayout settingsDashanyu;
    public final LinearLayout settingsFontSize;
    public final LinearLayout settingsShoufei;
    public final LinearLayout tfSettingsBeauty;
    public final LinearLayout tfSettingsHeimingdan;
    public final LinearLayout tfSettingsTongzhi;
    public final LinearLayout tfSettingsYinsi;
    public final LinearLayout zhuxiaozhanghao;

    /**
     * Of the thirteen positional parameters, twelve are LinearLayout, so a caller can swap two
     * rows without a compile error; the order must match the field list.
     */
    public MenuGridBinding(LinearLayout rootView, LinearLayout about, TextView logOut, LinearLayout ptgy, LinearLayout settingsChangjian, LinearLayout settingsDashanyu, LinearLayout settingsFontSize, LinearLayout settingsShoufei, LinearLayout tfSettingsBeauty, LinearLayout tfSettingsHeimingdan, LinearLayout tfSettingsTongzhi, LinearLayout tfSettingsYinsi, LinearLayout zhuxiaozhanghao) {
        this.rootView = rootView;
        this.about = about;
        this.logOut = logOut;
        this.ptgy = ptgy;
        this.settingsChangjian = settingsChangjian;
        this.settingsDashanyu = settingsDashanyu;
        this.settingsFontSize = settingsFontSize;
        this.settingsShoufei = settingsShoufei;
        this.tfSettingsBeauty = tfSettingsBeauty;
        this.tfSettingsHeimingdan = tfSettingsHeimingdan;
        this.tfSettingsTongzhi = tfSettingsTongzhi;
        this.tfSettingsYinsi = tfSettingsYinsi;
        this.zhuxiaozhanghao = zhuxiaozhanghao;
    }

    /**
     * Returns the same rootView given to the constructor, typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
