// Stand-in for the SandPay cashier library (com.pay.paytypelibrary), a billing service that
// can't be had here. It answers unpaid: its cashier (CashierActivity, request 100) pays nothing
// and answers the app's onActivityResult so; the order stays unpaid on the server.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.content.Intent;

public final class PayUtil {
    private PayUtil() {
    }

    public static void CashierPayMulti(Activity activity, String orderJson) {
        activity.startActivityForResult(new Intent(activity, CashierActivity.class).putExtra(CashierActivity.ORDER, orderJson), 100);
    }
}
