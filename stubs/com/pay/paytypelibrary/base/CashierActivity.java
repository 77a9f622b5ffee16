// Stand-in for the SandPay cashier library's cashier screen (com.pay.paytypelibrary), a billing
// service that can't be had here: a plain screen with the order's amount that pays nothing. However
// it is left, it answers the app unpaid: not RESULT_OK, with a retMsg saying so.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierActivity extends Activity {
    static final String ORDER = "order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("retMsg", "订单未支付"));
        String amount;
        try {
            amount = new JSONObject(getIntent().getStringExtra(ORDER)).optString("total_amount");
        } catch (JSONException | NullPointerException e) {
            amount = "";
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView order = new TextView(this);
        order.setText("收银台\n￥" + amount + "\n待支付");
        Button cancel = new Button(this);
        cancel.setText("取消支付");
        cancel.setOnClickListener(v -> finish());
        screen.addView(order);
        screen.addView(cancel);
        setContentView(screen);
    }
}
