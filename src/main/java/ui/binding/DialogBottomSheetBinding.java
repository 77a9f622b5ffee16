/*
 * Turns a dialog_bottom_sheet view tree into typed fields for a title bar, two choice texts and a
 * close text. inflate builds the tree, attaches it only on request, and hands it to bind. bind
 * resolves all five children by id and throws if any is missing, so a returned binding has no null
 * view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;

import viewutil.BindingUtils;

/**
 * View binding of layout dialog_bottom_sheet: a title bar, two choices and a close button.
 */
public final class DialogBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final TextView funOneText;
    @NonNull
    public final TextView funTwoText;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView titleText;

    private DialogBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText,
                                     @NonNull TextView funOneText, @NonNull TextView funTwoText,
                                     @NonNull LinearLayout titleBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeText = closeText;
        this.funOneText = funOneText;
        this.funTwoText = funTwoText;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the add below attaches instead. A true
        // attachToParent with a null parent fails at that add.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSheetBinding bind(@NonNull View rootView) {
        // All five lookups run before any check, so the one condition below covers every missing
        // id at once.
        TextView closeText = BindingUtils.findChildViewById(R.id.close_text, rootView);
        TextView funOneText = BindingUtils.findChildViewById(R.id.fun_one_text, rootView);
        TextView funTwoText = BindingUtils.findChildViewById(R.id.fun_two_text, rootView);
        LinearLayout titleBar = BindingUtils.findChildViewById(R.id.title_bar, rootView);
        TextView titleText = BindingUtils.findChildViewById(R.id.title_text, rootView);
        if (closeText == null || funOneText == null || funTwoText == null || titleBar == null || titleText == null) {
            // The message gives the layout's resource name, not the id that was missing.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.dialog_bottom_sheet));
        }
        // The root must be a LinearLayout; a different root type throws ClassCastException at this
        // cast.
        return new DialogBottomSheetBinding((LinearLayout) rootView, closeText, funOneText, funTwoText, titleBar, titleText);
    }
}
