/*
 * Holds typed references to a payment-style screen: text views, a navigation bar, a RadioGroup,
 * one RadioButton, a GridLayout and a WebView. All are passed in through the public constructor
 * and exposed as fields, with getRoot returning the RelativeLayout.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lordalia.chatproject.view.NavigationBar;

/**
 * View binding of layout activity_chongzhi, made by ChongZhiActivity: the balance, the coin
 * packs, the pay types, the total and bonus, the top-up button, the tip and the terms page.
 */
public final class WebTabBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView balance;
    public final TextView czBtn;
    public final TextView heji;
    public final NavigationBar navigationBar;
    public final RadioGroup payType;
    /**
     * This single RadioButton is kept beside the payType group, so code can check or read this one
     * button directly without searching the group's children.
     */
    public final RadioButton payType1;
    public final TextView song;
    public final GridLayout tfRadioBox;
    public final TextView tipText;
    public final WebView webview;

    /**
     * Takes eleven arguments and stores them in order, with no null checks. The five TextView
     * parameters are matched only by position, so the caller's order decides which field gets
     * which view.
     */
    public WebTabBinding(RelativeLayout rootView, TextView balance, TextView czBtn, TextView heji,
                         NavigationBar navigationBar, RadioGroup payType, RadioButton payType1, TextView song,
                         GridLayout tfRadioBox, TextView tipText, WebView webview) {
        this.rootView = rootView;
        this.balance = balance;
        this.czBtn = czBtn;
        this.heji = heji;
        this.navigationBar = navigationBar;
        this.payType = payType;
        this.payType1 = payType1;
        this.song = song;
        this.tfRadioBox = tfRadioBox;
        this.tipText = tipText;
        this.webview = webview;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
