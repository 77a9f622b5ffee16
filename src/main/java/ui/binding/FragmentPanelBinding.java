package ui.binding;

import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_self_bind_list: The self-binding records, in a list under the navigation bar. */
public final class FragmentPanelBinding implements ViewBinding {
    /**
     * Public, and the same view that getRoot() returns.
     */
    public final LinearLayout rootView;
    /**
     * The records are not fields of this binding; they live in whatever fragment is placed in this
     * container.
     */
    public final FragmentContainerView fragmentContainer;

    public FragmentPanelBinding(LinearLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
