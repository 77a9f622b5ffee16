/*
 * Drives the team screen for an account that has invited one other account. Setup registers both
 * accounts and has the second take the first's invitation code. It then signs the first in,
 * presents Team and waits for the invitee's "ID:" row. One test follows that row into the member's
 * details and through a rotation. The other checks the prompt for an empty search, then searches
 * by the invitee's id.
 */
package com.lordalia.chatproject.TfFragment.Team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The members whom one has invited: the team list, a member's details and the search by id. */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough for the list under the page's header to show a row.
@Config(qualifiers = "w360dp-h1400dp")
public class TeamTest {
    /**
     * Holds both accounts and the signed-in app for one test, and is closed after each.
     */
    private AppSession session;
    private MainActivity main;
    private Team team;
    /**
     * The invitee's userId from their profile. Rows, details and search results are all matched on
     * this text.
     */
    private String inviteeId;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        String me = session.register("13900000101", "阿杰");
        String code = session.profile(me).get("code").getAsString();
        String invitee = session.register("13900000102", "小美");
        // The second account takes the first's invitation code before the first signs in, so Team
        // loads with the binding already made.
        session.post("api/user_info/setInvitation", "uid", invitee, "code", code);
        inviteeId = session.profile(invitee).get("userId").getAsString();
        main = session.enter("13900000101");
        team = new Team();
        main.presentFragment(team);
        // Each test starts only after the view exists and the invitee's row text is found in it,
        // so the list has loaded.
        AppSession.await(() -> team.getView() != null && AppSession.findText(team.requireView(), "ID:" + inviteeId) != null);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void anInvitedMemberOpensTheirDetails() {
        View row = AppSession.findText(team.requireView(), "ID:" + inviteeId);
        // The found view is only the row's text. Climbing its parents until one contains item_box
        // reaches the row that holds the clickable box.
        while (row.findViewById(R.id.item_box) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.item_box).performClick();
        AppSession.await(() -> AppSession.screen(main, TeamDetails.class) != null);
        // The details screen is matched on the bare id, without the "ID:" prefix the row uses.
        assertNotNull(AppSession.findText(AppSession.screen(main, TeamDetails.class).requireView(), inviteeId));
        // A rotation recreates the details over the team screen and its lists.
        main = session.rotate();
        // After the rotation, main is the recreated activity, so the details are looked up again
        // among its fragments.
        AppSession.await(() -> AppSession.screen(main, TeamDetails.class) != null);
    }

    @Test
    public void theSearchNeedsAnIdAndFindsTheMember() {
        // With the input still empty, the tap only raises the prompt toast and opens no search.
        team.requireView().findViewById(R.id.search_button).performClick();
        assertEquals("请输入用户ID", ShadowToast.getTextOfLatestToast());
        ((EditText) team.requireView().findViewById(R.id.search_input)).setText(inviteeId);
        team.requireView().findViewById(R.id.search_button).performClick();
        // The search result is a TeamSearch screen whose view shows the same "ID:" row as the team
        // list.
        AppSession.await(() -> AppSession.screen(main, TeamSearch.class) != null
                && AppSession.findText(AppSession.screen(main, TeamSearch.class).requireView(), "ID:" + inviteeId) != null);
    }
}
