/*
 * Holds a bottom sheet's views, nine given by the caller and one looked up by id inside the root
 * at construction. Field names differ from parameter names, so the mapping in the constructor
 * decides which view each field refers to.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;

/**
 * View binding of layout dialog_bottomsheet_message, made by MessageBottomDialog: the head, the
 * pin switch, and the rows to the profile (tv_gomain), delete chat or blacklist (tv_del_chat),
 * remark (tv_item_1), report (tv_item_3) and close.
 */
public final class StringCallback implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView headImage;
    public final RelativeLayout headLayout;
    public final SwitchCompat chatTopSwitch;
    public final TextView closeText;
    public final TextView blackListText;
    public final TextView remarkText;
    public final TextView reportText;
    public final TextView profileText;
    public final TextView nickNameText;

    /**
     * Nine parameters fill ten fields; profileText is the one not passed in and is found inside
     * rootView instead.
     */
    public StringCallback(LinearLayout rootView, ImageView headImage, RelativeLayout headLayout, SwitchCompat chatTopSwitch,
                          TextView closeText, TextView delChatText, TextView itemOneText, TextView itemThreeText,
                          TextView nickNameText) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.headLayout = headLayout;
        this.chatTopSwitch = chatTopSwitch;
        this.closeText = closeText;
        // Field names do not match parameter names here: delChatText goes to blackListText,
        // itemOneText to remarkText and itemThreeText to reportText. Callers must use the field
        // names.
        this.blackListText = delChatText;
        this.remarkText = itemOneText;
        this.reportText = itemThreeText;
        // The lookup runs on the root during construction. If no tv_gomain view exists under it,
        // the field is null, since nothing here checks it.
        this.profileText = rootView.findViewById(R.id.tv_gomain);
        this.nickNameText = nickNameText;
    }

    /**
     * Declared to return plain View even though the field is a LinearLayout, so callers wanting
     * LinearLayout methods must read rootView or cast.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
