/*
 * Sets up an earning member and a paying member on the server, then drives the earnings screen,
 * its statements and the coin statements. In setup, the earner sets a chat charge of 100 and asks
 * for the real-name check. The payer then buys plan 2, marks it paid and sends the earner one
 * text. The single test withdraws the first amount and checks that the points fall to zero. It
 * reads the earnings and withdrawal tabs of the statements, then gives a gift back so the two coin
 * tabs can be told apart. The find helper locates the statements screen anywhere in the fragment
 * tree.
 */
package com.lordalia.chatproject.TfFragment.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Mingxi.MingXiFragment;
import com.lordalia.chatproject.TfFragment.Mingxi.ShouZhiMingXiFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A member who charges for chat earns points from a paying member's message and withdraws them. */
@RunWith(RobolectricTestRunner.class)
public class MyShouYiFragmentTest {
    private AppSession session;
    /**
     * The earner's token, passed as uid on every post made for them and used to read their wallet.
     */
    private String token;
    private String payer;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        token = session.register("13900000071", "小美");
        // The earner's chat price. The assertions below read the one paid message as 100 points of
        // income and a 100.0 balance.
        session.post("api/user_info/setMemberCharge", "uid", token, "chat", "100");
        // Withdrawing needs the real-name check asked for.
        session.post("api/authentication/setAuthentication", "uid", token, "img", session.server.host() + "files/avatars/nv1.png");
        // The earner's numeric id, which is what to_id takes when a message is addressed to them;
        // the token serves only as uid.
        int id = session.profile(token).get("id").getAsInt();
        payer = session.register("13900000072", "阿杰");
        // The payer buys plan 2, and the order number from the response is marked paid before the
        // payer sends anything.
        session.server.markPaid(session.post("api/sand_pay/order_pay", "uid", payer, "pid", "2", "pay_type", "3")
                .getAsJsonObject("data").get("order_num").getAsString());
        session.post("api/tencent_im/sendmsg", "uid", payer, "to_id", String.valueOf(id), "type", "1", "content", "你好");
        main = session.enter("13900000071");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void earnedPointsAreWithdrawnAndTheStatementsListBoth() throws Exception {
        MyShouYiFragment earnings = new MyShouYiFragment();
        main.presentFragment(earnings);
        // The screen is ready when tf_radio_box holds two amount buttons and the balance reads
        // 100.0 from the paid message.
        AppSession.await(() -> earnings.getView() != null
                && ((ViewGroup) earnings.requireView().findViewById(R.id.tf_radio_box)).getChildCount() == 2
                && "100.0".contentEquals(((TextView) earnings.requireView().findViewById(R.id.balance)).getText()));
        View view = earnings.requireView();
        // Today's earnings: the paid message.
        assertEquals("100", ((TextView) view.findViewById(R.id.income)).getText().toString());
        // The first amount, 10 yuan, is chosen; the fee is a tenth of it.
        assertEquals("提现(手续费：1.00元)", ((TextView) view.findViewById(R.id.tixian)).getText().toString());

        view.findViewById(R.id.tixian).performClick();
        // Without an account entered, the tap only raises the account prompt and submits nothing.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.et_account)).setText("xiaomei@example.com");
        ((EditText) view.findViewById(R.id.et_name)).setText("王小美");
        view.findViewById(R.id.tixian).performClick();
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "提现申请已提交") != null);
        // Once the request is submitted, the earner's integral reads 0, checked with an exact
        // delta of 0.
        assertEquals(0, session.profile(token)
                .getAsJsonObject("wallet").get("integral").getAsDouble(), 0);
        // Closes the confirmation alert through its negative_button so the bar under it can be
        // tapped.
        AppSession.alert().findViewById(R.id.negative_button).performClick();

        // The bar's right text opens the statements, a MingXiFragment that find looks up through
        // every fragment manager.
        view.findViewById(R.id.navigation_bar_right_text).performClick();
        AppSession.await(() -> find(main.getSupportFragmentManager()) != null && find(main.getSupportFragmentManager()).getView() != null);
        View statements = find(main.getSupportFragmentManager()).requireView();
        ViewPager2 tabs = statements.findViewById(R.id.view_pager);
        // Tab 1 lists point earnings, where the message shows as +100.0. Tab 3 lists withdrawals,
        // where the 10 yuan request shows as under review.
        tabs.setCurrentItem(1, false);
        AppSession.await(() -> AppSession.findText(statements, "私信收益") != null);
        assertNotNull(AppSession.findText(statements, "+100.0积分"));
        tabs.setCurrentItem(3, false);
        AppSession.await(() -> AppSession.findText(statements, "¥10") != null);
        assertNotNull(AppSession.findText(statements, "审核中"));

        // The coin statements: what came in on one tab, what went out (a rose given) on the other.
        session.post("api/tencent_im/sendmsg", "uid", token, "to_id", String.valueOf(session.profile(payer).get("id").getAsInt()),
                "type", "3", "g_id", "1", "g_num", "1");
        // On the first page the coin statements show only the message income and not the gift; on
        // page 1 they show only the gift.
        ShouZhiMingXiFragment coins = new ShouZhiMingXiFragment(0);
        main.presentFragment(coins);
        AppSession.await(() -> coins.getView() != null && AppSession.findText(coins.requireView(), "私信收益") != null);
        assertNull(AppSession.findText(coins.requireView(), "礼物消费"));
        ((ViewPager2) coins.requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AppSession.await(() -> AppSession.findText(coins.requireView(), "礼物消费") != null);
        assertNull(AppSession.findText(coins.requireView(), "私信收益"));

        // A rotation recreates both screens; Back shows the statements under their title.
        main = session.rotate();
        // The rotation replaces main, so the coin statements are looked up in the new activity
        // before Back returns to the titled statements.
        AppSession.await(() -> AppSession.screen(main, ShouZhiMingXiFragment.class) != null);
        main.onBackPressed();
        AppSession.await(() -> find(main.getSupportFragmentManager()) != null && find(main.getSupportFragmentManager()).getView() != null
                && AppSession.findText(find(main.getSupportFragmentManager()).requireView(), "收支明细") != null);
    }

    /**
     * Searches depth first: each fragment of manager is checked, then its child manager, in
     * getFragments order. A match nested in an earlier fragment therefore wins over a later
     * top-level one.
     */
    private static MingXiFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MingXiFragment) {
                return (MingXiFragment) fragment;
            }
            MingXiFragment inner = find(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        // Returns null when nothing matches; the callers' await conditions treat that as not ready
        // yet rather than failing.
        return null;
    }
}
