/*
 * Tests the VIP purchase screen in a MainActivity built through ActivityController, so the test
 * can pause and resume it the way a return from the payment page would. The first test walks
 * through the agreement check, plan choice, price label, payment type and cashier WebView. It then
 * uses returnFromCashier to make the screen query the order on coming back, first unpaid and then
 * after the server marks it paid. The second test feeds a payment response straight into
 * WXPayEntryActivity and expects it to surface as an alert.
 */
package com.lordalia.chatproject.TfFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;
import com.lordalia.chatproject.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Buying a VIP plan through the web cashier: the membership comes once the order is paid. */
@RunWith(RobolectricTestRunner.class)
public class VipFragmentTest {
    private AppSession session;
    private String token;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        token = session.register("13900000061", "阿杰");
        // The activity is built from the intent session.signIn returns, so it starts as the
        // signed-in user.
        main = Robolectric.buildActivity(MainActivity.class, session.signIn("13900000061")).setup();
        AppSession.await(() -> true);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theChosenPlanIsOrderedAndAPaidOrderShowsTheMembership() throws Exception {
        VipFragment vip = new VipFragment();
        main.get().presentFragment(vip);
        // More than one child in tf_radio_box means the plans have loaded; the test later picks
        // the child at index 1.
        AppSession.await(() -> vip.getView() != null && ((ViewGroup) vip.requireView().findViewById(R.id.tf_radio_box)).getChildCount() > 1);
        View view = vip.requireView();
        TextView tips = view.findViewById(R.id.vip_tips);
        assertEquals("成为会员，尊享会员特权", tips.getText().toString());

        // No order goes out before the agreement is checked.
        view.findViewById(R.id.submit_btn).performClick();
        assertEquals("请先阅读会员充值协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) view.findViewById(R.id.check_box)).setChecked(true);
        ((ViewGroup) view.findViewById(R.id.tf_radio_box)).getChildAt(1).performClick();
        // Choosing the second plan rewrites the submit label with that plan's price, 198.
        assertEquals("确认支付（￥198）", ((TextView) view.findViewById(R.id.submit_btn)).getText().toString());
        ((RadioButton) view.findViewById(R.id.pay_type_2)).setChecked(true);
        view.findViewById(R.id.submit_btn).performClick();
        // The cashier is a WebView in the fragment's own layout; its shadow records the last URL
        // it was asked to load.
        WebView cashier = view.findViewById(R.id.webview);
        AppSession.await(() -> shadowOf(cashier).getLastLoadedUrl() != null);
        // Kept so the second order's URL can be told apart from the first.
        String unpaid = shadowOf(cashier).getLastLoadedUrl();

        // Back from the cashier unpaid: the order status answers so, and no membership comes.
        returnFromCashier("订单未支付");
        assertEquals(0, session.profile(token).get("is_vip").getAsInt());

        // Dismisses the unpaid alert before ordering again.
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        view.findViewById(R.id.submit_btn).performClick();
        // A new order loads a different cashier URL.
        AppSession.await(() -> !unpaid.equals(shadowOf(cashier).getLastLoadedUrl()));
        String url = shadowOf(cashier).getLastLoadedUrl();
        // The order number is the URL's last path segment; a URL ending in /ABC123 yields ABC123.
        session.server.markPaid(url.substring(url.lastIndexOf('/') + 1));
        returnFromCashier("充值成功");
        // The tips text switches to an expiry line once the membership is active.
        AppSession.await(() -> tips.getText().toString().startsWith("到期时间:"));
        assertEquals(1, session.profile(token).get("is_vip").getAsInt());
    }

    @Test
    public void weChatsPayAnswerReachesTheScreenThroughItsEntryActivity() {
        VipFragment vip = new VipFragment();
        main.get().presentFragment(vip);
        AppSession.await(() -> vip.getView() != null);
        // WeChat answers a cancelled payment to the app's entry activity, which hands it on and closes.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        // The response code is set by hand; the alert text awaited below is what the screen shows
        // for it.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        // The entry activity finishes itself right after handing the response on.
        assertTrue(entry.isFinishing());
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "用户取消") != null);
    }

    /** Back in the app from the cashier: the order's status is asked and its answer shown. */
    private void returnFromCashier(String answer) {
        // Pausing and resuming is what makes the screen ask the server for the order status; one
        // second of main-looper time then lets any delayed check run before the wait for the
        // alert.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), answer) != null);
    }
}
