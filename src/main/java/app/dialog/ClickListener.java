package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.helper.UserHelper;

/**
 * The alert dialog's optional button (mode 5): the callback gets false, then the dialog closes;
 * AdapterClickListener is its other button, which answers true.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object first;
    public final int mode;
    public final Object second;

    public ClickListener(Object first, int mode, Object second) {
        this.first = first;
        this.mode = mode;
        this.second = second;
    }

    /**
     * first must be a BooleanCallback and second the AlertDialog; the callback hears false before
     * the dialog closes.
     */
    @Override
    public void onClick(View view) {
        ((UserHelper.BooleanCallback) first).onResult(false);
        ((AlertDialog) second).dismiss();
    }
}
