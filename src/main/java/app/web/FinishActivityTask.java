/*
 * Runnable that finishes the activity hosting the owner browser view.
 */
package app.web;

public final class FinishActivityTask implements Runnable {
    public final BrowserView owner;

    public FinishActivityTask(BrowserView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.finish();
    }
}
