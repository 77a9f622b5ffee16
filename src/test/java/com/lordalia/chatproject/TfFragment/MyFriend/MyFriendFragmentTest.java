/*
 * End-to-end Robolectric tests over an AppSession. setUp registers two members, reads the second
 * one's id and enters the app as the first. Each test builds a relationship through the server
 * API, presents a list page in MainActivity, and checks the row on screen and the server's data.
 * rowOf waits for a nickname to appear and climbs from that text to the list row that holds it.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.GuestFragment.GuestFragment;
import com.lordalia.chatproject.TfFragment.Settings.HeiMingDanFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The social lists: fans followed back, visitors, and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendFragmentTest {
    private AppSession session;
    private String token;
    private String peerToken;
    private String peerId;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        // register answers the new member's token, which later API calls pass as uid.
        token = session.register("13900000091", "阿杰");
        peerToken = session.register("13900000092", "小美");
        peerId = session.profile(peerToken).get("id").getAsString();
        // enter signs in by phone and answers the running MainActivity.
        main = session.enter("13900000091");
    }

    @After
    public void tearDown() {
        session.close();
    }

    private String myId() throws Exception {
        return session.profile(token).get("id").getAsString();
    }

    private View rowOf(String nickname) {
        View root = main.getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(root, nickname) != null);
        View row = AppSession.findText(root, nickname);
        // The row is the nearest ancestor that contains a head_img view; the text itself sits
        // deeper.
        while (row.findViewById(R.id.head_img) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void followingAFanBackMakesAFriend() throws Exception {
        // Here the peer follows this member, so the peer shows up among this member's fans.
        session.post("api/Handle/setFollow", "uid", peerToken, "id", myId());
        // Tab index 2 is the one that the rotation check below expects as the pager's current
        // item.
        main.presentFragment(new MyFriendFragment(2));
        View row = rowOf("小美");
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_btn2).getVisibility());
        row.findViewById(R.id.item_btn).performClick();
        // Each poll finds the row afresh, so the check still holds if the list redraws its rows
        // after the follow.
        AppSession.await(() -> rowOf("小美").findViewById(R.id.item_btn1).getVisibility() == View.VISIBLE);
        // The server confirms exactly one friend.
        assertEquals(1, session.post("api/user_info/getFriends", "uid", token).getAsJsonArray("data").size());
        // A rotation recreates the page on the fans tab.
        main = session.rotate();
        AppSession.await(() -> AppSession.screen(main, MyFriendFragment.class) != null);
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) AppSession.screen(main, MyFriendFragment.class)
                .requireView().findViewById(R.id.common_viewpager_container)).getCurrentItem());
        // The system Back leaves the page.
        main.onBackPressed();
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof MyFriendFragment));
    }

    @Test
    public void aMemberWhoOpenedMyProfileIsAVisitor() throws Exception {
        // The peer fetching this member's profile is what the server records as a visit.
        session.post("api/Handle/getUserInfo", "uid", peerToken, "id", myId());
        main.presentFragment(new GuestFragment());
        assertNotNull(rowOf("小美"));
    }

    @Test
    public void aBlockedMemberIsRemovedFromTheBlacklist() throws Exception {
        session.post("api/Handle/setBlack", "uid", token, "id", peerId);
        main.presentFragment(new HeiMingDanFragment());
        rowOf("小美").findViewById(R.id.del_btn).performClick();
        // The confirm dialog's negative_button carries out the removal, as the checks below show.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        AppSession.await(() -> AppSession.findText(main.getWindow().getDecorView(), "小美") == null);
        // The row is gone from the screen and the server's blacklist is empty.
        assertEquals(0, session.post("api/Handle/getBlack", "uid", token).getAsJsonArray("data").size());
    }
}
