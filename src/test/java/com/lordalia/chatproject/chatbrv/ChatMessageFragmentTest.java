/*
 * Registers two accounts, signs the second in, and opens a chat with the first through
 * AppSession.chat. Each test then drives one chat feature and checks its effect on the server,
 * mostly by reading the peer's message history. send types a text and waits for the history to
 * hold a message and for that row's spinner to go. history reads the peer's messages with the
 * signed-in user. Other helpers read the shown rows in screen order, give cars from the gift
 * sheet, send album files, and read the wallet and phrase list.
 */
package com.lordalia.chatproject.chatbrv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The chat screen, opened on another member as the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageFragmentTest {
    private AppSession session;
    private MainActivity main;
    /**
     * The peer's token, passed as uid for every post made on the peer's side, including the
     * history reads.
     */
    private String peerToken;
    /**
     * The peer's numeric id. The chat opens on it, and the forged reply uses it as the sender.
     */
    private int peerId;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        peerToken = session.register("13900000011", "小美");
        peerId = session.profile(peerToken).get("id").getAsInt();
        session.register("13900000012", "阿杰");
        main = session.enter("13900000012");
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Opens the chat through AppSession.chat with the peer's id and name. Tests that need the
     * fragment itself keep the return value.
     */
    private ChatMessageFragment open() {
        return AppSession.chat(main, peerId, "小美");
    }

    /** Opens the chat with the peer and sends a text; answers the peer's view of the history once it has come. */
    private JsonArray send(String text) {
        // send opens the chat itself, so the tests that use it never call open first.
        open();
        ((EditText) main.findViewById(R.id.search_input)).setText(text);
        main.findViewById(R.id.send_button).performClick();
        // A one-slot array, because the lambda below stores each history it fetches here and the
        // list is returned afterwards.
        JsonArray[] history = new JsonArray[1];
        // Each poll overwrites history[0], so the array holds the first fetched history that was
        // not empty.
        AppSession.await(() -> (history[0] = history()).size() > 0);
        // The row's spinner goes once the message has gone out over IM too.
        AppSession.await(() -> {
            // Climbs from the message's text to the ancestor that holds progress_left. If the text
            // is not found, or no ancestor has the spinner, the condition reads as not done.
            View row = AppSession.findText(main.getWindow().getDecorView(), text);
            while (row != null && row.findViewById(R.id.progress_left) == null) {
                row = (View) row.getParent();
            }
            return row != null && row.findViewById(R.id.progress_left).getVisibility() == View.GONE;
        });
        return history[0];
    }

    private JsonArray history() {
        try {
            // Asks as the peer, with uids set to the signed-in user's id, so the answer is the
            // pair's messages as the peer's side sees them.
            return session.post("api/tencent_im/getSmsList", "uid", peerToken,
                    "uids", String.valueOf(ChatApp.getApp().getUser_2().getId())).getAsJsonArray("data");
        } catch (java.io.IOException e) {
            // Rethrows the checked IOException as an AssertionError, so callers, lambdas included,
            // need no throws clause and a failed call fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSentTextReachesThePeersHistoryAndCountsOnTheIntimacy() throws Exception {
        JsonArray history = send("你好");
        // The newest message carries the text and the signed-in user's id as its uid.
        assertEquals("你好", history.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(ChatApp.getApp().getUser_2().getId(), history.get(0).getAsJsonObject().get("uid").getAsInt());
        // The intimacy in the title counts the pair's messages.
        TextView intimacy = main.findViewById(R.id.tv_close);
        // The intimacy text is parsed as a double and must read exactly 1 after a single message.
        AppSession.await(() -> intimacy.isShown() && Double.parseDouble(intimacy.getText().toString()) == 1);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.lordalia.chatproject.start.Microphone.class)
    public void aVoiceMessageHeldTwoSecondsReachesThePeerAsItsRecording() throws Exception {
        AppSession.microphone();
        open();
        // The voice key takes the place of the text field.
        main.findViewById(R.id.icon_two).performClick();
        com.lordalia.chatproject.view.PressedView button = main.findViewById(R.id.pressed_button);
        AppSession.await(() -> button.isShown() && button.getHeight() > 0);
        long now = android.os.SystemClock.uptimeMillis();
        // Both events share the same down time, so the hold length comes from the wall-clock wait
        // between them. The server is expected to record that wait of 2000 ms as a voiceTime of
        // "2".
        button.onTouch(button, android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 500, 0));
        long end = System.currentTimeMillis() + 2000;
        // Waits on System.currentTimeMillis, so real time passes between press and release.
        AppSession.await(() -> System.currentTimeMillis() >= end);
        button.onTouch(button, android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, 500, 0));
        AppSession.await(() -> history().size() > 0);
        JsonObject voice = history().get(0).getAsJsonObject();
        // Type 2 is a voice message, and voiceTime is the whole number of seconds held.
        assertEquals(2, voice.get("type").getAsInt());
        assertEquals("2", voice.get("voiceTime").getAsString());
        // Downloads the recording from its url with a fresh client; a non-empty body shows that
        // the file was uploaded. try-with-resources closes the response.
        try (okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(voice.get("url").getAsString()).build()).execute()) {
            assertTrue(file.body().bytes().length > 0);
        }
    }

    @Test
    public void aRecalledMessageIsRecalledForThePeerToo() {
        send("发错了");
        View root = main.getWindow().getDecorView();
        // A long press on one's own message opens a sheet that offers recall.
        AppSession.findText(root, "发错了").performLongClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.findText(sheet, "撤回").performClick();
        // Recall must reach both sides: the server marks the message isRevoked 1, and the row's
        // text leaves the screen.
        AppSession.await(() -> history().get(0).getAsJsonObject().get("isRevoked").getAsInt() == 1);
        AppSession.await(() -> AppSession.findText(root, "发错了") == null);
    }

    /** The history's rows on screen, top to bottom. */
    private java.util.List<String> rowsShown() {
        // Collects the TextViews under chat_list whose text is the message prefix followed by two
        // digits, which are only the messages the paging test sends. The visitor only records
        // matches and answers false for every view.
        java.util.List<TextView> rows = new java.util.ArrayList<>();
        AppSession.findView(main.findViewById(R.id.chat_list), v -> {
            if (v instanceof TextView && ((TextView) v).getText().toString().matches("消息\\d\\d")) rows.add((TextView) v);
            return false;
        });
        // Sorts by at[1], the on-screen y coordinate, so the list reads top to bottom whatever the
        // adapter order.
        rows.sort(java.util.Comparator.comparingInt(v -> {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            return at[1];
        }));
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (TextView row : rows) texts.add(row.getText().toString());
        return texts;
    }

    @Test
    public void theHistoryReadsTopToBottomInTheOrderItWasWritten() throws Exception {
        String me = String.valueOf(ChatApp.getApp().getUser_2().getId());
        String peerSession = session.im(peerToken);
        // Sends 25 messages from the peer's IM session straight to the signed-in user. Each has
        // elemType 2 and a custom field that is the Base64 of a JSON content. The %02d format pads
        // the number, so 9 becomes 09 and sorts before 10 as text too.
        for (int i = 1; i <= 25; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("elemType", 2);
            message.addProperty("custom", Base64.getEncoder().encodeToString(
                    String.format("{\"content\":\"消息%02d\"}", i).getBytes(StandardCharsets.UTF_8)));
            session.post("api/im/send", "session", peerSession, "receiver", me, "message", message.toString());
        }
        open();
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.chat_list);
        // Waits only for at least 20 items before reading what is shown.
        AppSession.await(() -> list.getAdapter().getItemCount() >= 20);
        java.util.List<String> shown = rowsShown();
        // The newest message sits at the bottom of the screen.
        assertEquals("消息25", shown.get(shown.size() - 1));
        // The TreeSet sorts the texts and drops duplicates, so equality holds only if the shown
        // rows are strictly ascending with none repeated.
        assertEquals(new java.util.ArrayList<>(new java.util.TreeSet<>(shown)), shown);
        // Scrolled to the top, the older page loads above; its oldest row sits under the profile header.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppSession.await(() -> list.getAdapter().getItemCount() > 25);
        // Stops one position short of the last, so that the oldest message's row is brought on
        // screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        AppSession.await(() -> rowsShown().contains("消息01"));
        shown = rowsShown();
        // The oldest message is now the top row, and the order stays ascending.
        assertEquals("消息01", shown.get(0));
        assertEquals(new java.util.ArrayList<>(new java.util.TreeSet<>(shown)), shown);
    }

    @Test
    public void thePeersReplyShowsInTheOpenChat() throws Exception {
        send("你好");
        // Starts the IM service before the peer answers, so the reply can arrive in the chat that
        // is already open.
        session.startImService();
        // The peer's app answers over IM as this app sent: its own chat payload, from the peer.
        String me = String.valueOf(ChatApp.getApp().getUser_2().getId());
        String peerSession = session.im(peerToken);
        // Takes the one latest message the app sent, as stored on the peer's IM side, and decodes
        // its Base64 custom field into the JSON payload the app wrote.
        JsonObject sent = session.post("api/im/history", "session", peerSession, "userID", me, "count", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject payload = JsonParser.parseString(new String(Base64.getDecoder().decode(sent.get("custom").getAsString()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        payload.addProperty("content", "在的");
        payload.addProperty("uid", peerId);
        // Before the swap, the payload must be addressed to the peer. Then to_id and uid are
        // exchanged so that the reply reads as coming from the peer.
        assertEquals(peerId, payload.get("to_id").getAsInt());
        payload.addProperty("to_id", Integer.parseInt(me));
        payload.addProperty("nick", "小美");
        JsonObject reply = new JsonObject();
        reply.addProperty("elemType", 2);
        reply.addProperty("custom", Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)));
        session.post("api/im/send", "session", peerSession, "receiver", me, "message", reply.toString());
        AppSession.await(() -> AppSession.findText(main.getWindow().getDecorView(), "在的") != null);
        // It is the peer's: a long press offers no recall, as on one's own messages.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        AppSession.findText(main.getWindow().getDecorView(), "在的").performLongClick();
        AppSession.await(() -> true);
        // Either no new dialog appeared, or the one that did offers no recall option.
        assertTrue(ShadowDialog.getLatestDialog() == before
                || AppSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回") == null);
    }

    @Test
    public void aGiftCostsItsPriceAndPlaysItsAnimation() throws Exception {
        // Beyond the registration bonus (50 coins), the gift is refused, and the app offers a recharge.
        open();
        // sendCars leaves the sheet open, so after the coins arrive the same sheet, still set to 6
        // cars, is sent again.
        View sheet = sendCars(6);
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "您的余额不足，是否充值？") != null);
        AppSession.alert().dismiss();
        // The refused gift must leave no message in the history.
        assertEquals(0, history().size());
        // Coins for the gift: a recharge that the test itself marks paid.
        String token = com.lordalia.chatproject.base.Constants.UID;
        session.server.markPaid(session.post("api/sand_pay/order_pay", "uid", token, "pid", "2", "pay_type", "3")
                .getAsJsonObject("data").get("order_num").getAsString());
        double before = coins(token);
        AppSession.findText(sheet, "赠送").performClick();
        AppSession.await(() -> history().size() > 0);
        JsonObject gift = history().get(0).getAsJsonObject();
        // Type 3 is a gift: g_id 2 for the car, g_num 6 for the count.
        assertEquals(3, gift.get("type").getAsInt());
        assertEquals(2, gift.get("g_id").getAsInt());
        assertEquals(6, gift.get("g_num").getAsInt());
        // Six cars cost 60 coins, 10 each, checked within 0.001.
        assertEquals(before - 60, coins(token), 0.001);
        // The gift's animation starts SVGAActivity. peek waits without consuming, and
        // getNextStartedActivity then takes that intent.
        AppSession.await(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(com.lordalia.chatproject.activity.SVGAActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gives the peer this many of the car gift from the chat's gift sheet, which stays open. */
    private View sendCars(int count) {
        // icon_five opens the gift sheet. The car is chosen by tapping its label's parent, and the
        // count starts at 1, so each plus tap adds one: a count of 6 takes five taps, and 1 or
        // less takes none.
        main.findViewById(R.id.icon_five).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(sheet, "跑车") != null);
        ((View) AppSession.findText(sheet, "跑车").getParent()).performClick();
        for (int i = 1; i < count; i++) AppSession.findText(sheet, "＋").performClick();
        AppSession.findText(sheet, "赠送").performClick();
        return sheet;
    }

    /**
     * Same sum as the wallet helpers elsewhere: balance plus zeng_balance for the given token.
     */
    private double coins(String token) throws Exception {
        JsonObject wallet = session.profile(token).getAsJsonObject("wallet");
        return wallet.get("balance").getAsDouble() + wallet.get("zeng_balance").getAsDouble();
    }

    @Test
    public void commonPhrasesAreSentAddedAndDeleted() {
        ChatMessageFragment chat = open();
        // icon_seven opens the phrase sheet. Tapping a phrase's parent sends it at once, without
        // going through the text field.
        main.findViewById(R.id.icon_seven).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(sheet, "在忙什么呢？") != null);
        ((View) AppSession.findText(sheet, "在忙什么呢？").getParent()).performClick();
        AppSession.await(() -> history().size() > 0);
        assertEquals("在忙什么呢？", history().get(0).getAsJsonObject().get("content").getAsString());

        main.findViewById(R.id.icon_seven).performClick();
        // Adding a phrase opens a form as a child fragment of the chat, and get(0) takes the first
        // child as that form.
        AppSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加常用语").performClick();
        AppSession.await(() -> chat.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        View form = chat.getChildFragmentManager().getFragments().get(0).requireView();
        ((EditText) form.findViewById(R.id.edit_content)).setText("周末有空吗");
        // Keeps the current bottom dialog, so the refetch after submit can be seen as a new
        // instance.
        Object sheetBefore = chat.getBottomDialog();
        form.findViewById(R.id.tv_submit).performClick();
        AppSession.await(() -> phrases().contains("周末有空吗"));
        // The phrases are fetched again, with their ids, into a new sheet.
        AppSession.await(() -> chat.getBottomDialog() != sheetBefore);

        // The platform's phrases have no delete button; one's own has.
        main.findViewById(R.id.icon_seven).performClick();
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(list, "周末有空吗") != null);
        View row = (View) AppSession.findText(list, "周末有空吗").getParent();
        View delete = row.findViewById(R.id.img_del);
        // A platform phrase's row has img_del set to GONE, while the row of one's own phrase has
        // it and deletes the phrase on the server.
        assertEquals(View.GONE, ((View) AppSession.findText(list, "在忙什么呢？").getParent()).findViewById(R.id.img_del).getVisibility());
        delete.performClick();
        AppSession.await(() -> !phrases().contains("周末有空吗"));
    }

    @Test
    public void aNewChatWithoutPhrasesReportsAndTakesItsFirstPhrase() {
        ((java.util.List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(session.server, "store"), "commonWords")).clear();
        ChatMessageFragment chat = open();
        // No message yet: the report button is tapped on an empty chat.
        main.findViewById(R.id.report_button).performClick();
        main.findViewById(R.id.icon_seven).performClick();
        AppSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加常用语").performClick();
        AppSession.await(() -> chat.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        View form = chat.getChildFragmentManager().getFragments().get(0).requireView();
        ((EditText) form.findViewById(R.id.edit_content)).setText("周末有空吗");
        form.findViewById(R.id.tv_submit).performClick();
        AppSession.await(() -> phrases().contains("周末有空吗"));
    }

    /**
     * Returns the signed-in user's phrase list as raw JSON text, so contains checks for a
     * substring, not a whole entry.
     */
    private String phrases() {
        try {
            return session.post("api/user_info/getCommonWords", "uid", com.lordalia.chatproject.base.Constants.UID).get("data").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theMoreMenuRemarksBlocksAndReports() throws Exception {
        ChatMessageFragment chat = open();
        main.findViewById(R.id.head_more).performClick();
        // tv_item_1 in the more menu opens the remark input as a DialogFragment tagged dashan_text
        // in the chat's child manager.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_1).performClick();
        AppSession.await(() -> chat.getChildFragmentManager().findFragmentByTag("dashan_text") != null);
        android.app.Dialog input = ((androidx.fragment.app.DialogFragment) chat.getChildFragmentManager().findFragmentByTag("dashan_text")).requireDialog();
        ((EditText) input.findViewById(R.id.input_edit_text)).setText("小美同学");
        input.findViewById(R.id.btn_ok).performClick();
        View root = main.getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(root, "小美同学") != null);
        // The remark is kept: the chat opened again from the peer's post is titled with it.
        session.post("api/Dynamic/setDynamic", "uid", peerToken, "title", "周末去爬山", "img", "");
        com.lordalia.chatproject.fragment.CommunityBaseListFragment posts = com.lordalia.chatproject.fragment.CommunityBaseListFragment.newInstance(0);
        main.presentFragment(posts);
        AppSession.await(() -> posts.getView() != null && ReflectionHelpers.getField(posts, "adapter") != null);
        app.chat.ui.CommunityListAdapter postList = ReflectionHelpers.getField(posts, "adapter");
        AppSession.await(() -> !postList.getData().isEmpty());
        // Runs the list's own click listener on the first post, which opens another
        // ChatMessageFragment titled with the remark.
        new app.chat.ui.ChatClickListener(postList, postList.getData().get(0), 0).onClick(null);
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChatMessageFragment
                && f != chat && f.getView() != null && AppSession.findText(f.getView(), "小美同学") != null));
        // Closes the extra chats and the post list, so that only the first chat remains for the
        // menu taps below.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatMessageFragment && f != chat)
                .forEach(f -> ((ChatMessageFragment) f).dismissFragment());
        posts.dismissFragment();
        AppSession.await(() -> posts.getView() == null);

        main.findViewById(R.id.head_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del_chat).performClick();
        // In this alert the negative_button is the one that goes ahead with blocking, as the
        // success toast after it shows.
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        AppSession.await(() -> "已成功加入黑名单".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Once the peer is blocked, the peer's own attempt to send is refused with the blocked
        // message.
        assertEquals("对方已将你拉黑", session.post("api/tencent_im/sendmsg", "uid", peerToken, "to_id",
                String.valueOf(ChatApp.getApp().getUser_2().getId()), "type", "1", "content", "在吗").get("msg").getAsString());

        main.findViewById(R.id.head_more).performClick();
        // tv_item_3 opens the report screen, which is found by type once its view exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_3).performClick();
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.lordalia.chatproject.fragment.personal.ReportFragment && f.getView() != null));
    }

    @Test
    public void emojiArePutInTheTextAndAnimatedOnesSent() {
        open();
        main.findViewById(R.id.icon_one).performClick();
        View root = main.getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(root, "😀") != null);
        ((View) AppSession.findText(root, "😀").getParent()).performClick();
        assertEquals("😀", ((EditText) main.findViewById(R.id.search_input)).getText().toString());

        // The second tab is the animated group from the home data; a pick is sent at once.
        androidx.viewpager2.widget.ViewPager2 pager = root.findViewById(R.id.bq_pager);
        // Page 1 of bq_pager holds the animated group. The first row of its list is tapped once
        // rows exist, and it is sent right away.
        pager.setCurrentItem(1, false);
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof
                com.lordalia.chatproject.fragment.personal.EmojiAnimFragment && f.getView() != null
                && ((androidx.recyclerview.widget.RecyclerView) f.requireView().findViewById(R.id.recycler_view)).getChildCount() > 0));
        View animated = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lordalia.chatproject.fragment.personal.EmojiAnimFragment).findFirst().get().requireView();
        ((androidx.recyclerview.widget.RecyclerView) animated.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        AppSession.await(() -> history().size() > 0);
        // The sent message's url points at the animated emoji's image.
        assertTrue(history().get(0).getAsJsonObject().get("url").getAsString().endsWith("emoji/smile.png"));
    }

    @Test
    public void thePeersPhotosShowAtTheChatsStartAndOpenLarge() throws Exception {
        // The peer's photo is set before the chat opens, so it is shown at the chat's start.
        session.post("api/user_info/setUserImg", "uid", peerToken, "img", session.server.host() + "files/avatars/nv1.png");
        open();
        AppSession.await(() -> main.findViewById(R.id.img_item) != null && main.findViewById(R.id.img_item).isShown());
        main.findViewById(R.id.img_item).performClick();
        android.app.Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview dialog's content starts with a FrameLayout, which is checked as the sign of
        // the large view.
        assertTrue(((android.view.ViewGroup) preview.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)
                instanceof android.widget.FrameLayout);
    }

    /** Chooses the album in the menu of the chat bar's button, then the file in the picker. */
    private void sendFromAlbum(int button, java.io.File file) {
        // Taps the given bar button, picks the album entry through its label's parent, hands the
        // file to AppSession.pick, and waits until the history is not empty.
        main.findViewById(button).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(menu, "相册") != null);
        ((View) AppSession.findText(menu, "相册").getParent()).performClick();
        AppSession.pick(file);
        AppSession.await(() -> history().size() > 0);
    }

    @Test
    public void aPhotoFromTheAlbumIsSentAsAnImage() throws Exception {
        open();
        sendFromAlbum(R.id.icon_three, AppSession.photo());
        JsonObject sent = history().get(0).getAsJsonObject();
        // Type 1 is an image, and its url lies under the server's files/ path.
        assertEquals(1, sent.get("type").getAsInt());
        assertTrue(sent.get("url").getAsString().startsWith(session.server.host() + "files/"));
    }

    @Test
    public void aVideoFromTheAlbumIsSentAsItsFile() throws Exception {
        open();
        // A small file named clip.mp4 is written next to the test photo and sent through
        // icon_four's album entry.
        java.io.File clip = new java.io.File(AppSession.photo().getParentFile(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        sendFromAlbum(R.id.icon_four, clip);
        String url = history().get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url.endsWith("clip.mp4"));
        // A tap on it in the chat opens the video page playing it.
        AppSession.await(() -> AppSession.findView(main.getWindow().getDecorView(), v -> v.getId() == R.id.rl_show_r) != null);
        // Tapping the video row opens a VideoFragment whose path argument is the very url that was
        // sent.
        AppSession.findView(main.getWindow().getDecorView(), v -> v.getId() == R.id.rl_show_r).performClick();
        AppSession.await(() -> AppSession.screen(main, com.lordalia.chatproject.fragment.personal.VideoFragment.class) != null);
        assertEquals(url, AppSession.screen(main, com.lordalia.chatproject.fragment.personal.VideoFragment.class)
                .requireArguments().getString("path"));
    }
}
