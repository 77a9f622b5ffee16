package ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_settings_font_size: Font size: small, standard or large. */
public final class RadioGroupBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RadioGroup radioGroup;

    /**
     * Only the group is kept; which option is checked is read from radioGroup, since its buttons
     * are not bound singly.
     */
    public RadioGroupBinding(LinearLayout rootView, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
