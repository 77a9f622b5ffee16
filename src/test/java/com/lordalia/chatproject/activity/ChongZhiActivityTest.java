/*
 * Signs one new account in and drives the recharge activity. The first test picks the second plan
 * and follows its order into the payment library's cashier. It cancels there, feeds the cashier's
 * result back, and checks for the unpaid toast, no open dialog and an unchanged balance. It then
 * marks the order paid and checks that the balance grew by the plan's coins plus its bonus. The
 * second test opens the coin records from the bar, recreates the activity, and checks that the
 * records' back button finishes it.
 */
package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Mingxi.ShouZhiMingXiFragment;
import com.lordalia.chatproject.start.AppSession;
import com.pay.paytypelibrary.base.CashierActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recharging coins: the order goes to the cashier, which answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class ChongZhiActivityTest {
    private AppSession session;
    private String token;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        // The account's token, used as uid for the plan list and the wallet reads in balance.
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
        // Waits for more than one plan, so that child 1, the second plan, exists before it is
        // tapped.
        AppSession.await(() -> plans.getChildCount() > 1);
        plans.getChildAt(1).performClick();
        // The combined balance before ordering; both the unpaid check and the paid check compare
        // against it.
        double before = balance();
        recharge.findViewById(R.id.czBtn).performClick();
        // The cashier opens for the order; left without paying, it answers the app unpaid. (The
        // started screens are the whole app's, so any other one started meanwhile is passed over.)
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started-for-result intent off the queue and keeps it only if it
        // targets CashierActivity, so other intents are consumed and passed over. A one-slot array
        // is used because a lambda cannot assign a local variable.
        AppSession.await(() -> (started[0] = shadowOf(recharge).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null
                && CashierActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult cashier = started[0];
        assertEquals(100, cashier.requestCode);
        // The order extra is JSON. Its total_amount must equal the price of entry 1 in
        // rechargeMeal, the same index as the plan tapped.
        JSONObject order = new JSONObject(cashier.intent.getStringExtra("order"));
        JsonObject meal = session.post("api/configure/rechargeMeal", "uid", token).getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(meal.get("price").getAsString(), order.getString("total_amount"));
        // The cashier is built from the captured intent, so its own cancel button sets the result
        // code and intent handed back below.
        CashierActivity screen = Robolectric.buildActivity(CashierActivity.class, cashier.intent).setup().get();
        AppSession.findText(screen.getWindow().getDecorView(), "取消支付").performClick();
        assertTrue(screen.isFinishing());
        // Delivers the cashier's result to the recharge screen, as the platform would on return,
        // and this raises the unpaid toast.
        shadowOf(recharge).receiveResult(cashier.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        // No dialog may still be showing once the unpaid answer has been handled.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(android.app.Dialog::isShowing));
        assertEquals(before, balance(), 0);
        // Coming back from WeChat's mini program (the other way to pay) closes its answer screen.
        com.lordalia.chatproject.wxapi.WXEntryActivity wechat = Robolectric.buildActivity(com.lordalia.chatproject.wxapi.WXEntryActivity.class).setup().get();
        wechat.onResp(new com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Resp());
        assertTrue(wechat.isFinishing());

        // Paying afterwards is done on the server alone. The expected balance is before plus the
        // plan's coins plus its give: for a plan of 100 coins and 10 given, a balance of 50 would
        // have to read 160.
        session.server.markPaid(order.getString("order_num"));
        assertEquals(before + meal.get("coins").getAsDouble() + meal.get("give").getAsDouble(), balance(), 0.001);
    }

    @Test
    public void theCoinRecordsFromTheBarStillCloseTheScreenAfterARotation() {
        org.robolectric.android.controller.ActivityController<ChongZhiActivity> screen = Robolectric.buildActivity(ChongZhiActivity.class).setup();
        screen.get().findViewById(R.id.navigation_bar_right_text).performClick();
        AppSession.await(() -> AppSession.screen(screen.get(), ShouZhiMingXiFragment.class) != null);
        // recreate stands for a rotation, so recharge is taken from the controller again to get
        // the new instance.
        screen.recreate();
        ChongZhiActivity recharge = screen.get();
        AppSession.await(() -> AppSession.screen(recharge, ShouZhiMingXiFragment.class) != null);
        AppSession.screen(recharge, ShouZhiMingXiFragment.class).requireView().findViewById(R.id.navigation_bar_back_button).performClick();
        // The records' back button finishes the whole recharge activity, not just the records.
        assertTrue(recharge.isFinishing());
    }

    /**
     * Adds the wallet's balance and zeng_balance, so each check covers both kinds of coins; for
     * example, 50 and 5 read as 55.
     */
    private double balance() throws Exception {
        JsonObject wallet = session.profile(token).getAsJsonObject("wallet");
        return wallet.get("balance").getAsDouble() + wallet.get("zeng_balance").getAsDouble();
    }
}
