/*
 * Holds the blacklist screen's root and the FragmentContainerView into which a fragment is placed;
 * getRoot returns the root.
 */
package binding;

import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_hei_ming_dan: The blacklist under the navigation bar. */
public final class HeiMingDanBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FragmentContainerView container;

    public HeiMingDanBinding(LinearLayout rootView, FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
