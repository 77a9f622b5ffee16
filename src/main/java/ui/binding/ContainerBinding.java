package ui.binding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout actvity_splash: the start screen's frame. */
public final class ContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * No child views are bound, so the layout is reached only through getRoot().
     */
    public ContainerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
