/*
 * Holds typed references to a form-like screen: a checkbox, text views, an image, a nickname view,
 * a radio group, a grid and a WebView under a RelativeLayout root. The caller supplies them all
 * through the public constructor.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lordalia.chatproject.view.TfNickName;

/** View binding of layout fm_vip: the VIP page: the user, the plans, the payment method, the agreement and the pay button. */
public final class WebFormBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * This is the same object as rootView, set in the constructor. It gives public access to the
     * root that getRoot also returns.
     */
    public final RelativeLayout rootLayout;
    public final CheckBox checkBox;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView logoImage;
    public final TfNickName nickNameView;
    public final RadioGroup radioGroup;
    public final TextView thirdText;
    public final GridLayout gridLayout;
    public final TextView fourthText;
    public final WebView webView;

    /**
     * Takes eleven arguments stored in order with no checks. The four TextView parameters are told
     * apart only by position.
     */
    public WebFormBinding(RelativeLayout rootView, CheckBox checkBox, TextView firstText, TextView secondText, ImageView logoImage, TfNickName nickNameView, RadioGroup radioGroup, TextView thirdText, GridLayout gridLayout, TextView fourthText, WebView webView) {
        this.rootView = rootView;
        // Copies the root reference instead of taking a separate argument, so rootLayout can never
        // differ from rootView.
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.firstText = firstText;
        this.secondText = secondText;
        this.logoImage = logoImage;
        this.nickNameView = nickNameView;
        this.radioGroup = radioGroup;
        this.thirdText = thirdText;
        this.gridLayout = gridLayout;
        this.fourthText = fourthText;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
