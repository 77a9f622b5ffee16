/*
 * Collects the views of a RelativeLayout screen: a NavigationBar, the LinearLayouts next and prev,
 * the TextViews qianDay, qiandaoBtn and riqi, and the GridLayout riliBox, all supplied by the
 * caller to the constructor.
 */
package ui.binding;

import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lordalia.chatproject.view.NavigationBar;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_qiandao: Signing in each day: the month's calendar with the days signed, the streak, and the sign-in button. */
public final class GridPanelBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final NavigationBar navigationBar;
    public final LinearLayout next;
    public final LinearLayout prev;
    public final TextView qianDay;
    public final TextView qiandaoBtn;
    /**
     * riliBox is a platform GridLayout, so any child added to it is placed by that layout's rows
     * and columns.
     */
    public final GridLayout riliBox;
    public final TextView riqi;

    /**
     * Fields are set once from the arguments in order; no view is checked.
     */
    public GridPanelBinding(RelativeLayout rootView, NavigationBar navigationBar, LinearLayout next, LinearLayout prev, TextView qianDay, TextView qiandaoBtn, GridLayout riliBox, TextView riqi) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
        this.next = next;
        this.prev = prev;
        this.qianDay = qianDay;
        this.qiandaoBtn = qiandaoBtn;
        this.riliBox = riliBox;
        this.riqi = riqi;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
