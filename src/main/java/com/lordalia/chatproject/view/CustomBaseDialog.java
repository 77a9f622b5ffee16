/*
 * Dialog base class whose window, once created, no longer dims the content behind it, which
 * subclasses keep by calling super.onCreate.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

public class CustomBaseDialog extends AppCompatDialog {
    private Context context;
    public CustomBaseDialog(Context context) {
        super(context);
    }

    public CustomBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing FLAG_DIM_BEHIND leaves the screen under the dialog at full brightness.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
