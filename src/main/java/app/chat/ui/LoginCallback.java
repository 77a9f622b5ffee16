package app.chat.ui;

import android.view.View;

/**
 * Click listener of a system message row (mode 0, the only one the rows use). A system message
 * opens nothing, so the tap is taken and nothing follows, as the following list's row body
 * (GuanzhuAdapter.onItemBoxClick) and CallsClickListener's mode 0 do.
 */
public final class LoginCallback implements View.OnClickListener {
    public final int mode;

    /**
     * Every mode gets the same empty handler.
     */
    public LoginCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
    }
}
