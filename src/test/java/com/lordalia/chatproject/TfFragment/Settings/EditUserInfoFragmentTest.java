/*
 * Drives the profile-editing fragment inside a signed-in MainActivity under Robolectric, and
 * checks each edit against the server's copy of the profile. Setup registers a user through
 * AppSession, gives the account one album image, signs in and presents the fragment. Each test
 * then taps views and waits with AppSession.await for the UI or the server to catch up. It reads
 * the result back through session.profile or the image list endpoint. The session is closed after
 * every test.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import androidx.fragment.app.DialogFragment;
import com.lordalia.chatproject.start.ActivityDisplay;
import com.lordalia.chatproject.start.Microphone;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Editing one's profile, as the "me" tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoFragmentTest {
    private AppSession session;
    /**
     * Token returned by registration; every server call in these tests passes it as the uid.
     */
    private String token;
    private MainActivity main;
    private EditUserInfo_Fragment edit;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        token = session.register("13900000081", "阿杰");
        // Seeds the album with one image so the fragment starts with a single child in photo_box;
        // the photo test's counts of 2 and then 1 build on this.
        session.post("api/user_info/setUserImg", "uid", token, "img", session.server.host() + "files/avatars/nan1.png");
        main = session.enter("13900000081");
        edit = new EditUserInfo_Fragment();
        main.presentFragment(edit);
        // Waits until the view exists and the album shows the seeded image, so the server's image
        // list has loaded before any test reads or counts photo_box.
        AppSession.await(() -> edit.getView() != null
                && ((ViewGroup) edit.requireView().findViewById(R.id.photo_box)).getChildCount() == 1);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void theFieldsAreSaved() throws Exception {
        View view = edit.requireView();
        ((EditText) view.findViewById(R.id.nickname)).setText("阿杰二号");
        ((EditText) view.findViewById(R.id.autograph)).setText("爱旅行");
        // Education from its wheel: the fifth entry, 本科.
        view.findViewById(R.id.education_box).performClick();
        // Searched from the window's root view so the picker's wheel is found wherever it was
        // attached.
        WheelView wheel = (WheelView) AppSession.findView(view.getRootView(), v -> v instanceof WheelView);
        wheel.setCurrentItem(4);
        // Confirms the wheel choice before the navigation bar's right button triggers the save.
        AppSession.findText(view.getRootView(), "确定").performClick();
        view.findViewById(R.id.navigation_bar_right_text).performClick();
        // Waits for the alert reporting the save, so the server has answered before the profile is
        // read back.
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "资料已保存") != null);
        JsonObject me = session.profile(token);
        assertEquals("阿杰二号", me.get("nickname").getAsString());
        // Signature and education sit under member_info, while nickname is at the top level of the
        // profile.
        assertEquals("爱旅行", me.getAsJsonObject("member_info").get("autograph").getAsString());
        assertEquals("本科", me.getAsJsonObject("member_info").get("education").getAsString());
    }

    @Test
    public void aPhotoIsAddedToTheAlbumAndDeleted() throws Exception {
        ViewGroup photos = edit.requireView().findViewById(R.id.photo_box);
        // Picking a photo uploads it; the wait for two children covers the seeded image plus the
        // new one, and the server's list must match that count.
        edit.requireView().findViewById(R.id.add_img).performClick();
        AppSession.pick(AppSession.photo());
        AppSession.await(() -> photos.getChildCount() == 2);
        assertEquals(2, session.post("api/user_info/getUserImg", "uid", token).getAsJsonArray("data").size());

        // A long press on the first album image opens the item menu as a dialog.
        photos.getChildAt(0).performLongClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(menu, "删除") != null);
        ((View) AppSession.findText(menu, "删除").getParent()).performClick();
        AppSession.await(() -> AppSession.findText(AppSession.alert().getWindow().getDecorView(), "是否删除？") != null);
        // In this confirm alert the negative_button id carries out the delete, as the counts of 1
        // that follow show.
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        AppSession.await(() -> photos.getChildCount() == 1);
        assertEquals(1, session.post("api/user_info/getUserImg", "uid", token).getAsJsonArray("data").size());
    }

    @Test
    public void theAvatarIsReplacedByACutPhoto() throws Exception {
        // Remembers the current avatar URL so the wait can tell when the server holds a new one.
        String before = session.profile(token).get("headimg").getAsString();
        edit.requireView().findViewById(R.id.head_img_box).performClick();
        AppSession.pick(AppSession.photo());
        // session.profile throws checked exceptions, which the await lambda cannot pass on, so a
        // failing request is rethrown as an AssertionError.
        AppSession.await(() -> {
            try {
                return !session.profile(token).get("headimg").getAsString().equals(before);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The new avatar must be a file on the test server, under its files/ path.
        assertTrue(session.profile(token).get("headimg").getAsString().startsWith(session.server.host() + "files/"));
    }

    /**
     * Microphone and ActivityDisplay replace platform classes through Robolectric shadows for this
     * test only.
     */
    @Test
    @Config(shadows = {Microphone.class, ActivityDisplay.class})
    public void aRecordedVoiceSignatureIsSaved() throws Exception {
        AppSession.microphone();
        edit.requireView().findViewById(R.id.rerecord).performClick();
        // The recorder is a DialogFragment added to the edit fragment's child manager under the
        // tag voice_sign.
        AppSession.await(() -> edit.getChildFragmentManager().findFragmentByTag("voice_sign") != null);
        android.app.Dialog recorder = ((DialogFragment) edit.getChildFragmentManager().findFragmentByTag("voice_sign")).requireDialog();
        // Lists the recordings folder before recording so the wait below can pick out the new
        // file.
        java.util.List<java.io.File> before = java.util.Arrays.asList(main.getExternalFilesDir("mp3").listFiles());
        recorder.findViewById(R.id.record_icon).performClick();
        // Three seconds of speaking, then the tap that stops the recording.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        recorder.findViewById(R.id.record_icon).performClick();
        // Saved once the recorder has finished writing the file.
        java.io.File recordings = main.getExternalFilesDir("mp3");
        // Waits for both the save button and a new non-empty file, so saving does not upload a
        // recording that is still being written.
        AppSession.await(() -> recorder.findViewById(R.id.save_record).getVisibility() == View.VISIBLE
                && java.util.Arrays.stream(recordings.listFiles()).anyMatch(f -> !before.contains(f) && f.length() > 0));
        recorder.findViewById(R.id.save_record).performClick();
        // Saving has reached the server once member_info.voice is no longer empty; the assertion
        // after it checks that the URL points at the server's files/ path.
        AppSession.await(() -> {
            try {
                return !session.profile(token).getAsJsonObject("member_info").get("voice").getAsString().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(session.profile(token).getAsJsonObject("member_info").get("voice").getAsString().startsWith(session.server.host() + "files/"));
    }
}
