/*
 * Holds typed references to one screen's views, every one supplied by the caller through the
 * public constructor. There is no bind or inflate method, so whoever builds it must look up each
 * view and pass them in the declared order. It stores them and hands back the root, with no
 * checks.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_share: Inviting friends: one's code and link, entering another's code, the invited list and earnings. */
public final class OrderDetailBinding implements ViewBinding {
    /**
     * This root is public, unlike the private roots of most bindings here, so callers can read it
     * directly or through getRoot.
     */
    public final RelativeLayout rootView;
    public final TextView bindBtn;
    public final LinearLayout bindCodeBox;
    public final TextView chongzhi;
    public final TextView copyBtn;
    public final TextView count;
    public final EditText inputField;
    public final TextView ljyq;
    public final LinearLayout myCodeBox;
    public final TextView shenqingBind;
    public final TextView shouyi;
    public final TextView tipsBox;
    public final TextView yqCode;
    public final LinearLayout yqList;
    public final TextView yqxz;
    public final TextView zizhuBind;

    /**
     * Takes sixteen arguments and stores them as given, with no null check, so a missing view
     * surfaces only when that field is first used. Many parameters share the type TextView, so
     * swapping two of them still compiles and silently wires the wrong view.
     */
    public OrderDetailBinding(RelativeLayout rootView, TextView bindBtn, LinearLayout bindCodeBox, TextView chongzhi, TextView copyBtn, TextView count, EditText inputField, TextView ljyq, LinearLayout myCodeBox, TextView shenqingBind, TextView shouyi, TextView tipsBox, TextView yqCode, LinearLayout yqList, TextView yqxz, TextView zizhuBind) {
        this.rootView = rootView;
        this.bindBtn = bindBtn;
        this.bindCodeBox = bindCodeBox;
        this.chongzhi = chongzhi;
        this.copyBtn = copyBtn;
        this.count = count;
        this.inputField = inputField;
        this.ljyq = ljyq;
        this.myCodeBox = myCodeBox;
        this.shenqingBind = shenqingBind;
        this.shouyi = shouyi;
        this.tipsBox = tipsBox;
        this.yqCode = yqCode;
        this.yqList = yqList;
        this.yqxz = yqxz;
        this.zizhuBind = zizhuBind;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
