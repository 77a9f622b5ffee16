// Stand-in for the RichAuth one-click sign-in SDK (com.rich.oauth): what the sign-in page reports.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String message);

    void onOtherLoginWayResult();

    void onBackPressedListener();

    void onLoginClickStart(Context context, JSONObject data);

    void onLoginClickComplete(Context context, JSONObject data);

    void onCheckboxChecked(Context context, JSONObject data);

    void onCheckboxCheckedChange(boolean checked);
}
