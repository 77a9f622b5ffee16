/*
 * Robolectric tests of the settings page over an AppSession. setUp registers a member, signs in,
 * presents SettingsFragment and waits for its view. open() taps a settings row and answers the
 * screen it led to. Each test works one of those screens and checks the result in stored
 * preferences, in the server's data, or on the screen after a rotation. accost() reads the
 * member's type-1 greeting from the server, or null when there is none.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import app.helper.PreferenceUtils;

/** The settings menu and the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private AppSession session;
    private String token;
    private MainActivity main;
    private SettingsFragment settings;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        token = session.register("13900000091", "阿杰");
        main = session.enter("13900000091");
        settings = new SettingsFragment();
        main.presentFragment(settings);
        // Rows are tapped only once the settings view exists.
        AppSession.await(() -> settings.getView() != null);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** Taps the settings row and answers the screen that it opens once its view is there. */
    private <T extends Fragment> T open(int row, Class<T> type) {
        settings.requireView().findViewById(row).performClick();
        // A polled lookup is used because the new screen appears some time after the click.
        AppSession.await(() -> AppSession.screen(main, type) != null);
        return AppSession.screen(main, type);
    }

    private JsonObject accost() {
        try {
            // Only greetings of type 1 are kept, the kind the text-greeting test sets and deletes;
            // the first match is answered.
            return session.post("api/Handle/getAccost", "uid", token).getAsJsonArray("data").asList().stream()
                .map(e -> e.getAsJsonObject()).filter((Predicate<JsonObject>) a -> a.get("type").getAsInt() == 1)
                .findFirst().orElse(null);
        } catch (java.io.IOException e) {
            // A failed call becomes an AssertionError, so the wait lambdas, which cannot throw
            // checked exceptions, can still call this.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTextGreetingIsSetAndDeleted() throws Exception {
        DaShanYuFragment greetings = open(R.id.settings_dashanyu, DaShanYuFragment.class);
        View view = greetings.requireView();
        view.findViewById(R.id.tf_text).performClick();
        // The input is a DialogFragment in the greeting page's child fragment manager under tag
        // dashan_text; the wait covers its commit.
        AppSession.await(() -> greetings.getChildFragmentManager().findFragmentByTag("dashan_text") != null);
        android.app.Dialog input = ((DialogFragment) greetings.getChildFragmentManager().findFragmentByTag("dashan_text")).requireDialog();
        ((EditText) input.findViewById(R.id.input_edit_text)).setText("你好呀");
        input.findViewById(R.id.btn_ok).performClick();
        // Under review until the operators pass it.
        AppSession.await(() -> AppSession.findText(view, "[审核中]你好呀") != null);
        // The server holds the bare text, without the status prefix shown on the page.
        assertEquals("你好呀", accost().get("content").getAsString());

        view.findViewById(R.id.text_del).performClick();
        // The negative_button of the confirm dialog performs the delete.
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        // Both conditions must hold: the page is back to its unset label and the server has no
        // type-1 greeting.
        AppSession.await(() -> AppSession.findText(view, "点击设置") != null && accost() == null);

        // Open during a rotation, the input closes: the copy that comes back has lost its listener.
        view.findViewById(R.id.tf_text).performClick();
        AppSession.await(() -> greetings.getChildFragmentManager().findFragmentByTag("dashan_text") != null);
        main = session.rotate();
        AppSession.await(() -> AppSession.screen(main, DaShanYuFragment.class) != null);
        // Null means the dialog was not restored into the recreated page.
        assertNull(AppSession.screen(main, DaShanYuFragment.class).getChildFragmentManager().findFragmentByTag("dashan_text"));
    }

    @Test
    public void theFontSizeAndNotificationChoicesAreKept() {
        FontSizeFragment font = open(R.id.settings_font_size, FontSizeFragment.class);
        font.requireView().findViewById(R.id.rabtn_2).performClick();
        // The level is stored as a string the moment the option is tapped, with no save step.
        assertEquals("2", PreferenceUtils.get("0", "fontSizeLevel"));
        // Going back first puts the settings view on screen again, since open() taps a row there.
        main.onBackPressed();
        TongZhiFragment notices = open(R.id.tf_settings_tongzhi, TongZhiFragment.class);
        notices.requireView().findViewById(R.id.shake).performClick();
        // One tap on shake stores "0"; the check on tohes shows that tapping shake leaves it at
        // "1".
        assertEquals("0", PreferenceUtils.get("1", "shake"));
        assertEquals("1", PreferenceUtils.get("1", "tohes"));
    }

    @Test
    public void theAboutPageShowsTheServiceAgreement() {
        AboutFragment about = open(R.id.about, AboutFragment.class);
        about.requireView().findViewById(R.id.fuwuxieyi).performClick();
        // The article opens as a screen of its own, so it is awaited like the others.
        AppSession.await(() -> AppSession.screen(main, ArticleFragment.class) != null);
        WebView page = AppSession.screen(main, ArticleFragment.class).requireView().findViewById(R.id.tf_webview);
        // Either load call counts as the page having loaded; the assertion below reads the
        // base-URL form.
        AppSession.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null || shadowOf(page).getLastLoadData() != null);
        // The text goes in as it is, with its percent sign and its link's hash.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("使用本应用即表示同意本协议。违约金为订单金额的20%，详见<a href=\"#rules\">第3条</a>"));

        // A rotation brings the article back under its title, loaded again.
        main = session.rotate();
        AppSession.await(() -> AppSession.screen(main, ArticleFragment.class) != null);
        View article = AppSession.screen(main, ArticleFragment.class).requireView();
        // The title text is looked for inside the recreated article view.
        assertTrue(AppSession.findText(article, "服务协议") != null);
        AppSession.await(() -> shadowOf((WebView) article.findViewById(R.id.tf_webview)).getLastLoadDataWithBaseURL() != null);
    }

    @Test
    public void hidingOnlineStateIsKeptAndWithdrawingConsentSignsOut() {
        YinSiSettingsFragment privacy = open(R.id.tf_settings_yinsi, YinSiSettingsFragment.class);
        privacy.requireView().findViewById(R.id.hide_online).performClick();
        // Hiding online state is stored as "1" at once.
        assertEquals("1", PreferenceUtils.get("0", YinSiSettingsFragment.KEY_HIDE_ONLINE));
        privacy.requireView().findViewById(R.id.withdraw_row).performClick();
        // The negative_button confirms the withdrawal.
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        // The activity finishing is the sign that the member was signed out.
        AppSession.await(() -> main.isFinishing());
        assertEquals("0", PreferenceUtils.get("1", Constants.PrivacyStatus));
        // Consent is stored as "0" and the global login flag is cleared.
        assertFalse(Constants.isLogin);
    }

    @Test
    public void cancellingTheAccountNeedsAReasonAndConsentThenSignsOut() throws Exception {
        ZhuXiaoFragment cancel = open(R.id.zhuxiaozhanghao, ZhuXiaoFragment.class);
        View view = cancel.requireView();
        view.findViewById(R.id.zhuxiao_submit).performClick();
        // A submit with no reason stops at this toast.
        assertEquals("请选择注销原因", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.zhuxiao_reason).performClick();
        // The reason menu is the latest dialog; its options may arrive later, hence the wait.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppSession.await(() -> AppSession.findText(menu, "不想再使用") != null);
        ((View) AppSession.findText(menu, "不想再使用").getParent()).performClick();
        view.findViewById(R.id.zhuxiao_submit).performClick();
        // With a reason but no consent, the submit stops at the next toast.
        assertEquals("请先阅读并同意注销须知", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((CheckBox) view.findViewById(R.id.zhuxiao_agree)).setChecked(true);
        view.findViewById(R.id.zhuxiao_submit).performClick();
        // The negative_button confirms the cancellation.
        AppSession.alert().findViewById(R.id.negative_button).performClick();
        AppSession.await(() -> main.isFinishing());
        // The server no longer signs the member in.
        session.post("api/login/getSms", "phone", "13900000091");
        // The login is refused with the cancelled-account message.
        assertEquals("账号已注销", session.post("api/login/smsLogin", "phone", "13900000091",
                "code", session.server.lastSmsCode("13900000091")).get("msg").getAsString());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.lordalia.chatproject.start.ActivityDisplay.class)
    public void theVoicePriceIsChosenFromItsList() throws Exception {
        ShouFeiFragment prices = open(R.id.settings_shoufei, ShouFeiFragment.class);
        android.widget.TextView voicePrice = prices.requireView().findViewById(R.id.voice_price);
        // The page's prices have come before one is chosen (a late load would show the old one).
        AppSession.await(() -> voicePrice.length() > 0);
        prices.requireView().findViewById(R.id.voice).performClick();
        // The price list is a DialogFragment under tag shoufeiDialog in the page's child fragment
        // manager.
        AppSession.await(() -> prices.getChildFragmentManager().findFragmentByTag("shoufeiDialog") != null);
        android.app.Dialog list = ((DialogFragment) prices.getChildFragmentManager().findFragmentByTag("shoufeiDialog")).requireDialog();
        AppSession.await(() -> AppSession.findText(list.getWindow().getDecorView(), "30金币") != null);
        // The list's options may arrive late, so the option is awaited and then tapped before
        // confirming.
        AppSession.findText(list.getWindow().getDecorView(), "30金币").performClick();
        list.findViewById(R.id.btn_confirm).performClick();
        // Both the label on the page and the server's stored voice price read 30.
        AppSession.await(() -> "30".contentEquals(voicePrice.getText()));
        assertEquals(30, session.post("api/user_info/getMemberCharge", "uid", token).getAsJsonObject("data").get("voice").getAsInt());

        // Open during a rotation, the list closes: the copy that comes back has lost its listener.
        prices.requireView().findViewById(R.id.voice).performClick();
        AppSession.await(() -> prices.getChildFragmentManager().findFragmentByTag("shoufeiDialog") != null);
        main = session.rotate();
        AppSession.await(() -> AppSession.screen(main, ShouFeiFragment.class) != null);
        // Null means the list did not come back in the recreated page.
        assertNull(AppSession.screen(main, ShouFeiFragment.class).getChildFragmentManager().findFragmentByTag("shoufeiDialog"));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = {com.lordalia.chatproject.start.Microphone.class,
            com.lordalia.chatproject.start.ActivityDisplay.class})
    public void aVoiceGreetingIsRecordedAndSet() {
        AppSession.microphone();
        DaShanYuFragment greetings = open(R.id.settings_dashanyu, DaShanYuFragment.class);
        View view = greetings.requireView();
        // The page's greetings have come (none yet) before the row is tapped.
        AppSession.await(() -> "点击设置".contentEquals(((android.widget.TextView) view.findViewById(R.id.voice_label)).getText()));
        view.findViewById(R.id.tf_voice).performClick();
        AppSession.await(() -> greetings.getChildFragmentManager().findFragmentByTag("dashan_voice") != null);
        android.app.Dialog recorder = ((DialogFragment) greetings.getChildFragmentManager().findFragmentByTag("dashan_voice")).requireDialog();
        // The recordings folder is listed before recording, so the new file can be told apart from
        // older ones.
        java.util.List<java.io.File> before = java.util.Arrays.asList(main.getExternalFilesDir("mp3").listFiles());
        recorder.findViewById(R.id.record_icon).performClick();
        // Three seconds of main-looper time pass between the tap that starts recording and the tap
        // that stops it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        recorder.findViewById(R.id.record_icon).performClick();
        java.io.File recordings = main.getExternalFilesDir("mp3");
        // The save button shows and a new, non-empty file exists before saving.
        AppSession.await(() -> recorder.findViewById(R.id.save_record).getVisibility() == View.VISIBLE
                && java.util.Arrays.stream(recordings.listFiles()).anyMatch(f -> !before.contains(f) && f.length() > 0));
        recorder.findViewById(R.id.save_record).performClick();
        // The voice greeting is shown with the same under-review prefix as text.
        AppSession.await(() -> AppSession.findText(view, "[审核中]语音招呼已设置") != null);
    }
}
