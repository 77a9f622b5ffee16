/*
 * Wraps a LinearLayout and its two TextView children, contentText and timeText, all passed
 * ready-made to the constructor.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout layout_system_message_item: one system message, its text and time. */
public final class EmptyBinding implements ViewBinding {
    /**
     * rootView is private, so callers reach the layout only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView contentText;
    public final TextView timeText;

    public EmptyBinding(LinearLayout rootView, TextView contentText, TextView timeText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
