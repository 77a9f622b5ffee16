/*
 * Runs the certification centre in a signed-in session: setUp registers and enters one member, and
 * the session is closed after each test. Each test opens the centre, waits until its row offers
 * the check, and follows that flow to the alert that the server's answer brings. The real-name
 * test also checks the toast for a missing ID-card side, and the member's authentication value
 * afterwards.
 */
package com.lordalia.chatproject.TfFragment.MyRenZheng;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The certification centre's face check, over the face-verification stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyRenZhengFragmentTest {
    private AppSession session;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        // The member is registered first; enter then signs them in and returns the main activity.
        session.register("13900000121", "阿杰");
        main = session.enter("13900000121");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theFaceCheckEndsWithTheServersAnswer() {
        MyRenZhengFragment centre = new MyRenZhengFragment();
        main.presentFragment(centre);
        // The rows are offered once the member's state has come.
        AppSession.await(() -> centre.getView() != null && "去认证".contentEquals(
                ((android.widget.TextView) centre.requireView().findViewById(R.id.tf_btn2)).getText()));
        // This row opens the face check, whose start button only exists once that screen is shown.
        centre.requireView().findViewById(R.id.to_attestation2).performClick();
        AppSession.await(() -> main.findViewById(R.id.start_btn) != null);
        main.findViewById(R.id.start_btn).performClick();
        // The app asks its server for the outcome five seconds after the check.
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "认证结果已提交") != null);
    }

    @Test
    public void theRealNameCheckNeedsBothSidesOfTheIdCard() throws Exception {
        MyRenZhengFragment centre = new MyRenZhengFragment();
        main.presentFragment(centre);
        AppSession.await(() -> centre.getView() != null && "去认证".contentEquals(
                ((android.widget.TextView) centre.requireView().findViewById(R.id.tf_btn1)).getText()));
        centre.requireView().findViewById(R.id.to_attestation1).performClick();
        AppSession.await(() -> main.findViewById(R.id.id_card_zheng) != null);
        main.findViewById(R.id.id_card_zheng).performClick();
        // pick answers the picker opened by the tap with a photo.
        AppSession.pick(AppSession.photo());
        main.findViewById(R.id.submit).performClick();
        // Submitting with only the front side is refused with a toast asking for the emblem side.
        org.junit.Assert.assertEquals("请上传身份证国徽面照片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The second tap comes later than the picker's guard against double taps.
        android.os.SystemClock.sleep(1000);
        main.findViewById(R.id.id_card_fan).performClick();
        AppSession.pick(AppSession.photo());
        main.findViewById(R.id.submit).performClick();
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "提交成功，请等待审核") != null);
        // Under review: the centre no longer offers the check.
        org.junit.Assert.assertEquals(0, session.profile(com.lordalia.chatproject.base.Constants.UID).get("authentication").getAsInt());
    }
}
