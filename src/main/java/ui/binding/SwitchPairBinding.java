/*
 * Holds a root view and two SwitchCompat toggles, all supplied by the caller through the public
 * constructor.
 */
package ui.binding;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_tongzhi_settings: Notification settings: vibrate and sound. */
public final class SwitchPairBinding implements ViewBinding {
    public final View rootView;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;

    /**
     * Both switches share a type, so only argument order decides which is firstSwitch and which is
     * secondSwitch.
     */
    public SwitchPairBinding(View rootView, SwitchCompat firstSwitch, SwitchCompat secondSwitch) {
        this.rootView = rootView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
