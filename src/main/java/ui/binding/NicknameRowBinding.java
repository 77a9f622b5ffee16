/*
 * Holds a RelativeLayout screen's icon, title, TfNickName view and a nested SearchTabBinding for
 * an included layout.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lordalia.chatproject.view.TfNickName;

/** View binding of layout fm_team: the user's avatar, nickname and rank over the team lists. */
public final class NicknameRowBinding implements ViewBinding {
    /**
     * rootView is private and is reached only through getRoot.
     */
    private final RelativeLayout rootView;
    public final ImageView iconImage;
    public final TextView titleView;
    public final TfNickName nickNameView;
    /**
     * includedLayout is itself a binding, so the included layout's views are reached through its
     * fields rather than found here.
     */
    public final SearchTabBinding includedLayout;

    public NicknameRowBinding(RelativeLayout rootView, ImageView iconImage, TextView titleView, TfNickName nickNameView, SearchTabBinding includedLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.nickNameView = nickNameView;
        this.includedLayout = includedLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
