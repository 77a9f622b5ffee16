package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_login, made by LoginActivity: the one-click title, the WeChat
 * icon, the footer of other ways in, and the SMS link.
 */
public final class ItemBinding implements ViewBinding {
    /**
     * Public, and the same view that getRoot() returns.
     */
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ImageView iconView;
    public final LinearLayout footer;
    public final TextView subtitleText;

    /**
     * Views are stored as given, unchecked. titleText and subtitleText share a type, so their
     * order must match the fields.
     */
    public ItemBinding(ConstraintLayout root, TextView titleText, ImageView iconView, LinearLayout footer, TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.footer = footer;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
