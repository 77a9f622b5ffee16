/*
 * Holds ready references to the views of one inflated screen, so callers reach each view through a
 * field instead of looking it up again. No lookup happens here: whoever builds the binding finds
 * every view and passes it to the constructor, which assigns each field once. All fields are
 * public and final, so the set of views is fixed for the life of the binding. getRoot hands back
 * the RelativeLayout given as rootView, the value the ViewBinding interface exposes as the top of
 * the tree.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lordalia.chatproject.view.TabDynamicGridLayout;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout actvity_test: The developer test page: buttons that try the app's pieces (face beauty, SVGA, IM, pictures, voice, rich text). */
public final class EditPostBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final MaterialButton btnTest;
    public final EditText contentInput;
    public final TabDynamicGridLayout imageGrid;
    public final ShapeableImageView iconView;
    public final ImageView avatar;
    public final MultipleImagePickerView picker;
    public final SVGAImageView svgaView;
    public final TextView publishButton;
    public final TextView cancelButton;
    /**
     * labelThree is typed MaterialButton, unlike labelOne, labelTwo and labelFour, which are
     * MaterialTextView.
     */
    public final MaterialButton labelThree;
    public final TextView tvTest;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelFour;
    public final TextView textOne;

    /**
     * Arguments map to fields strictly by position and are stored unchecked, so a null shows up
     * only when a caller later touches that field.
     */
    public EditPostBinding(RelativeLayout rootView, MaterialButton btnTest, EditText contentInput, TabDynamicGridLayout imageGrid, ShapeableImageView iconView, ImageView avatar, MultipleImagePickerView picker, SVGAImageView svgaView, TextView publishButton, TextView cancelButton, MaterialButton labelThree, TextView tvTest, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelFour, TextView textOne) {
        this.rootView = rootView;
        this.btnTest = btnTest;
        this.contentInput = contentInput;
        this.imageGrid = imageGrid;
        this.iconView = iconView;
        this.avatar = avatar;
        this.picker = picker;
        this.svgaView = svgaView;
        this.publishButton = publishButton;
        this.cancelButton = cancelButton;
        this.labelThree = labelThree;
        this.tvTest = tvTest;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelFour = labelFour;
        this.textOne = textOne;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
