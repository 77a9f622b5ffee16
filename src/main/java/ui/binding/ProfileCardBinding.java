/*
 * Keeps typed references to a poster-style layout: two images, a container, a save text and a code
 * text. All of them come from the caller through the public constructor.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_share_haibao: The invitation poster: background, QR code and invite code, and the save button. */
public final class ProfileCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView erweima;
    public final ImageView haibaoBg;
    public final RelativeLayout haibaoBox;
    public final TextView saveImg;
    public final TextView textCode;

    /**
     * Stores the six views unchanged. The two ImageView parameters are distinguished only by
     * position, so the caller's order decides which image is treated as the background.
     */
    public ProfileCardBinding(LinearLayout rootView, ImageView erweima, ImageView haibaoBg, RelativeLayout haibaoBox, TextView saveImg, TextView textCode) {
        this.rootView = rootView;
        this.erweima = erweima;
        this.haibaoBg = haibaoBg;
        this.haibaoBox = haibaoBox;
        this.saveImg = saveImg;
        this.textCode = textCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
