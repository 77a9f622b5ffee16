/*
 * Checks the task list fragment against the test server. The VIP coin task refuses a user without
 * membership, and pays once after a membership order is marked paid. The sign-in task opens a
 * calendar whose day count and today's mark update after signing in. Each test registers and signs
 * in one user, opens the tasks with openTasks, finds a task's row by its title and answers each
 * result dialog through dialogSays.
 */
package com.lordalia.chatproject.TfFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Settings.QianDaoFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The daily tasks: the VIP coins once a day for members only, and the sign-in calendar. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    private AppSession session;
    private String token;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        token = session.register("13900000081", "阿杰");
        main = session.enter("13900000081");
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Presents a fresh task list and waits until the sign-in title is drawn, which means the list
     * has loaded.
     */
    private TaskFragment openTasks() {
        TaskFragment tasks = new TaskFragment();
        main.presentFragment(tasks);
        AppSession.await(() -> tasks.getView() != null && AppSession.findText(tasks.requireView(), "签到") != null);
        return tasks;
    }

    /** The row of the task with this title, which takes the tap. */
    private static View row(Fragment fragment, String title) {
        // Climbs two parents from the title text to the row; a change in how deep the title sits
        // in the row breaks every lookup here.
        return (View) AppSession.findText(fragment.requireView(), title).getParent().getParent();
    }

    /**
     * Waits for an alert showing this text and dismisses it with its negative button, so the next
     * step starts with no dialog open; the text is returned for callers to assert on.
     */
    private static String dialogSays(String text) {
        AppSession.await(() -> AppSession.alert() != null && AppSession.findText(AppSession.alert().getWindow().getDecorView(), text) != null);
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        return text;
    }

    @Test
    public void theVipCoinsAreForMembersAndComeOnceADay() throws Exception {
        row(openTasks(), "每日金币(VIP专享)").performClick();
        dialogSays("请先开通会员");

        // Creating a VIP order and marking it paid on the server makes the user a member without
        // going through the payment screens.
        String order = session.post("api/Wallet/setVipOrder", "uid", token, "pid", "1", "pay_type", "2")
                .getAsJsonObject("data").get("order_num").getAsString();
        session.server.markPaid(order);
        // A new task fragment is opened so it loads the membership state that exists after
        // payment.
        TaskFragment tasks = openTasks();
        View vipRow = row(tasks, "每日金币(VIP专享)");
        vipRow.performClick();
        dialogSays("领取成功");
        // The row is looked up again rather than reusing vipRow, so the check holds even if the
        // list was rebuilt after the claim.
        assertEquals("已完成", ((TextView) row(tasks, "每日金币(VIP专享)").findViewById(R.id.btn_click)).getText().toString());
        // The VIP's 50 coins on top of the registration bonus's 50.
        assertEquals(100, session.profile(token)
                .getAsJsonObject("wallet").get("zeng_balance").getAsDouble(), 0.001);
    }

    @Test
    public void signingInMarksTodayOnTheCalendarOnce() {
        TaskFragment tasks = openTasks();
        row(tasks, "签到").performClick();
        // A one-element array lets the await lambda hand back the calendar fragment, since a
        // lambda cannot assign a local variable.
        QianDaoFragment[] calendar = new QianDaoFragment[1];
        AppSession.await(() -> {
            // The calendar is taken from the activity's fragments once it has a view, and counts
            // as ready when its grid holds 42 cells.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof QianDaoFragment && f.getView() != null) calendar[0] = (QianDaoFragment) f;
            }
            return calendar[0] != null && ((ViewGroup) calendar[0].requireView().findViewById(R.id.rili_box)).getChildCount() == 42;
        });
        View view = calendar[0].requireView();
        TextView days = view.findViewById(R.id.qian_day);
        // A newly registered user starts at zero signed-in days.
        assertEquals("0天", days.getText().toString());

        view.findViewById(R.id.qiandao_btn).performClick();
        dialogSays("签到成功");
        AppSession.await(() -> "1天".contentEquals(days.getText()));
        ViewGroup grid = view.findViewById(R.id.rili_box);
        // Today's cell: this month's cells are opaque, the neighbours' faded.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The loop keeps the last opaque cell whose number equals today; with the 3rd as today,
        // for example, the faded 3 of the next month at the end of the grid is skipped.
        View cell = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View each = grid.getChildAt(i);
            if (each.getAlpha() == 1f && today.contentEquals(((TextView) each.findViewById(R.id.day)).getText())) cell = each;
        }
        // cell stays null if no opaque cell matches, which ends the test with a
        // NullPointerException.
        assertTrue(cell.findViewById(R.id.duihao).getVisibility() == View.VISIBLE);

        // A second tap on the same day is refused with the already-signed-in message.
        view.findViewById(R.id.qiandao_btn).performClick();
        assertNotNull(dialogSays("今天已签到"));
        // Back on the tasks, which reload as they come back, today's sign-in is done.
        main.onBackPressed();
        // Waits for the calendar's view to be gone and for the sign-in row of the original tasks
        // fragment to read done.
        AppSession.await(() -> calendar[0].getView() == null
                && "已完成".contentEquals(((TextView) row(tasks, "签到").findViewById(R.id.btn_click)).getText()));
    }
}
