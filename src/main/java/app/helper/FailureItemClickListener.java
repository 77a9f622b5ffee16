/*
 * Item click listener that ignores the clicked object and reports a failure with an empty message
 * to an optional status callback.
 */
package app.helper;

import com.lordalia.chatproject.view.OnItemClickListener;

public final class FailureItemClickListener implements OnItemClickListener {
    public final StatusCallback callback;

    public FailureItemClickListener(StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(Object o) {
        StatusCallback callback = this.callback;
        // With a null callback the click is ignored.
        if (callback != null) {
            callback.onFailed("");
        }
    }
}
