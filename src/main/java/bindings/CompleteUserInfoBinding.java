/*
 * Holds the views of the profile-completion form, each passed to the public constructor and stored
 * as given; getRoot returns rootView.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lordalia.chatproject.view.CustomRadioButton;
import com.lordalia.chatproject.view.NavigationBar;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_complete_user_info: Completing one's profile after sign-up: head, nickname, sex, birthday, city and an invitation code. */
public final class CompleteUserInfoBinding implements ViewBinding {
    /**
     * rootView is the view getRoot returns. rootLayout is stored separately and may be a different
     * RelativeLayout.
     */
    public final RelativeLayout rootView;
    /**
     * address and birthday are TextViews, each inside its own LinearLayout box. nickname and code,
     * by contrast, are EditTexts the user types into.
     */
    public final TextView address;
    public final LinearLayout addressBox;
    public final TextView birthday;
    public final LinearLayout birthdayBox;
    public final EditText code;
    /**
     * The sex choice is a RadioGroup, kept alongside manRadio and womanRadio, which are
     * CustomRadioButtons.
     */
    public final RadioGroup sex;
    public final ImageView headImg;
    public final NavigationBar navigationBar;
    public final EditText nickname;
    public final CustomRadioButton manRadio;
    public final CustomRadioButton womanRadio;
    public final LinearLayout head;
    public final RelativeLayout rootLayout;
    public final TextView tvSubmit;

    public CompleteUserInfoBinding(RelativeLayout rootView, TextView address, LinearLayout addressBox, TextView birthday, LinearLayout birthdayBox, EditText code, RadioGroup sex, ImageView headImg, NavigationBar navigationBar, EditText nickname, CustomRadioButton manRadio, CustomRadioButton womanRadio, LinearLayout head, RelativeLayout rootLayout, TextView tvSubmit) {
        this.rootView = rootView;
        this.address = address;
        this.addressBox = addressBox;
        this.birthday = birthday;
        this.birthdayBox = birthdayBox;
        this.code = code;
        this.sex = sex;
        this.headImg = headImg;
        this.navigationBar = navigationBar;
        this.nickname = nickname;
        this.manRadio = manRadio;
        this.womanRadio = womanRadio;
        this.head = head;
        this.rootLayout = rootLayout;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
