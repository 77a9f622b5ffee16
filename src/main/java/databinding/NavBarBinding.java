package databinding;

import android.widget.LinearLayout;
import com.lordalia.chatproject.view.NavigationBar;
import androidx.viewbinding.ViewBinding;

/** View binding of layout frag_message_ds: Greeting messages: their conversations under the navigation bar. */
public final class NavBarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final NavigationBar navBar;

    /**
     * Built from views the caller has already found; nothing is looked up or checked here.
     */
    public NavBarBinding(LinearLayout rootView, NavigationBar navBar) {
        this.rootView = rootView;
        this.navBar = navBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
