package ui.binding;

import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_guest: a page that holds one child fragment under the navigation bar. */
public final class FragmentHostBinding implements ViewBinding {
    /**
     * Private, so the layout is reached through getRoot().
     */
    private final LinearLayout rootView;
    /**
     * Only the container is bound; the page's content comes from the fragment placed in it.
     */
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(LinearLayout rootView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
