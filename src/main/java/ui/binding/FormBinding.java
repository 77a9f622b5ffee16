package ui.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_login_sms, made by LoginSmsActivity: phone and code fields, the
 * get-code and login buttons, the agreement box, and the hint under the form.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Public, and the same view that getRoot() returns.
     */
    public final ConstraintLayout root;
    public final EditText inputOne;
    public final EditText inputTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final AppCompatCheckBox checkBox;
    public final TextView hintText;

    /**
     * Stores views as given, with no null checks. inputOne and inputTwo share a type, and so do
     * labelOne and labelTwo, so passing either pair swapped still compiles.
     */
    public FormBinding(ConstraintLayout root, EditText inputOne, EditText inputTwo, TextView labelOne,
                       TextView labelTwo, AppCompatCheckBox checkBox, TextView hintText) {
        this.root = root;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.checkBox = checkBox;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
