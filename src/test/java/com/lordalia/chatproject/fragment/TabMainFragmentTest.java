/*
 * Checks the 我 tab of MainActivity after an AppSession registers and signs in one member: the
 * member's name, the customer-service chat with its earlier messages, and the ban notice with its
 * list. Each check waits on the screen through AppSession.await. anyDialog walks the whole
 * fragment tree to confirm that no tab page is shown as a dialog.
 */
package com.lordalia.chatproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        main = session.enter("13900000062");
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
        // The tabs' pages are parts of the screen, none a dialog over it.
        assertFalse(anyDialog(main.getSupportFragmentManager()));
    }

    /**
     * Recurses through every fragment's child manager. The expression parses as (is a
     * DialogFragment and has a dialog) or a nested match, so the walk also goes down past
     * fragments that are not dialogs.
     */
    private static boolean anyDialog(androidx.fragment.app.FragmentManager manager) {
        return manager.getFragments().stream().anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment
                && ((androidx.fragment.app.DialogFragment) f).getDialog() != null || anyDialog(f.getChildFragmentManager()));
    }

    @Test
    public void theServiceButtonOpensAChatWithCustomerServiceAndItsHistory() throws Exception {
        // An earlier visit's message, sent over the app's IM session, shows again.
        String kefu = session.post("api/tencent_im/getKefu", "uid", com.lordalia.chatproject.base.Constants.UID)
                .getAsJsonObject("data").get("id").getAsString();
        // The payload names the service account as to_id, parsed to an int, beside the text, and
        // is sent Base64-encoded as custom data with elemType 2.
        com.google.gson.JsonObject payload = new com.google.gson.JsonObject();
        payload.addProperty("content", "你好客服");
        payload.addProperty("to_id", Integer.parseInt(kefu));
        com.google.gson.JsonObject message = new com.google.gson.JsonObject();
        message.addProperty("elemType", 2);
        message.addProperty("custom", java.util.Base64.getEncoder().encodeToString(payload.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // The app's own IM session is fetched by calling V2TIMManager's session method through
        // reflection, so the message counts as sent by the signed-in member.
        session.post("api/im/send", "session", org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                com.tencent.imsdk.v2.V2TIMManager.getInstance(), "session"), "receiver", kefu, "message", message.toString());
        main.findViewById(R.id.tab_mine).performClick();
        // llKf is looked up again on each poll and may be null until the 我 tab's layout is
        // present.
        AppSession.await(() -> main.findViewById(R.id.llKf) != null && main.findViewById(R.id.llKf).isShown());
        main.findViewById(R.id.llKf).performClick();
        // The chat counts as open only when a ChatMessageFragment has a view that already shows
        // the earlier 你好客服 message.
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChatMessageFragment && f.getView() != null && AppSession.findText(f.getView(), "你好客服") != null));
    }

    @Test
    public void theBanNoticeListsTheBannedMembers() {
        main.findViewById(R.id.tab_mine).performClick();
        AppSession.await(() -> main.findViewById(R.id.fengjin) != null && main.findViewById(R.id.fengjin).isShown());
        // The member's refreshes (event 40001) keep the notice bar at its four lines.
        EventReporter.ToastUtils.postEvent(40001);
        EventReporter.ToastUtils.postEvent(40001);
        AppSession.await(() -> true);
        // The flipper is found inside pnv_fengjin by its type, and its four children are the
        // notice lines.
        assertEquals(4, ((android.widget.ViewFlipper) AppSession.findView(main.findViewById(R.id.pnv_fengjin),
                v -> v instanceof android.widget.ViewFlipper)).getChildCount());
        main.findViewById(R.id.fengjin).performClick();
        View root = main.getWindow().getDecorView();
        // Opening the notice shows the banned list; the entry with 80023456 must be present along
        // with its stated reason.
        AppSession.await(() -> AppSession.findText(root, "80023456") != null);
        assertNotNull(AppSession.findText(root, "发布违规广告"));
        // A ban without a reason is shown as a serious violation.
        assertNotNull(AppSession.findText(root, "严重违规"));
    }
}
