/*
 * Keeps all twenty-five views of one LinearLayout screen in public final fields, so the code that
 * fills the screen can reach them directly. The set holds nine MaterialButton fields
 * (primaryButton and actionButtonOne to actionButtonEight), five LinearLayout groups counting the
 * root, a PublicNoticeView beside the plain noticeText, and a TfNickName. Nothing is inflated or
 * looked up here; the caller builds the binding through the constructor and then reads the fields.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.lordalia.chatproject.view.PublicNoticeView;
import com.lordalia.chatproject.view.TfNickName;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_user_center: The user's own page: head, name, id, likes and visitors, VIP, notices, and the rows to the other pages. */
public final class NoticeDetailBinding implements ViewBinding {
    /**
     * rootView is public here as well as reachable through getRoot.
     */
    public final LinearLayout rootView;
    public final TextView headerText;
    public final MaterialButton primaryButton;
    public final TextView titleText;
    public final TextView editUserInfoText;
    public final LinearLayout contentLayout;
    public final TextView captionText;
    public final LinearLayout guestLayout;
    public final MaterialButton actionButtonOne;
    public final MaterialButton actionButtonTwo;
    public final MaterialButton actionButtonThree;
    public final LinearLayout bottomLayout;
    public final MaterialButton actionButtonFour;
    public final MaterialButton actionButtonFive;
    /**
     * noticeText and noticeView are two distinct fields of different types, a TextView and a
     * PublicNoticeView, and the constructor takes them side by side.
     */
    public final TextView noticeText;
    public final PublicNoticeView noticeView;
    public final MaterialButton actionButtonSix;
    public final MaterialButton actionButtonSeven;
    public final LinearLayout extraLayout;
    public final MaterialButton actionButtonEight;
    public final ImageView logoImage;
    public final TextView detailText;
    public final TfNickName nickNameView;
    public final TextView infoText;
    public final TextView zengjiaText;

    /**
     * The twenty-five parameters follow field order; with nine MaterialButtons under similar
     * names, passing actionButtonFour where actionButtonFive belongs still compiles, so the caller
     * must keep the order.
     */
    public NoticeDetailBinding(LinearLayout rootView, TextView headerText, MaterialButton primaryButton, TextView titleText, TextView editUserInfoText, LinearLayout contentLayout, TextView captionText, LinearLayout guestLayout, MaterialButton actionButtonOne, MaterialButton actionButtonTwo, MaterialButton actionButtonThree, LinearLayout bottomLayout, MaterialButton actionButtonFour, MaterialButton actionButtonFive, TextView noticeText, PublicNoticeView noticeView, MaterialButton actionButtonSix, MaterialButton actionButtonSeven, LinearLayout extraLayout, MaterialButton actionButtonEight, ImageView logoImage, TextView detailText, TfNickName nickNameView, TextView infoText, TextView zengjiaText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.editUserInfoText = editUserInfoText;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.guestLayout = guestLayout;
        this.actionButtonOne = actionButtonOne;
        this.actionButtonTwo = actionButtonTwo;
        this.actionButtonThree = actionButtonThree;
        this.bottomLayout = bottomLayout;
        this.actionButtonFour = actionButtonFour;
        this.actionButtonFive = actionButtonFive;
        this.noticeText = noticeText;
        this.noticeView = noticeView;
        this.actionButtonSix = actionButtonSix;
        this.actionButtonSeven = actionButtonSeven;
        this.extraLayout = extraLayout;
        this.actionButtonEight = actionButtonEight;
        this.logoImage = logoImage;
        this.detailText = detailText;
        this.nickNameView = nickNameView;
        this.infoText = infoText;
        this.zengjiaText = zengjiaText;
    }

    /**
     * Returns rootView, typed as LinearLayout, the same object the constructor received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
