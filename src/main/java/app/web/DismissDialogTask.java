/*
 * Runnable that hides the owner's option dialog if it is currently shown.
 */
package app.web;

import EventReporter.ToastUtils;

public final class DismissDialogTask implements Runnable {
    public final SettingsOptionClickListener owner;

    public DismissDialogTask(SettingsOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            try {
                // Cancels any pending what=1 message, such as the one ShowDialogTask posts on
                // showing, before dismissing.
                owner.handler.removeMessages(1);
                owner.dialog.dismiss();
            } catch (Exception e) {
                ToastUtils.report(e);
            }
        }
    }
}
