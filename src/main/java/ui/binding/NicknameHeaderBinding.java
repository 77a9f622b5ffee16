/*
 * Carries a LinearLayout screen's icon ImageView, NavigationBar, TfNickName view and title
 * TextView, all passed in ready-made.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lordalia.chatproject.view.NavigationBar;
import com.lordalia.chatproject.view.TfNickName;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_team_details: A team member's details: their head, nickname and id over their team list. */
public final class NicknameHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView iconImage;
    public final NavigationBar navigationBar;
    /**
     * nickNameView is typed TfNickName, so callers get that class's methods without a cast.
     */
    public final TfNickName nickNameView;
    public final TextView titleView;

    /**
     * Each argument lands in the field of the same name; nothing is checked or changed.
     */
    public NicknameHeaderBinding(LinearLayout rootView, ImageView iconImage, NavigationBar navigationBar, TfNickName nickNameView, TextView titleView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.navigationBar = navigationBar;
        this.nickNameView = nickNameView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
