/*
 * Receives the sign-in library's callbacks for the one-click sign-in page. Only a successful token
 * goes on to the caller, packed into a JSONObject. A token failure shows the library's message as
 * a toast, and every other event is only logged. Apart from the success case, the caller is never
 * called back, so it must not wait on failures, back presses or other-way choices.
 */
package helper;

import android.app.Activity;
import android.content.Context;

import com.rich.oauth.callback.TokenCallback;

import org.json.JSONException;
import org.json.JSONObject;

import LogUtils.Logger2;
import app.helper.ResultCallback;
import EventReporter.ToastUtils;

/** The one-click sign-in page's answers: a number's token goes on as {"token", "carrier"}. */
public final class LoginCallback implements TokenCallback {
    private final Activity activity;
    private final ResultCallback<JSONObject> callback;

    public LoginCallback(Activity activity, ResultCallback<JSONObject> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onTokenSuccessResult(String token, String carrier) {
        // Builds {"token": token, "carrier": carrier}. In org.json, putting a null value removes
        // the key, so a null token leaves no "token" entry.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("carrier", carrier);
        } catch (JSONException e) {
            // With two fixed keys and String values, this catch is not expected to run. If it did,
            // the partly filled object would still be sent on.
            e.printStackTrace();
        }
        callback.callBack(jsonObject);
    }

    @Override
    public void onTokenFailureResult(String message) {
        Logger2.print("RichAuth onTokenFailureResult:" + message);
        // The message is shown as the library gives it, and the callback is not called.
        ToastUtils.showToast(message);
    }

    @Override
    public void onOtherLoginWayResult() {
        // A choice of another sign-in way is only logged here; the caller is not told.
        Logger2.print("RichAuth other login way");
    }

    @Override
    public void onBackPressedListener() {
        Logger2.print("RichAuth back pressed");
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject data) {
        // String.valueOf logs "null" for missing data instead of throwing.
        Logger2.d("RichAuth onLoginClickStart", String.valueOf(data));
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject data) {
        Logger2.d("RichAuth onLoginClickComplete", String.valueOf(data));
    }

    @Override
    public void onCheckboxChecked(Context context, JSONObject data) {
        Logger2.d("RichAuth onCheckboxChecked", String.valueOf(data));
    }

    @Override
    public void onCheckboxCheckedChange(boolean checked) {
        Logger2.d("RichAuth onCheckboxCheckedChange", String.valueOf(checked));
    }
}
