/*
 * Gives callers named access to a LinearLayout screen's logo image, name text and two
 * MaterialButton actions, each found elsewhere and handed to the constructor.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_about: About the app: its logo, name, and the agreements and contact rows. */
public final class FragmentAboutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView appLogo;
    public final TextView appName;
    public final MaterialButton serviceAgreementButton;
    public final MaterialButton privacyPolicyButton;

    /**
     * Each argument is stored as given in its matching final field; none is checked for null, so a
     * missing view shows up only when its field is used.
     */
    public FragmentAboutBinding(LinearLayout rootView, ImageView appLogo, TextView appName, MaterialButton serviceAgreementButton, MaterialButton privacyPolicyButton) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.appName = appName;
        this.serviceAgreementButton = serviceAgreementButton;
        this.privacyPolicyButton = privacyPolicyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
