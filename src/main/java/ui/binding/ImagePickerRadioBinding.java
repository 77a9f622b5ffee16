/*
 * Groups the views of a RelativeLayout screen with a text input, an image picker, a radio group
 * and one radio button, plus a nested binding for an included title bar.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elbebex.multiimagepicker.MultipleImagePickerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_report: Reporting a user: the reason, a description, pictures and submit. */
public final class ImagePickerRadioBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final EditText textInput;
    /**
     * includedLayout is a TitleBarBinding, not a view, so the included bar's children are reached
     * through that binding's own fields.
     */
    public final TitleBarBinding includedLayout;
    public final MultipleImagePickerView imagePicker;
    /**
     * radioButton is held apart from radioGroup, and the constructor stores the two separately.
     */
    public final RadioButton radioButton;
    public final RadioGroup radioGroup;
    public final TextView titleView;

    public ImagePickerRadioBinding(RelativeLayout rootView, EditText textInput, TitleBarBinding includedLayout, MultipleImagePickerView imagePicker, RadioButton radioButton, RadioGroup radioGroup, TextView titleView) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.includedLayout = includedLayout;
        this.imagePicker = imagePicker;
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
