/*
 * Holds typed references to a text input, an image picker, a navigation bar and a text view under
 * a RelativeLayout root. All of them are passed in by the caller through the public constructor.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.lordalia.chatproject.view.NavigationBar;

/** View binding of layout actvity_publish_dynamic: the post's text, its pictures and the publish button. */
public final class SearchBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final EditText searchInput;
    public final MultipleImagePickerView pickerView;
    public final NavigationBar navBar;
    public final TextView cancelText;

    /**
     * Stores each argument as given, with no checks. The caller must pass the views in this order
     * because nothing here looks them up.
     */
    public SearchBinding(RelativeLayout rootView, EditText searchInput, MultipleImagePickerView pickerView, NavigationBar navBar, TextView cancelText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.pickerView = pickerView;
        this.navBar = navBar;
        this.cancelText = cancelText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
