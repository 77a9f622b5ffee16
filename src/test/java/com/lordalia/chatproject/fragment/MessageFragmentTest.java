/*
 * Exercises the messages tab against an IM backend reached through AppSession. setUp registers 小美
 * and 阿杰, signs in as 阿杰, has 小美's IM session send 在吗, and waits until that conversation is first
 * in the SDK's list and shown on the tab. Tests then act through long-press menus, tab buttons and
 * dialogs. They confirm each effect through the IM SDK's conversation list or on the screen,
 * waiting with AppSession.await.
 */
package com.lordalia.chatproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.start.AppSession;
import com.lordalia.chatproject.view.badgeview.QBadgeView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/** The messages tab: the conversation list, its menu, the greetings inbox and badge, and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private AppSession session;
    private MainActivity main;
    private View root;
    private String peerToken;
    private String peerSession;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        peerToken = session.register("13900000071", "小美");
        session.register("13900000072", "阿杰");
        main = session.enter("13900000072");
        root = main.getWindow().getDecorView();
        // The peer's client writes over IM, as the chat screen sends: its chat payload as custom data.
        String me = String.valueOf(ChatApp.getApp().getUser_2().getId());
        peerSession = session.im(peerToken);
        write(peerSession, me, "在吗");
        // Waits for the SDK itself, not just the screen, to hold the conversation under 小美's
        // display name, so every test starts with that conversation already known.
        AppSession.await(() -> !conversations().isEmpty() && "小美".equals(conversations().get(0).getShowName()));
        main.findViewById(R.id.tab_message).performClick();
        AppSession.await(() -> AppSession.findText(root, "在吗") != null);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** The peer's client writes over IM, as the chat screen sends: its chat payload as custom data. */
    private void write(String from, String to, String text) throws Exception {
        // Builds a custom element (elemType 2) whose data is the Base64 of a JSON object with a
        // content field; the text is spliced in unescaped, so callers pass text with no quotes or
        // backslashes.
        JsonObject message = new JsonObject();
        message.addProperty("elemType", 2);
        message.addProperty("custom", Base64.getEncoder().encodeToString(("{\"content\":\"" + text + "\"}").getBytes(StandardCharsets.UTF_8)));
        session.post("api/im/send", "session", from, "receiver", to, "message", message.toString());
    }

    @Test
    public void theTabsBadgeShowsTheUnreadCount() throws Exception {
        // The badge counts the message from setUp plus the two sent here: 1 + 2 = 3.
        session.startImService();
        String me = String.valueOf(ChatApp.getApp().getUser_2().getId());
        write(peerSession, me, "有空吗");
        write(peerSession, me, "回我一下");
        android.widget.TextView badge = main.findViewById(R.id.tab_badge);
        AppSession.await(() -> badge.isShown() && "3".contentEquals(badge.getText()));
    }

    @Test
    public void aConversationWrittenWhileSignedOutIsListedAfterSignIn() throws Exception {
        session.startImService();
        String me = String.valueOf(ChatApp.getApp().getUser_2().getId());
        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, flag that logout has finished.
        boolean[] out = {false};
        V2TIMManager.getInstance().logout(new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override
            public void onSuccess() {
                out[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        AppSession.await(() -> out[0]);
        String wang = session.register("13900000073", "老王");
        // 老王 writes while 阿杰 is signed out, so this message is waiting for him when he signs back
        // in.
        write(session.im(wang), me, "晚上好");
        // Signed in again, as the app's IM sign-in does.
        V2TIMManager.getInstance().login(me, session.post("api/tencent_im/getSignIm", "uid", com.lordalia.chatproject.base.Constants.UID)
                .get("data").getAsString(), null);
        // After sign-in both conversations must be present, each with one unread message, and one
        // of them must be named 老王.
        AppSession.await(() -> conversations().size() == 2 && conversations().stream().allMatch(c -> c.getUnreadCount() == 1)
                && conversations().stream().anyMatch(c -> "老王".equals(c.getShowName())));
        AppSession.await(() -> AppSession.findText(root, "晚上好") != null && AppSession.findText(root, "在吗") != null);
    }

    private static List<V2TIMConversation> conversations() {
        return V2TIMManager.getConversationManager().getConversations();
    }

    private View row() {
        View row = AppSession.findText(root, "在吗");
        // Climbs from the 在吗 text to the direct child of the RecyclerView, the item view that
        // takes clicks and long clicks; the climb stops early at a view with no parent.
        while (row.getParent() != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aConversationShowsThePeerAndOpensTheChat() {
        assertNotNull(AppSession.findText(root, "小美"));
        row().performClick();
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChatMessageFragment && f.getView() != null));
    }

    @Test
    public void theMenuPinsAndDeletesTheConversation() {
        row().performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The long-press sheet is the latest dialog; its pin switch is tapped, and pinning is
        // confirmed on the SDK conversation.
        sheet.findViewById(R.id.switch_chat_top).performClick();
        AppSession.await(() -> conversations().get(0).isPinned());
        // A second long press opens a fresh sheet, so the delete entry is looked up in the newest
        // dialog.
        row().performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del_chat).performClick();
        AppSession.await(() -> AppSession.findText(root, "在吗") == null);
        assertTrue(conversations().isEmpty());
    }

    @Test
    public void aConversationMovedToGreetingsShowsInTheInbox() {
        row().performLongClick();
        // In this sheet, img_head moves the conversation to the greetings inbox, which shows up as
        // a non-empty mark list on the SDK conversation.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_head).performClick();
        AppSession.await(() -> !conversations().get(0).getMarkList().isEmpty());
        main.findViewById(R.id.tv_messaage_2).performClick();
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MessageDaShanFragment && f.getView() != null));
        View inbox = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDaShanFragment).findFirst().get().getView();
        AppSession.await(() -> AppSession.findText(inbox, "小美") != null);
    }

    @Test
    public void markingAllReadClearsTheUnreadCount() {
        // setUp's single message 在吗 leaves exactly one unread message before the mark-all action.
        assertEquals(1, conversations().get(0).getUnreadCount());
        main.findViewById(R.id.head_more).performClick();
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        AppSession.await(() -> conversations().get(0).getUnreadCount() == 0);
    }

    @Test
    public void aGreetingReceivedCountsOnTheGreetingsBadgeAndShowsInTheList() throws Exception {
        // MessageFragment sits in TabMainFragment's child fragment manager, so it is looked up
        // there rather than in main's.
        MessageFragment tab = AppSession.screen(main, TabMainFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).map(f -> (MessageFragment) f).findFirst().get();
        // The greetings badge is a private field read by reflection, and it must start at 0.
        QBadgeView badge = ReflectionHelpers.getField(tab, "badgeView");
        assertEquals(0, badge.getBadgeNumber());
        session.startImService();
        session.post("api/Handle/setAccost", "uid", peerToken, "type", "1", "content", "你好，交个朋友");
        // The greeting is stored with setAccost and then sent to 阿杰's numeric id through the IM
        // endpoint; the badge reaching 1 and the text appearing together confirm it arrived.
        session.post("api/tencent_im/setAccost", "uid", peerToken, "to_id", String.valueOf(ChatApp.getApp().getUser_2().getId()));
        AppSession.await(() -> badge.getBadgeNumber() == 1 && AppSession.findText(root, "你好，交个朋友") != null);
    }

    @Test
    public void theSystemNoticesList() {
        main.findViewById(R.id.tv_messaage_1).performClick();
        AppSession.await(() -> AppSession.findText(root, "平台公告：请文明聊天，勿发布违规广告") != null);
        // The empty-list placeholder must not show alongside the notice.
        assertNull(AppSession.findText(root, "暂无数据"));
    }
}
