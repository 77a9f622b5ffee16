package com.lordalia.chatproject.fragment;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class TabMainFragmentTest {
    private AppSession session;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        session.register("13900000062", "阿杰");
        main = Robolectric.buildActivity(MainActivity.class, session.signIn("13900000062")).setup().get();
        AppSession.await(() -> true);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theMeTabShowsTheSignedInMember() {
        main.findViewById(R.id.tab_mine).performClick();
        View root = main.getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(root, "阿杰") != null);
        assertNotNull(AppSession.findText(root, "阿杰"));
    }
}
