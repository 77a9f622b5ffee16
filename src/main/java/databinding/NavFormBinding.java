/*
 * A holder filled by its caller with the root, a nested binding for the refreshable list, and the
 * navigation bar. getRoot returns the root it was given.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lordalia.chatproject.view.NavigationBar;
import ui.binding.RefreshListBinding;

/** View binding of layout frag_system_message_list: a list of system messages under the navigation bar. */
public final class NavFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RefreshListBinding listBinding;
    public final NavigationBar navBar;

    public NavFormBinding(LinearLayout rootView, RefreshListBinding listBinding, NavigationBar navBar) {
        this.rootView = rootView;
        this.listBinding = listBinding;
        this.navBar = navBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
