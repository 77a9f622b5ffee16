package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.heituwangl.www.R;
import com.lordalia.chatproject.start.AppSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Recharging coins: the order goes to the cashier, which answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class ChongZhiActivityTest {
    private AppSession session;
    private String token;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        token = session.register("13900000051", "阿杰");
        session.signIn("13900000051");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theChosenPlanIsOrderedAndStaysUnpaidUntilThePaymentComes() throws Exception {
        ChongZhiActivity recharge = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        ViewGroup plans = recharge.findViewById(R.id.tf_radio_box);
        AppSession.await(() -> plans.getChildCount() > 1);
        plans.getChildAt(1).performClick();
        recharge.findViewById(R.id.czBtn).performClick();
        AppSession.await(() -> !ShadowLog.getLogsForTag("PayUtil").isEmpty());

        String logged = ShadowLog.getLogsForTag("PayUtil").get(0).msg;
        JSONObject order = new JSONObject(logged.substring(logged.indexOf('{')));
        JsonObject meal = session.post("api/configure/rechargeMeal", "uid", token).getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(meal.get("price").getAsString(), order.getString("total_amount"));
        assertEquals(0, balance(), 0);

        session.server.markPaid(order.getString("order_num"));
        assertTrue(balance() > 0);
        assertEquals(meal.get("coins").getAsDouble() + meal.get("give").getAsDouble(), balance(), 0.001);
    }

    private double balance() throws Exception {
        JsonObject wallet = session.profile(token).getAsJsonObject("wallet");
        return wallet.get("balance").getAsDouble() + wallet.get("zeng_balance").getAsDouble();
    }
}
