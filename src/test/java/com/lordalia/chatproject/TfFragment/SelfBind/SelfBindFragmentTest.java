/*
 * Exercises the bind request form and its record in a session with two registered members, the
 * second of them signed in. The first test submits without an ID and dismisses the prompt. It then
 * fills in the other member's ID and a note, and expects the success alert and a pending entry in
 * the record. The second test posts a request with a photo and a video straight to the server. It
 * then checks that the record shows two attachments, that the video opens and closes its own page,
 * and that the photo opens a dialog.
 */
package com.lordalia.chatproject.TfFragment.SelfBind;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.fragment.personal.VideoFragment;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Asking to be bound to a member, and the record of such requests with their photos and videos. */
@RunWith(RobolectricTestRunner.class)
public class SelfBindFragmentTest {
    private AppSession session;
    private MainActivity main;
    private String otherId;
    private String myToken;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        String other = session.register("13900000111", "小美");
        // The form takes the other member's userId from the profile, not the token that register
        // returns.
        otherId = session.profile(other).get("userId").getAsString();
        myToken = session.register("13900000112", "阿杰");
        main = session.enter("13900000112");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aRequestNeedsTheMembersIdAndShowsInTheRecord() {
        SelfBindFragment bind = new SelfBindFragment();
        main.presentFragment(bind);
        AppSession.await(() -> bind.getView() != null);
        View view = bind.requireView();
        view.findViewById(R.id.tv_publish).performClick();
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "请输入对方id") != null);
        // The prompt is dismissed before the fields are filled, so the alert awaited next comes
        // from the real submit.
        AppSession.alert().findViewById(R.id.negative_button).performClick();

        ((EditText) view.findViewById(R.id.edit_id)).setText(otherId);
        ((EditText) view.findViewById(R.id.edit_content)).setText("她邀请我注册的");
        view.findViewById(R.id.tv_publish).performClick();
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "提交成功，请等待审核") != null);
        AppSession.alert().findViewById(R.id.negative_button).performClick();

        view.findViewById(R.id.navigation_bar_right_text).performClick();
        View root = main.getWindow().getDecorView();
        // The right-hand title action opens the record, and both the note and the pending label
        // must appear in it.
        AppSession.await(() -> AppSession.findText(root, "她邀请我注册的") != null && AppSession.findText(root, "待审核") != null);
    }

    @Test
    public void aRecordsVideoPlaysOnItsOwnPageAndItsPhotoOpensLarge() throws Exception {
        String photo = session.profile(myToken).get("headimg").getAsString();
        // The video path is the photo path with its extension swapped, and the img field joins
        // both with a comma.
        String video = photo.replace(".png", ".mp4");
        session.post("api/user_info/setBinding", "uid", myToken, "id", otherId, "content", "附上聊天记录", "img", photo + "," + video);
        main.presentFragment(new SelfBindLogFragment());
        AppSession.await(() -> AppSession.findText(main.getWindow().getDecorView(), "附上聊天记录") != null);
        ViewGroup grid = main.findViewById(R.id.img_box);
        // One cell per attachment in the img field.
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(1).performClick();
        AppSession.await(() -> AppSession.screen(main, VideoFragment.class) != null);
        // Tapping the video page's view closes it, so the screen lookup returns null again.
        AppSession.screen(main, VideoFragment.class).requireView().performClick();
        AppSession.await(() -> AppSession.screen(main, VideoFragment.class) == null);

        grid.getChildAt(0).performClick();
        // The photo opens a showing dialog instead of a new page.
        AppSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
