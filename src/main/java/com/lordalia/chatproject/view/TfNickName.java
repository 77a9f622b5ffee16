/*
 * Text view for a nickname that turns yellow for VIP users. One setText overload also checks a VIP
 * expiry timestamp in milliseconds against the current clock. The other trusts the flag alone and
 * resets non-VIP names to black.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Date;

public class TfNickName extends AppCompatTextView {
    private boolean mIsVip;
    private long mEndVipTime;

    public TfNickName(Context context) {
        super(context);
    }

    public void setText(String text, boolean isVip ,long endVipTime){
        setText(text);
        mIsVip=isVip;
        mEndVipTime=endVipTime;
        // Both conditions must hold for yellow; otherwise the color is left as it was, so a view
        // reused for a non-VIP name keeps its earlier color.
        if (mIsVip &&mEndVipTime>new Date().getTime())
            setTextColor(Color.YELLOW);
    }

    public void setText(String text, boolean isVip){
        setText(text);
        mIsVip=isVip;
        if (mIsVip){
            setTextColor(Color.YELLOW);
        }else {
            setTextColor(Color.BLACK);
        }
    }
    public TfNickName(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TfNickName(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
