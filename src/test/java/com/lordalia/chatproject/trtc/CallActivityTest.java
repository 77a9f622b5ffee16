/*
 * Robolectric tests drive one-to-one calls through a live AppSession, with this member signed in
 * and a second registered account acting as the peer. The peer never runs the app: it posts
 * signals to the server and polls its IM sync feed, while the member's side is driven through the
 * chat's call button and the CallActivity screens the app starts. Checks cover screen texts,
 * toasts, the static Constants.isConnected flag and the recent calls list.
 */
package com.lordalia.chatproject.trtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.start.AppSession;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsFragment;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsItemHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.UUID;

/** One-to-one calls: placed from the chat, coming in over IM, answered, turned down and ended; the recent calls. */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private AppSession session;
    /**
     * IM session of the peer, used both to post signals and to read what reached the peer.
     */
    private String peerSession;
    private String peerToken;
    /**
     * Server id of the peer, used to open its chat and to check the chat that calling back opens.
     */
    private int peerId;
    /**
     * This member's id as text: the invitee of every signal the peer sends and the expected sender
     * of invites it hears.
     */
    private String me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The peer is registered first and the member entered last, so ChatApp's current user is
        // the member when me is read.
        session = new AppSession();
        peerToken = session.register("13900000111", "小美");
        peerId = session.profile(peerToken).get("id").getAsInt();
        session.register("13900000112", "阿杰");
        main = session.enter("13900000112");
        me = String.valueOf(ChatApp.getApp().getUser_2().getId());
        // The peer's IM session must exist before the IM service starts, so its signals can reach
        // the member.
        peerSession = session.im(peerToken);
        session.startImService();
    }

    @After
    public void tearDown() {
        // The flag is static and outlives the test, so it is reset here or a later test could see
        // a call still connected.
        Constants.isConnected = false;
        session.close();
    }

    /** The call screen that the app has opened, created as Android would. */
    private CallActivity screen() {
        // Waits until the app has started some activity, then consumes that intent, so the next
        // call to screen waits for a newer one.
        AppSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(CallActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .setup().get();
    }

    /** Places a voice call to the peer from the chat, as its call button does; answers the call screen. */
    private CallActivity place() {
        // Opens the chat with the peer first, because the call button is read from that screen.
        AppSession.chat(main, peerId, "小美");
        call();
        return screen();
    }

    private void call() {
        // The call button opens a dialog, and the latest dialog's fun_two_text entry is clicked to
        // start the call.
        main.findViewById(R.id.icon_six).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fun_two_text).performClick();
    }

    /** The peer's app calls this member, as its call kit does; answers the invitation's id. */
    private String peerCalls() throws IOException {
        // The caller's nickname is what the call screen shows, and call_type 1 leads to the voice
        // call hint.
        JsonObject caller = new JsonObject();
        caller.addProperty("nickname", "小美");
        JsonObject userData = new JsonObject();
        userData.add("caller", caller);
        JsonObject data = new JsonObject();
        data.addProperty("call_type", 1);
        data.addProperty("room_id", "7");
        // user_data travels as a JSON string nested inside the data string, not as an object.
        data.addProperty("user_data", userData.toString());
        // A random invite id keeps each invitation distinct, so later signals can name exactly
        // this one.
        return signal("invite", UUID.randomUUID().toString(), data.toString());
    }

    private String signal(String action, String inviteID, String data) throws IOException {
        // Posts as the peer with this member as invitee; the id is returned so a later accept,
        // reject or cancel can refer to it.
        session.post("api/im/signal", "session", peerSession, "action", action, "inviteID", inviteID, "invitee", me, "data", data);
        return inviteID;
    }

    /** Waits for the newest signal of the action that has reached the peer and whose data holds the text. */
    private JsonObject peerHears(String action, String text) {
        // A one-element array lets the polling lambda hand its match back out.
        JsonObject[] heard = new JsonObject[1];
        AppSession.await(() -> {
            try {
                // Every poll syncs from 0 and scans all events, keeping the last match, so a
                // second reject heard later replaces an earlier one.
                for (JsonElement e : session.post("api/im/sync", "session", peerSession, "since", "0")
                        .getAsJsonObject("data").getAsJsonArray("events")) {
                    JsonObject event = e.getAsJsonObject();
                    if (event.has("action") && action.equals(event.get("action").getAsString())
                            && event.get("data").getAsString().contains(text)) {
                        heard[0] = event;
                    }
                }
            } catch (IOException x) {
                // Network failure fails the test at once instead of being taken as "not yet
                // heard".
                throw new AssertionError(x);
            }
            return heard[0] != null;
        });
        return heard[0];
    }

    private static String text(CallActivity call, int id) {
        return ((TextView) call.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlacedCallRingsUntilThePeerAnswersAndEndsWhenHungUp() throws Exception {
        // While the peer takes no voice calls, the call is refused with the server's word.
        session.post("api/user_info/setMemberCharge", "uid", peerToken, "is_voice", "0");
        AppSession.chat(main, peerId, "小美");
        call();
        AppSession.await(() -> "对方未开启通话".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must not open a call screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        session.post("api/user_info/setMemberCharge", "uid", peerToken, "is_voice", "1");
        call();
        CallActivity call = screen();
        // An invite the app sends holds roomId in its data, which tells it apart from the hangup
        // invite heard later.
        JsonObject invite = peerHears("invite", "roomId");
        assertEquals(me, invite.get("from").getAsString());
        assertEquals("小美", text(call, R.id.call_name));
        assertEquals("等待对方接受邀请…", text(call, R.id.call_hint));

        signal("accept", invite.get("inviteID").getAsString(), "");
        AppSession.await(() -> "通话中".equals(text(call, R.id.call_hint)));
        assertTrue(Constants.isConnected);
        // The timer shows 00:00 right after connecting.
        assertEquals("00:00", text(call, R.id.call_time));

        call.findViewById(R.id.call_hangup).performClick();
        peerHears("invite", "hangup");
        assertTrue(call.isFinishing());
        assertFalse(Constants.isConnected);
    }

    @Test
    public void aCallThatComesInIsAnsweredAndEndsWhenThePeerHangsUp() throws Exception {
        peerCalls();
        CallActivity call = screen();
        assertEquals("小美", text(call, R.id.call_name));
        assertEquals("邀请你语音通话", text(call, R.id.call_hint));
        // A ringing incoming call offers accept and reject but no hang up.
        assertEquals(View.GONE, call.findViewById(R.id.call_hangup).getVisibility());

        call.findViewById(R.id.call_accept).performClick();
        peerHears("accept", "");
        AppSession.await(() -> "通话中".equals(text(call, R.id.call_hint)));
        assertEquals(View.VISIBLE, call.findViewById(R.id.call_hangup).getVisibility());

        // The peer hangs up with a fresh invite id and a hangup command, not with a signal on the
        // first invitation.
        signal("invite", UUID.randomUUID().toString(), "{\"cmd\":\"hangup\",\"call_type\":1}");
        AppSession.await(call::isFinishing);
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        assertFalse(Constants.isConnected);
    }

    @Test
    public void aCallTurnedDownOrWithdrawnStopsRinging() throws Exception {
        // This member turns the peer's call down: the peer hears it.
        peerCalls();
        CallActivity ringing = screen();
        ringing.findViewById(R.id.call_reject).performClick();
        peerHears("reject", "");
        assertTrue(ringing.isFinishing());

        // The peer withdraws a call before it is answered.
        String withdrawn = peerCalls();
        CallActivity unanswered = screen();
        signal("cancel", withdrawn, "");
        AppSession.await(unanswered::isFinishing);
        assertEquals("对方已取消", ShadowToast.getTextOfLatestToast());

        // The peer turns this member's call down.
        CallActivity placed = place();
        // The invite id is taken from what the peer heard, so the reject names this member's own
        // call.
        signal("reject", peerHears("invite", "roomId").get("inviteID").getAsString(), "");
        AppSession.await(placed::isFinishing);
        assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());

        // Back on a call that rings turns it down too.
        String backed = peerCalls();
        CallActivity pressed = screen();
        pressed.onBackPressed();
        // The newest reject that the peer has heard becomes this call's once it arrives.
        AppSession.await(() -> backed.equals(peerHears("reject", "").get("inviteID").getAsString()));
        assertTrue(pressed.isFinishing());
    }

    @Test
    public void theRecentCallsListTheEndedCallsAndCallsBack() throws Exception {
        String withdrawn = peerCalls();
        CallActivity missed = screen();
        signal("cancel", withdrawn, "");
        AppSession.await(missed::isFinishing);
        peerCalls();
        CallActivity answered = screen();
        answered.findViewById(R.id.call_accept).performClick();
        AppSession.await(() -> "通话中".equals(text(answered, R.id.call_hint)));
        answered.findViewById(R.id.call_hangup).performClick();

        RecentCallsFragment recents = new RecentCallsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recents).commitNow();
        // The list is the fragment root's second child.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) recents.requireView()).getChildAt(1);
        // Waits until both ended calls have rows.
        AppSession.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The answered call, ended later, comes first with its length; the withdrawn one follows
        // marked 未接.
        assertEquals("小美  语音通话  呼入  00:00", row(list, 0).title.getText().toString());
        assertEquals("小美  语音通话  呼入  未接", row(list, 1).title.getText().toString());

        // The missed tab keeps the calls never answered.
        AppSession.findText(recents.requireView(), "未接").performClick();
        AppSession.await(() -> row(list, 0) != null && row(list, 0).title.getText().toString().endsWith("未接"));

        // Calling back opens the chat with the member.
        row(list, 0).callButton.performClick();
        AppSession.await(() -> AppSession.screen(main, ChatMessageFragment.class) != null);
        // The chat screen carries the called member in its Member argument.
        assertEquals(peerId, ((com.lordalia.chatproject.entity.MemberBean) AppSession.screen(main, ChatMessageFragment.class)
                .requireArguments().getSerializable("Member")).getId());
    }

    private static RecentCallsItemHolder row(RecyclerView list, int position) {
        // Null while the row at that position is not laid out, which the waits above rely on.
        return (RecentCallsItemHolder) list.findViewHolderForAdapterPosition(position);
    }
}
