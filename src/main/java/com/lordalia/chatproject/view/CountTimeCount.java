/*
 * Countdown timer that turns a TextView into a resend control: each tick disables clicks, applies
 * the login_orange colour and shows the remaining whole seconds, and finishing re-enables clicks,
 * turns the text white and shows a final label. isFinish() tells callers whether a countdown is
 * running once start() has been called.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.rich.oauth.R;

public class CountTimeCount extends CountDownTimer {
    private TextView textView;
    private Context context;
    private String msg="";
    /**
     * True before the first tick and after onFinish, false while ticking, so a new instance reads
     * as finished.
     */
    private boolean isFinish=true;
    public CountTimeCount(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }
    /**
     * Ticks once per second, and msg prefixes the seconds during the count and replaces the
     * default label at the end.
     */
    public CountTimeCount(Context context, TextView textView, String  msg, long millisInFuture) {
        super(millisInFuture, 1000);
        this.context = context;
        this.textView = textView;
        this.msg = msg;;
    }

    public CountTimeCount(Context context, long millisInFuture, long countDownInterval,TextView textView, String  msg) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        this.msg = msg;;
    }
    public CountTimeCount(Context context, TextView textView, long millisInFuture) {
        super(millisInFuture, 1000);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        isFinish=true;
        textView.setTextColor(context.getResources().getColor(R.color.white));
        textView.setClickable(true);
        // TextUtils.isEmpty also treats a null msg as empty, so null falls back to the default
        // label.
        if (TextUtils.isEmpty(msg)){
            textView.setText("重新发送");
        }else {
            textView.setText(msg);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isFinish=false;
        textView.setClickable(false);
        textView.setTextColor(context.getResources().getColor(com.heituwangl.www.R.color.login_orange));
        if (TextUtils.isEmpty(msg)){
            // Integer division drops the fraction, so 59500 ms left shows 59.
            textView.setText("(" + millisUntilFinished / 1000 + ")后重新获取");
        }else {
            textView.setText(msg+"(" + millisUntilFinished / 1000 + ")");
        }
    }
    public boolean isFinish() {
        return isFinish;
    }
}
