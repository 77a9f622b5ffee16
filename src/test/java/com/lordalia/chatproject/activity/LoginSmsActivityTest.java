package com.lordalia.chatproject.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helper.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginSmsActivityTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theCodeThatTheServerSendsLogsInAndOpensTheMainScreen() {
        Intent next = session.signIn("13812345678");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.UID, PreferenceUtils.get("", "uid"));
        assertEquals("13812345678", ChatApp.getApp().getUser_2().getPhone());
        assertEquals(true, Constants.isLogin);
    }
}
