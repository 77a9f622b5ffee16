/*
 * Publishes a post from PublishDynamicFragment as the signed-in member and checks it on another
 * member's feed. setUp registers 小美 as the reader and signs in as 阿杰. The test types the text,
 * taps publish, confirms the dialog that follows, and reads the feed from the server with the
 * reader's token.
 */
package com.lordalia.chatproject.fragment.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a post to the community feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicFragmentTest {
    private AppSession session;
    private MainActivity main;
    private String readerToken;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        readerToken = session.register("13900000021", "小美");
        session.register("13900000022", "阿杰");
        main = session.enter("13900000022");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aPublishedPostReachesOthersFeedAndTheScreenClosesOnceAcknowledged() throws Exception {
        PublishDynamicFragment publish = new PublishDynamicFragment();
        main.presentFragment(publish);
        AppSession.await(() -> main.findViewById(R.id.edit_content) != null);
        // The latest dialog before publishing is kept so the wait can tell a new dialog from any
        // earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) main.findViewById(R.id.edit_content)).setText("今天天气真好");
        main.findViewById(R.id.tv_publish).performClick();
        AppSession.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // Tapping the new dialog's negative button acknowledges it, after which the fragment must
        // no longer be added.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        AppSession.await(() -> true);
        assertFalse(publish.isAdded());

        JsonArray feed = session.post("api/Dynamic/getDynamicList", "uid", readerToken, "type", "0", "page", "1", "limit", "10")
                .getAsJsonArray("data");
        // The new post is first in the reader's feed.
        assertEquals("今天天气真好", feed.get(0).getAsJsonObject().get("title").getAsString());
    }
}
