/*
 * Item click listener that casts the clicked object to String and passes it as the success value
 * to an optional status callback.
 */
package app.helper;

import com.lordalia.chatproject.view.OnItemClickListener;

public final class SuccessItemClickListener implements OnItemClickListener {
    public final StatusCallback callback;

    public SuccessItemClickListener(StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(Object o) {
        // An object that is not a String throws ClassCastException here, even when the callback is
        // null.
        String str = (String) o;
        StatusCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(str);
        }
    }
}
