/*
 * Fragment that builds and owns a top-anchored search dialog from the dialog_home_top_search
 * layout. onCreateDialog creates the window, makes it full width with wrapped height and an 80
 * percent dim, and wires the submit view to close it. show, dismiss and setOnDismissListener all
 * act on that dialog. Before onCreateDialog runs, show and dismiss do nothing, and only the
 * cancelable flag is kept.
 */
package com.lordalia.chatproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heituwangl.www.R;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.Style;

public class TopSearchDialog extends AwesomeFragment {

    private Context mContext;

    private DoubleSlideSeekBar rangeSeekBar;
    private Dialog topDialog;
    /**
     * Defaults to true; onCreateDialog copies it into the dialog.
     */
    private boolean cancelable = true;

    @Override
    public void dismiss() {
        if (topDialog != null && topDialog.isShowing()) {
            topDialog.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = requireContext();
        topDialog = new CustomViewDialog(mContext, R.style.MyDialog);
        topDialog.setContentView(R.layout.dialog_home_top_search);
        // Touch-outside cancelling is switched on here, and the cancelable flag is applied right
        // after.
        topDialog.setCanceledOnTouchOutside(true);
        topDialog.setCancelable(cancelable);

        // The submit view only closes the dialog here; no search values are read.
        View close = topDialog.findViewById(R.id.tv_submit);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                dismiss();
            }
        });

        Window window = topDialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height of the content.
        window.setLayout(-1, -2);
        // Takes effect through the FLAG_DIM_BEHIND added above.
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        return topDialog;
    }


    @Override
    public void onCustomStyle(@NonNull Style style) {
        super.onCustomStyle(style);
    }

    @Override
    public void setCancelable(boolean cancel) {
        // topDialog is null until onCreateDialog runs; the value is kept and applied there.
        // Calling setOnDismissListener earlier throws.
        cancelable = cancel;
        if (topDialog != null) {
            topDialog.setCancelable(cancel);
        }
    }

    public void setMessage(String message) {
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener2) {
        topDialog.setOnDismissListener(listener2);
    }

    public void show() {
        // While the field is still null, nothing is shown.
        if (topDialog != null && !topDialog.isShowing()) {
            topDialog.show();
        }
    }

}
