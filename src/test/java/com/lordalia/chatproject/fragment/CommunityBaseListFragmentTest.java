/*
 * Drives the community tab in MainActivity with two members from an AppSession, signed in as the
 * second. post() creates posts on the server, row() finds a post's row on screen, and posts()
 * reads the feed back, so each tap can be checked against server state. Any check that depends on
 * a server reply or a redraw waits through AppSession.await.
 */
package com.lordalia.chatproject.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.fragment.personal.ReportFragment;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The community tab: liking, greeting an author, deleting one's own post; reporting a member. */
@RunWith(RobolectricTestRunner.class)
public class CommunityBaseListFragmentTest {
    private AppSession session;
    private String token;
    private String peerToken;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // peerToken authors most posts, while enter signs in with the second number, so main and
        // token both belong to 阿杰.
        session = new AppSession();
        peerToken = session.register("13900000111", "小美");
        token = session.register("13900000112", "阿杰");
        main = session.enter("13900000112");
    }

    @After
    public void tearDown() {
        session.close();
    }

    private void post(String author, String title) throws Exception {
        // Creates a text-only post through the server API as the given author token, with an empty
        // image, comments allowed and fixed coordinates.
        session.post("api/Dynamic/setDynamic", "uid", author, "title", title, "img", "", "is_sex", "0", "is_comment", "1", "lat", "1", "lng", "1");
    }

    /** The row of the post with this text on the community tab. */
    private View row(String title) {
        main.findViewById(R.id.tab_community).performClick();
        View root = main.getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(root, title) != null);
        View row = AppSession.findText(root, title);
        // Climbs from the matched text view until it reaches a view that holds a like button, and
        // takes that view as the whole row.
        while (row.findViewById(R.id.tv_upvote) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    private JsonArray posts() throws Exception {
        // Reads page 1 of type 0, up to ten items, as the signed-in member; tests here create at
        // most three posts, so one page holds them all.
        return session.post("api/Dynamic/getDynamicList", "uid", token, "page", "1", "limit", "10", "type", "0")
                .getAsJsonArray("data");
    }

    @Test
    public void aLikeIsCountedAndTakenBack() throws Exception {
        post(peerToken, "周末去爬山");
        View like = row("周末去爬山").findViewById(R.id.tv_upvote);
        like.performClick();
        AppSession.await(() -> {
            try {
                // With a single post in the feed, index 0 is the post just liked, and its Thumbs
                // count must move from 0 to 1.
                return posts().get(0).getAsJsonObject().get("Thumbs").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Thread.sleep(1000);
        // A second tap, once the first has been answered, takes the like back.
        row("周末去爬山").findViewById(R.id.tv_upvote).performClick();
        AppSession.await(() -> {
            try {
                return posts().get(0).getAsJsonObject().get("Thumbs").getAsInt() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void greetingAnAuthorTurnsTheButtonToChat() throws Exception {
        post(peerToken, "周末去爬山");
        session.post("api/Handle/setAccost", "uid", token, "type", "1", "content", "你好呀");
        TextView greet = row("周末去爬山").findViewById(R.id.tv_chatup);
        assertEquals("搭讪", greet.getText().toString());
        greet.performClick();
        // The row is looked up again on every poll, so the check follows the list even if the list
        // rebinds the row after the tap.
        AppSession.await(() -> "私聊".contentEquals(((TextView) row("周末去爬山").findViewById(R.id.tv_chatup)).getText()));
    }

    @Test
    public void eachTabListsWhatItsTitleSays() throws Exception {
        // 小美 is followed and far away; 老王 lives in my city and his post is liked; mine is the newest.
        String wang = session.register("13900000113", "老王");
        session.post("api/user_info/setUserInfo", "uid", token, "city", "杭州市");
        session.post("api/user_info/setUserInfo", "uid", wang, "city", "杭州市");
        session.post("api/user_info/setUserInfo", "uid", peerToken, "city", "成都市");
        session.post("api/Handle/setFollow", "uid", token, "id", session.profile(peerToken).get("id").getAsString());
        post(wang, "西湖边散步");
        // Only 老王's post exists at this point, so posts().get(0) is that post, and the like lands
        // on it before the other two posts are made.
        session.post("api/Dynamic/setThumbs", "uid", token, "id", posts().get(0).getAsJsonObject().get("id").getAsString());
        post(peerToken, "周末去爬山");
        post(token, "新人报到");
        // 全部, 附近, 热门, 关注, as CommunityFragment titles the types 0 to 3.
        String[][] tabs = {{"新人报到", "周末去爬山", "西湖边散步"}, {"新人报到", "西湖边散步"}, {"西湖边散步", "新人报到", "周末去爬山"}, {"周末去爬山"}};
        for (int type = 0; type < tabs.length; type++) {
            // Each tab type gets a new fragment instance, and the titles are compared in order, so
            // both which posts appear and how they are sorted are checked.
            CommunityBaseListFragment tab = CommunityBaseListFragment.newInstance(type);
            main.presentFragment(tab);
            AppSession.await(() -> tab.adapter != null && !tab.adapter.getData().isEmpty());
            assertEquals(java.util.Arrays.asList(tabs[type]), tab.adapter.getData().stream()
                    .map(com.lordalia.chatproject.entity.CommunityListItemBean::getTitle).collect(java.util.stream.Collectors.toList()));
            tab.dismissFragment();
        }
    }

    @Test
    public void myOwnPostIsDeleted() throws Exception {
        post(token, "新人报到");
        row("新人报到").findViewById(R.id.tv_more).performClick();
        // The menu opened by tv_more is a dialog, so its 删除动态 entry is searched for in the latest
        // dialog's window rather than in main.
        AppSession.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除动态").performClick();
        AppSession.await(() -> AppSession.findText(main.getWindow().getDecorView(), "新人报到") == null);
        // The server list is read after the row has gone, and zero items shows the deletion
        // reached the server and did not only change the screen.
        assertEquals(0, posts().size());
    }

    @Test
    public void aReportReachesTheServer() throws Exception {
        String peerId = session.profile(peerToken).get("id").getAsString();
        ReportFragment report = ReportFragment.newInstance(peerId);
        main.presentFragment(report);
        AppSession.await(() -> report.getView() != null);
        // The reason ticked on opening is the one that would go out.
        assertEquals(((TextView) report.requireView().findViewById(R.id.rb_type_1)).getText().toString(),
                org.robolectric.util.ReflectionHelpers.getField(report, "type"));
        report.requireView().findViewById(R.id.rb_type_2).performClick();
        report.requireView().findViewById(R.id.tv_submit).performClick();
        // Success is judged by an alert that shows the report confirmation text.
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "举报成功，我们会尽快处理") != null);
    }
}
