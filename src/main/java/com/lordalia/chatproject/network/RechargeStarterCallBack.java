package com.lordalia.chatproject.network;

import android.app.Activity;
import android.content.Intent;

import com.lordalia.chatproject.activity.ChongZhiActivity;

import app.helper.ResultCallback;

/**
 * The answer to "balance too low, recharge?": confirming opens the recharge screen over the
 * activity that showed the question.
 */
public final class RechargeStarterCallBack implements ResultCallback<Object> {
    public final Activity activity;

    public RechargeStarterCallBack(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object confirmed) {
        activity.startActivity(new Intent(activity, ChongZhiActivity.class));
    }
}
