/*
 * Behaves as SweetAlertDialog except when its window gains focus: if the decor view then measures
 * zero in width or height, it asks for a fresh layout pass and logs a warning.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.view.View;
import android.view.Window;

import LogUtils.Logger2;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MySweetAlertDialog extends SweetAlertDialog {
    public MySweetAlertDialog(Context context) {
        super(context);
    }

    public MySweetAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            // Either dimension at zero triggers this, and the check runs again on every later
            // focus gain.
            if(decorView.getHeight()==0||decorView.getWidth()==0){
                decorView.requestLayout();
                Logger2.warn("MySweetAlertDialog","布局异常，重新布局");
            }
        }
    }
}
