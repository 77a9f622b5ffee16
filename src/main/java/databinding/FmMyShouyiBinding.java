/*
 * A plain holder for the views of this layout. Nothing in this file inflates or looks up views, so
 * the caller must find each view and pass it to the public constructor. getRoot returns the
 * RelativeLayout it was given.
 */
package databinding;

import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lordalia.chatproject.view.NavigationBar;

/** View binding of layout fm_my_shouyi: the earnings page: balance, income, the amounts to pick and the withdrawal form. */
public final class FmMyShouyiBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface asks.
     */
    private final RelativeLayout rootView;
    public final TextView balance;
    public final EditText etAccount;
    public final EditText etName;
    public final TextView fuwenben;
    public final TextView income;
    public final NavigationBar navigationBar;
    public final GridLayout tfRadioBox;
    public final TextView tixian;

    /**
     * Stores each reference exactly as given, without checks. A null argument therefore surfaces
     * only when that field is used.
     */
    public FmMyShouyiBinding(RelativeLayout rootView, TextView balance, EditText etAccount, EditText etName, TextView fuwenben, TextView income, NavigationBar navigationBar, GridLayout tfRadioBox, TextView tixian) {
        this.rootView = rootView;
        this.balance = balance;
        this.etAccount = etAccount;
        this.etName = etName;
        this.fuwenben = fuwenben;
        this.income = income;
        this.navigationBar = navigationBar;
        this.tfRadioBox = tfRadioBox;
        this.tixian = tixian;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
