// Stand-in for the RichAuth one-click sign-in SDK (com.rich.oauth): the look of its sign-in page,
// kept as named options; the stand-in shows no page.
package com.rich.oauth.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class UIConfigBuild {
    public final Map<String, Object> options;

    private UIConfigBuild(Map<String, Object> options) {
        this.options = options;
    }

    public static final class Builder {
        private final Map<String, Object> options = new HashMap<>();

        private Builder put(String name, Object... values) {
            options.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public Builder setAuthContentView(android.view.View value) {
            return put("authContentView", value);
        }

        public Builder setStatusBar(int value0, boolean value1) {
            return put("statusBar", value0, value1);
        }

        public Builder setFitsSystemWindows(boolean value) {
            return put("fitsSystemWindows", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumberSize(int value0, boolean value1) {
            return put("numberSize", value0, value1);
        }

        public Builder setNumberOffsetX(int value) {
            return put("numberOffsetX", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setLoginBtnBg(int value) {
            return put("loginBtnBg", value);
        }

        public Builder setLoginBtnText(String value) {
            return put("loginBtnText", value);
        }

        public Builder setLoginBtnTextSize(int value) {
            return put("loginBtnTextSize", value);
        }

        public Builder setLoginBtnTextBold(boolean value) {
            return put("loginBtnTextBold", value);
        }

        public Builder setLoginBtnWidth(int value) {
            return put("loginBtnWidth", value);
        }

        public Builder setLoginBtnHight(int value) {
            return put("loginBtnHight", value);
        }

        public Builder setLoginBtnTextColor(int value) {
            return put("loginBtnTextColor", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setLogBtnMarginLeft(int value) {
            return put("logBtnMarginLeft", value);
        }

        public Builder setLogBtnMarginRight(int value) {
            return put("logBtnMarginRight", value);
        }

        public Builder setProtocol(String value0, String value1) {
            return put("protocol", value0, value1);
        }

        public Builder setSecondProtocol(String value0, String value1) {
            return put("secondProtocol", value0, value1);
        }

        public Builder setPrivacyContentText(String value) {
            return put("privacyContentText", value);
        }

        public Builder setPrivacyBookSymbol(boolean value) {
            return put("privacyBookSymbol", value);
        }

        public Builder setPrivacyColor(int value0, int value1) {
            return put("privacyColor", value0, value1);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("privacyOffsetY", value);
        }

        public Builder setPrivacyOffsetY_B(int value) {
            return put("privacyOffsetY_B", value);
        }

        public Builder setPrivacyMarginLeft(int value) {
            return put("privacyMarginLeft", value);
        }

        public Builder setPrivacyMarginRight(int value) {
            return put("privacyMarginRight", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("privacyTextSize", value);
        }

        public Builder setClauseBaseColor(int value) {
            return put("clauseBaseColor", value);
        }

        public Builder setClauseColor(int value) {
            return put("clauseColor", value);
        }

        public Builder setIsGravityCenter(boolean value) {
            return put("isGravityCenter", value);
        }

        public Builder setCheckBoxLocation(int value) {
            return put("checkBoxLocation", value);
        }

        public Builder setCheckBoxImageWidth(int value) {
            return put("checkBoxImageWidth", value);
        }

        public Builder setCheckBoxImageheight(int value) {
            return put("checkBoxImageheight", value);
        }

        public Builder setPrivacyNavBgColor(int value) {
            return put("privacyNavBgColor", value);
        }

        public Builder setPrivacyNavTextColor(int value) {
            return put("privacyNavTextColor", value);
        }

        public Builder setPrivacyNavTextSize(int value) {
            return put("privacyNavTextSize", value);
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int value) {
            return put("privacyNavReturnBackClauseLayoutResID", value);
        }

        public Builder setAuthPageWindowMode(boolean value) {
            return put("authPageWindowMode", value);
        }

        public Builder setAuthPageWindowWith(int value) {
            return put("authPageWindowWith", value);
        }

        public Builder setAuthPageWindowHight(int value) {
            return put("authPageWindowHight", value);
        }

        public Builder setAuthPageWindowOffsetX(int value) {
            return put("authPageWindowOffsetX", value);
        }

        public Builder setAuthPageWindowOffsetY(int value) {
            return put("authPageWindowOffsetY", value);
        }

        public Builder setAuthPageWindowThemeId(int value) {
            return put("authPageWindowThemeId", value);
        }

        public Builder setAuthPageWindowBottom(int value) {
            return put("authPageWindowBottom", value);
        }

        public Builder setBackButton(boolean value) {
            return put("backButton", value);
        }

        public Builder setAutoClosAuthPage(boolean value) {
            return put("autoClosAuthPage", value);
        }

        public Builder setAppLanguageType(int value) {
            return put("appLanguageType", value);
        }

        public UIConfigBuild build() {
            return new UIConfigBuild(new HashMap<>(options));
        }
    }
}
