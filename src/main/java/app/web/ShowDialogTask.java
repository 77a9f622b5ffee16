/*
 * Runnable that lazily builds and shows the owner's option dialog, then schedules a what=1 message
 * after 10 s.
 */
package app.web;

import EventReporter.ToastUtils;

public final class ShowDialogTask implements Runnable {
    public final SettingsOptionClickListener owner;

    public ShowDialogTask(SettingsOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Built once and reused; non-cancelable, so back cannot close it.
        if (owner.dialog == null) {
            owner.dialog = owner.new OptionDialog(owner.context);
            owner.dialog.setCancelable(false);
        }
        try {
            if (!owner.dialog.isShowing()) {
                owner.dialog.show();
                // Only posted when newly shown, so repeat runs don't queue extra what=1 messages.
                owner.handler.sendEmptyMessageDelayed(1, 10000L);
            }
        } catch (Exception e) {
            ToastUtils.report(e);
        }
    }
}
