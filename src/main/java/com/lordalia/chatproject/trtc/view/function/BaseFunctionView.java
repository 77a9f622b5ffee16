/*
 * Shows the call screen's answer, turn-down and end buttons and forwards each tap to the
 * CallingActionCallBack it is given; showRinging picks which buttons are visible.
 */
package com.lordalia.chatproject.trtc.view.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.heituwangl.www.R;
import com.lordalia.chatproject.trtc.CallingActionCallBack;

/** The call screen's buttons: answer or turn down a call that rings, end one that is on. */
public class BaseFunctionView extends RelativeLayout {
    protected CallingActionCallBack callBack;

    public BaseFunctionView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.trtc_call_function, this);
        // The callback is read only when a button is tapped, so setCallingActionCallBack must run
        // before any tap.
        findViewById(R.id.call_accept).setOnClickListener(v -> callBack.accept());
        findViewById(R.id.call_reject).setOnClickListener(v -> callBack.reject());
        findViewById(R.id.call_hangup).setOnClickListener(v -> callBack.hangup());
    }

    public void setCallingActionCallBack(CallingActionCallBack callBack) {
        this.callBack = callBack;
    }

    public void showRinging(boolean ringing) {
        // While ringing, answer and turn-down are shown and end is hidden; otherwise only end
        // shows.
        findViewById(R.id.call_accept).setVisibility(ringing ? View.VISIBLE : View.GONE);
        findViewById(R.id.call_reject).setVisibility(ringing ? View.VISIBLE : View.GONE);
        findViewById(R.id.call_hangup).setVisibility(ringing ? View.GONE : View.VISIBLE);
    }
}
