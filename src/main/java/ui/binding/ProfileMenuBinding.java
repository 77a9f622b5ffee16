/*
 * Holds the header views used as the menu part of ProfileBinding, all supplied through the public
 * constructor. The binding only stores them and returns the LinearLayout root from getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lordalia.chatproject.view.TfNickName;

/** View binding of layout personal_item: the profile's head, name, tags and id. */
public final class ProfileMenuBinding implements ViewBinding {
    /**
     * This is the outer root; personalRoot below is a separate ConstraintLayout nested inside it.
     */
    private final LinearLayout rootView;
    public final ConstraintLayout personalRoot;
    public final ImageView imgHead;
    /**
     * This field is typed as a plain View, so any view kind placed in the layout fits. Callers can
     * only use View methods, such as visibility, on it.
     */
    public final View imgOnline;
    public final ImageView imgSex;
    public final ImageView imgVip;
    public final TextView tvContent;
    /**
     * TfNickName is a project view type, so the name field offers whatever API that class adds
     * beyond the standard widgets.
     */
    public final TfNickName tvName;
    public final TextView tvRankTitle;
    public final TextView tvTagLv;
    public final TextView tvTagReal;
    public final TextView tvUserId;

    /**
     * Takes twelve arguments stored in order with no null checks. The three ImageView and four
     * trailing TextView parameters are matched only by position.
     */
    public ProfileMenuBinding(LinearLayout rootView, ConstraintLayout personalRoot, ImageView imgHead, View imgOnline, ImageView imgSex,
                              ImageView imgVip, TextView tvContent, TfNickName tvName, TextView tvRankTitle, TextView tvTagLv,
                              TextView tvTagReal, TextView tvUserId) {
        this.rootView = rootView;
        this.personalRoot = personalRoot;
        this.imgHead = imgHead;
        this.imgOnline = imgOnline;
        this.imgSex = imgSex;
        this.imgVip = imgVip;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvRankTitle = tvRankTitle;
        this.tvTagLv = tvTagLv;
        this.tvTagReal = tvTagReal;
        this.tvUserId = tvUserId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
