/*
 * An AppCompatDialog subclass whose constructors and onCreate only pass their arguments on to the
 * superclass and add no behaviour of their own.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

public class CustomViewDialog extends AppCompatDialog {

    public CustomViewDialog(Context context) {
        super(context);
    }

    public CustomViewDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
