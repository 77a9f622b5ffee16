/*
 * Bundles the views of one large form layout into a single object, so code that fills or reads the
 * form gets each view as a field. The constructor is the only entry point and takes all
 * thirty-eight views in declaration order; nothing here inflates or finds them. Most TextView
 * fields pair with a LinearLayout of the same name plus Box, and the two EditText fields are
 * autograph and nickname. getRoot returns rootView, the outermost RelativeLayout.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.donkingliang.labels.LabelsView;
import com.lordalia.chatproject.view.NavigationBar;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_edit_user_info: Editing one's profile: photos, voice greeting, the basic fields and the preferences. */
public final class EditUserInfoBinding implements ViewBinding {
    /**
     * rootView is what getRoot returns; rootLayout is a second RelativeLayout passed separately,
     * so the two can be different views and must not be swapped when building the binding.
     */
    public final RelativeLayout rootView;
    public final ProgressBar progressBar;
    public final ImageView addImg;
    public final LinearLayout addImgBtn;
    public final TextView address;
    public final LinearLayout addressBox;
    public final EditText autograph;
    public final TextView birthday;
    public final LinearLayout birthdayBox;
    public final TextView cohabitation;
    public final LinearLayout cohabitationBox;
    public final TextView education;
    public final LinearLayout educationBox;
    public final TextView emotion;
    public final LinearLayout emotionBox;
    public final ImageView headImg;
    public final LinearLayout headImgBox;
    public final TextView height;
    public final LinearLayout heightBox;
    public final ImageView imgPlay;
    public final ImageView imgStop;
    public final TextView income;
    public final LinearLayout incomeBox;
    /**
     * navigationBar has the app's own NavigationBar type and, like every other field, is set only
     * through the constructor.
     */
    public final NavigationBar navigationBar;
    public final EditText nickname;
    public final TextView occupation;
    public final LinearLayout occupationBox;
    public final LinearLayout photoBox;
    public final TextView rerecord;
    public final TextView residentia;
    public final LinearLayout residentiaBox;
    public final LinearLayout sexlikeBox;
    /**
     * sexlikeLabels is the only field whose type comes from the LabelsView library.
     */
    public final LabelsView sexlikeLabels;
    public final RelativeLayout rootLayout;
    public final LinearLayout voiceBox;
    public final TextView voiceTime;
    public final TextView weight;
    public final LinearLayout weightBox;

    /**
     * With thirty-eight positional parameters, many sharing a type, swapping two TextView or two
     * LinearLayout arguments still compiles; a caller must match the field order exactly, for
     * example address before addressBox and birthday right after autograph.
     */
    public EditUserInfoBinding(RelativeLayout rootView, ProgressBar progressBar, ImageView addImg, LinearLayout addImgBtn, TextView address, LinearLayout addressBox, EditText autograph, TextView birthday, LinearLayout birthdayBox, TextView cohabitation, LinearLayout cohabitationBox, TextView education, LinearLayout educationBox, TextView emotion, LinearLayout emotionBox, ImageView headImg, LinearLayout headImgBox, TextView height, LinearLayout heightBox, ImageView imgPlay, ImageView imgStop, TextView income, LinearLayout incomeBox, NavigationBar navigationBar, EditText nickname, TextView occupation, LinearLayout occupationBox, LinearLayout photoBox, TextView rerecord, TextView residentia, LinearLayout residentiaBox, LinearLayout sexlikeBox, LabelsView sexlikeLabels, RelativeLayout rootLayout, LinearLayout voiceBox, TextView voiceTime, TextView weight, LinearLayout weightBox) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.addImg = addImg;
        this.addImgBtn = addImgBtn;
        this.address = address;
        this.addressBox = addressBox;
        this.autograph = autograph;
        this.birthday = birthday;
        this.birthdayBox = birthdayBox;
        this.cohabitation = cohabitation;
        this.cohabitationBox = cohabitationBox;
        this.education = education;
        this.educationBox = educationBox;
        this.emotion = emotion;
        this.emotionBox = emotionBox;
        this.headImg = headImg;
        this.headImgBox = headImgBox;
        this.height = height;
        this.heightBox = heightBox;
        this.imgPlay = imgPlay;
        this.imgStop = imgStop;
        this.income = income;
        this.incomeBox = incomeBox;
        this.navigationBar = navigationBar;
        this.nickname = nickname;
        this.occupation = occupation;
        this.occupationBox = occupationBox;
        this.photoBox = photoBox;
        this.rerecord = rerecord;
        this.residentia = residentia;
        this.residentiaBox = residentiaBox;
        this.sexlikeBox = sexlikeBox;
        this.sexlikeLabels = sexlikeLabels;
        this.rootLayout = rootLayout;
        this.voiceBox = voiceBox;
        this.voiceTime = voiceTime;
        this.weight = weight;
        this.weightBox = weightBox;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, so callers get the concrete layout
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
