// Stand-in for the SandPay cashier library (com.pay.paytypelibrary), a billing service that
// can't be had here. It answers unpaid: the cashier never opens, so no payment is made and the
// order stays unpaid on the server.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.util.Log;

public final class PayUtil {
    private PayUtil() {
    }

    public static void CashierPayMulti(Activity activity, String orderJson) {
        Log.i("PayUtil", "stand-in cashier: order left unpaid " + orderJson);
    }
}
