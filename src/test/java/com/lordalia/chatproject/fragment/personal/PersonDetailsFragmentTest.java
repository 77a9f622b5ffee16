/*
 * Opens another member's profile in MainActivity through PersonDetailsFragment.newInstance with
 * that member's numeric id, then checks follow, block, chat, album, voice and the level dialog.
 * setUp registers 小美 first to get her id and token, then signs in as 阿杰. Server effects are read
 * back through AppSession with 小美's token, and playback is checked on Robolectric's
 * ShadowMediaPlayer behind PlaybackManager.
 */
package com.lordalia.chatproject.fragment.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;
import com.lordalia.chatproject.view.RichTextDialog;

import android.view.View;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import util.PlaybackManager;
import org.robolectric.shadows.ShadowToast;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another member's profile, as the home list's head opens it: following, the menu, the album, voice signature and level rules. */
@RunWith(RobolectricTestRunner.class)
public class PersonDetailsFragmentTest {
    private AppSession session;
    private MainActivity main;
    private String peerToken;
    private int peerId;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        peerToken = session.register("13900000031", "小美");
        // peerId is the numeric profile id the fragment takes, while peerToken is used for server
        // calls made as 小美.
        peerId = session.profile(peerToken).get("id").getAsInt();
        session.register("13900000032", "阿杰");
        main = session.enter("13900000032");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void followingTogglesTheButtonAndMakesMeAFanUntilUnfollowed() throws Exception {
        PersonDetailsFragment details = PersonDetailsFragment.newInstance(String.valueOf(peerId));
        main.presentFragment(details);
        // The profile has come (its name shows) before the button is tapped.
        AppSession.await(() -> details.getView() != null && AppSession.findText(details.requireView(), "小美") != null
                && "关注".contentEquals(((TextView) details.requireView().findViewById(R.id.tv_gz)).getText()));
        TextView follow = details.requireView().findViewById(R.id.tv_gz);
        // Taps closer than a second apart count once.
        follow.performClick();
        follow.performClick();
        AppSession.await(() -> "已关注".contentEquals(follow.getText()));
        JsonArray fans = session.post("api/user_info/getFensi", "uid", peerToken).getAsJsonArray("data");
        // Two taps yield one follow, so 小美's fan list holds exactly one entry.
        assertEquals(1, fans.size());

        // Waiting a full second puts the next tap outside the window in which taps count once, so
        // this tap unfollows.
        Thread.sleep(1000);
        follow.performClick();
        AppSession.await(() -> "关注".contentEquals(follow.getText()));
        assertEquals(0, session.post("api/user_info/getFensi", "uid", peerToken).getAsJsonArray("data").size());
    }

    @Test
    public void theMenuBlocksTheMemberAndTheChatButtonOpensTheChat() throws Exception {
        PersonDetailsFragment details = PersonDetailsFragment.newInstance(String.valueOf(peerId));
        main.presentFragment(details);
        AppSession.await(() -> details.getView() != null && AppSession.findText(details.requireView(), "小美") != null);
        main.findViewById(R.id.head_more).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Once the menu lists 拉黑, the tap goes to that text's parent, the menu item holding it.
        AppSession.await(() -> AppSession.findText(menu, "拉黑") != null);
        ((View) AppSession.findText(menu, "拉黑").getParent()).performClick();
        AppSession.await(() -> "已成功加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // After blocking, the server refuses a message from 小美 to 阿杰 and answers with 对方已将你拉黑.
        assertEquals("对方已将你拉黑", session.post("api/tencent_im/sendmsg", "uid", peerToken, "to_id",
                String.valueOf(ChatApp.getApp().getUser_2().getId()), "type", "1", "content", "在吗").get("msg").getAsString());

        // The chat button still opens the chat after the block.
        details.requireView().findViewById(R.id.tv_sl).performClick();
        AppSession.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChatMessageFragment && f.getView() != null));
    }

    @Test
    public void theAlbumOpensLargeTheVoiceSignaturePlaysAndTheLevelTagShowsItsRules() throws Exception {
        String picture = session.profile(peerToken).get("headimg").getAsString();
        // Two uploads, the picture and the same URL with ?2, give the album its two pages.
        session.post("api/user_info/setUserImg", "uid", peerToken, "img", picture);
        session.post("api/user_info/setUserImg", "uid", peerToken, "img", picture + "?2");
        String voice = picture + "?voice";
        // The voice_time of 6 is what the profile shows as the label 6''.
        session.post("api/user_info/setVoice", "uid", peerToken, "voice", voice, "voice_time", "6");
        // Registers the voice URL with Robolectric's media player as 6000 ms long, so a player
        // given that source can be prepared and started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(6000, 0));
        PersonDetailsFragment details = PersonDetailsFragment.newInstance(String.valueOf(peerId));
        main.presentFragment(details);
        AppSession.await(() -> details.getView() != null && AppSession.findText(details.requireView(), "6''") != null);

        ViewPager2 album = details.requireView().findViewById(R.id.viewpager_gallery);
        assertEquals(2, album.getAdapter().getItemCount());
        // A ViewPager2's first child is its internal RecyclerView, so that view's children are the
        // pages; the wait lets the first page be laid out before it is tapped.
        ViewGroup pages = (ViewGroup) album.getChildAt(0);
        AppSession.await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        AppSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        AppSession.findText(details.requireView(), "6''").performClick();
        AppSession.await(() -> {
            // Reads PlaybackManager's private player by reflection; playback counts when the
            // player holds the voice source and is in STARTED.
            MediaPlayer player = ReflectionHelpers.getField(PlaybackManager.getInstance(), "player");
            return player != null && DataSource.toDataSource(voice).equals(shadowOf(player).getDataSource())
                    && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
        });

        // The level tag opens a RichTextDialog, and its content must include 等级按累计充值计算.
        details.requireView().findViewById(R.id.tv_tag_lv).performClick();
        AppSession.await(() -> ShadowDialog.getLatestDialog() instanceof RichTextDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_tv_content)).getText().toString().contains("等级按累计充值计算"));
    }
}
