package ui.binding;

import androidx.fragment.app.FragmentContainerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_feng_list: Bans: the rules text and the list of banned users. */
public final class FragmentContainerBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Hosts a child fragment, which is added through a FragmentManager, not set on this binding.
     */
    public final FragmentContainerView fragmentContainer;
    public final TextView titleView;

    /**
     * Views are stored as given, unchecked.
     */
    public FragmentContainerBinding(LinearLayout rootView, FragmentContainerView fragmentContainer, TextView titleView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
