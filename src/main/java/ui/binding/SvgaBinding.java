/*
 * Binds a FrameLayout root holding one SVGAImageView. Inflate creates the tree and may attach it,
 * then bind finds the image view through BindingUtils, checks it and calls the private
 * constructor. Every instance therefore holds a non-null animation view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;
import com.opensource.svgaplayer.SVGAImageView;

import viewutil.BindingUtils;

/**
 * View binding of layout actvity_svga: the view that plays a gift's animation.
 */
public final class SvgaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SVGAImageView svgaImage;

    private SvgaBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView svgaImage) {
        this.rootView = rootView;
        this.svgaImage = svgaImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent may be null when attachToParent is false. When attachToParent is true, parent
     * must be non-null because addView is called on it.
     */
    @NonNull
    public static SvgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets a non-null parent supply layout params, while the
        // addView below controls attachment.
        View root = inflater.inflate(R.layout.actvity_svga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaBinding bind(@NonNull View rootView) {
        // The lookup is delegated to BindingUtils.findChildViewById, using the id and the root
        // view.
        SVGAImageView svgaImage = BindingUtils.findChildViewById(R.id.svga_image, rootView);
        if (svgaImage == null) {
            // Unlike the other bindings here, this message names the missing view's id rather than
            // the layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.svga_image));
        }
        // The FrameLayout cast happens only after the image view is found, so a wrong root type
        // fails here with ClassCastException.
        return new SvgaBinding((FrameLayout) rootView, svgaImage);
    }
}
