/*
 * bind treats the given view as the layout's root and finds the two buttons by id. It fails at
 * once if either button is missing, so a built binding always holds both buttons.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.heituwangl.www.R;

/** View binding of layout oauth_root_view: the one-click sign-in page's own buttons: WeChat and other ways. */
public final class LoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    /**
     * Private, so bind is the only way to build a binding.
     */
    private LoginBinding(LinearLayout rootView, TextView primaryButton, TextView secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding bind(View view) {
        // The view must be a LinearLayout; any other type throws ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        TextView primaryButton = rootView.findViewById(R.id.primary_button);
        TextView secondaryButton = rootView.findViewById(R.id.secondary_button);
        if (primaryButton == null || secondaryButton == null) {
            // getResourceName gives the full name of the layout resource, which names the broken
            // layout in the error.
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.oauth_root_view));
        }
        return new LoginBinding(rootView, primaryButton, secondaryButton);
    }
}
