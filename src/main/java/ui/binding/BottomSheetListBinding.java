/*
 * Turns a bottom_sheet_list view tree into typed fields. inflate builds the tree and may add it to
 * a parent, then bind looks up each required child by id. bind fails as a whole if any of the five
 * is absent, so a returned binding has every view set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;

import viewutil.BindingUtils;

/**
 * View binding of layout bottom_sheet_list: an optional title with icon, a list and a close
 * button.
 */
public final class BottomSheetListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout titleBox;
    @NonNull
    public final TextView titleText;

    private BottomSheetListBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText, @NonNull ImageView iconImage,
                                   @NonNull RecyclerView recyclerView, @NonNull LinearLayout titleBox, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeText = closeText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleBox = titleBox;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout_ attributes
        // against, so whoever adds the view later supplies its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so both flag values share
        // one path. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetListBinding bind(@NonNull View rootView) {
        // Each id is looked up through BindingUtils. A null from any of the five lookups is caught
        // by the single check below instead of failing at the first use.
        TextView closeText = BindingUtils.findChildViewById(R.id.close_text, rootView);
        ImageView iconImage = BindingUtils.findChildViewById(R.id.icon_image, rootView);
        RecyclerView recyclerView = BindingUtils.findChildViewById(R.id.recycler_view, rootView);
        LinearLayout titleBox = BindingUtils.findChildViewById(R.id.title_box, rootView);
        TextView titleText = BindingUtils.findChildViewById(R.id.title_text, rootView);
        if (closeText == null || iconImage == null || recyclerView == null || titleBox == null || titleText == null) {
            // The message names the layout resource but not which of the five ids was missing.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.bottom_sheet_list));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new BottomSheetListBinding((LinearLayout) rootView, closeText, iconImage, recyclerView, titleBox, titleText);
    }
}
