package com.lordalia.chatproject.activity;

import android.graphics.Color;

import app.helper.UserHelper;
import LogUtils.Logger2;
import richtext.LinkFixCallback;
import richtext.LinkStyle;

/**
 * The agreement links of the login screens show red and without underline; as a tip dialog's
 * callback it only notes that the tip was closed.
 */
public final class SmsLoginListener implements LinkFixCallback, UserHelper.BooleanCallback {
    @Override
    public void fix(LinkStyle style) {
        // Both fields are set for every link passed in.
        style.color = Color.RED;
        style.underline = false;
    }

    @Override
    public void onResult(boolean confirmed) {
        // The result is only logged; it triggers nothing.
        Logger2.d("SmsLoginListener", "tip closed " + confirmed);
    }
}
