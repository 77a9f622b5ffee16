package com.lordalia.chatproject.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Settings.DaShanYuFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab after sign-in: other members listed, and greeting one from the list. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private AppSession session;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        // The lists show once the user has let the app use the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        session.register("13900000001", "小美");
        session.register("13900000002", "阿杰");
        main = Robolectric.buildActivity(MainActivity.class, session.signIn("13900000002")).setup().get();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theNoticeShowsAndOtherMembersAreListedAndGreetingWithoutAGreetingSetAsksToSetOne() {
        View root = main.getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(root, "小美") != null && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.negative_button).performClick();
        assertFalse(notice.isShowing());

        View card = (View) AppSession.findText(root, "小美").getParent();
        while (card.findViewById(R.id.frag_recommend_list_tv_chatup) == null && card.findViewById(R.id.tv_chatup) == null) {
            card = (View) card.getParent();
        }
        View chatUp = card.findViewById(R.id.frag_recommend_list_tv_chatup) != null
                ? card.findViewById(R.id.frag_recommend_list_tv_chatup) : card.findViewById(R.id.tv_chatup);
        chatUp.performClick();
        AppSession.await(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        AppSession.await(() -> true);
        assertTrue(containsScreen(DaShanYuFragment.class));
    }

    private boolean containsScreen(Class<?> type) {
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f)
                || f.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
    }
}
