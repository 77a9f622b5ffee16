/*
 * Holds a LinearLayout screen's two EditText fields, its NavigationBar, a MultipleImagePickerView
 * and a title TextView, all handed in by the caller.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.lordalia.chatproject.view.NavigationBar;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_self_bind: Binding oneself to another user: their id, what to say, photos or videos, and the publish button. */
public final class ImagePickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText firstInput;
    public final EditText secondInput;
    public final NavigationBar navigationBar;
    /**
     * imagePicker comes from an outside image-picker library; this class only keeps the reference
     * and sets nothing on it.
     */
    public final MultipleImagePickerView imagePicker;
    public final TextView titleView;

    /**
     * Arguments go to fields by position; firstInput and secondInput share a type, so swapping
     * them still compiles.
     */
    public ImagePickerBinding(LinearLayout rootView, EditText firstInput, EditText secondInput, NavigationBar navigationBar, MultipleImagePickerView imagePicker, TextView titleView) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.navigationBar = navigationBar;
        this.imagePicker = imagePicker;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
