/*
 * Receives the security SDK's token callback, stores the token in the caller's array slot and
 * wakes the waiting caller.
 */
package app.device;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class ApdidResultListener implements APSecuritySdk.InitResultListener {
    public final String[]  tokenHolder;
    public final ConditionVariable condition;

    public ApdidResultListener(String[] tokenHolder, ConditionVariable condition) {
        this.tokenHolder = tokenHolder;
        this.condition = condition;
    }

    @Override
    public void onResult(APSecuritySdk.TokenResult tokenResult) {
        if (tokenResult != null) {
            tokenHolder[0] = tokenResult.apdidToken;
        }
        // Opened even on a null result, so the caller does not sit out its whole timeout.
        condition.open();
    }
}
