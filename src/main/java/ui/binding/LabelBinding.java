package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout view_label: one common phrase as a label. */
public final class LabelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView label;

    /**
     * Views are stored as given, and nothing here checks them for null.
     */
    public LabelBinding(LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
