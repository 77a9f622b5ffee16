/*
 * Robolectric tests of the invite page over an AppSession. setUp registers an inviter and a second
 * member and enters the app as the second. One test binds codes in turn: none, an unknown one,
 * then the inviter's. It then checks the inviter's count of invitees and the recharge and earnings
 * figures. The other test opens the poster and reads its link back from the QR bitmap. It saves
 * the poster with no photo and with one photo in Gallery, which is registered under the media
 * store authority, and checks the link after a rotation.
 */
package com.lordalia.chatproject.TfFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Inviting: binding the inviter's code, and the poster with its QR code saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    /**
     * JUnit removes this folder after each test; it serves as the gallery photo's album.
     */
    @Rule
    public TemporaryFolder album = new TemporaryFolder();
    private AppSession session;
    private String inviter;
    private MainActivity main;

    /** The device's gallery: one photo in the album folder, or none. */
    public static class Gallery extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider instance, so the test sets
         * the photo through the class.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The single DATA column carries the photo's file path, and the cursor is empty when
            // no photo is set.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            if (photo != null) cursor.addRow(new Object[] {photo.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        // The inviter's token is kept for reading the inviter's profile and invitation figures.
        inviter = session.register("13900000101", "小美");
        session.register("13900000102", "阿杰");
        main = session.enter("13900000102");
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void aNewMemberBindsTheInvitersCode() throws Exception {
        ShareFragment share = new ShareFragment();
        main.presentFragment(share);
        // The bind box must show before the page can be used.
        AppSession.await(() -> share.getView() != null && share.requireView().findViewById(R.id.bind_code_box).isShown());
        // The page's own notice (the code of conduct) has come, so it doesn't pop up over the answer.
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "确定") != null);
        // Once accepted, the notice is not asked again.
        AppSession.findText(AppSession.alert().getWindow().getDecorView(), "确定").performClick();
        // The accepted notice reads as 2 on the cached user.
        AppSession.await(() -> ChatApp.getApp().getUser_2().getIs_xwgf() == 2);
        View view = share.requireView();
        view.findViewById(R.id.bind_btn).performClick();
        // An empty code is refused locally with a toast.
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.et_yq_code)).setText("ZZZZZZ");
        view.findViewById(R.id.bind_btn).performClick();
        // An unknown code is refused by the server, so its toast arrives later and is awaited.
        AppSession.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        // The inviter's real code is read from the inviter's profile.
        String code = session.profile(inviter).get("code").getAsString();
        ((EditText) view.findViewById(R.id.et_yq_code)).setText(code);
        view.findViewById(R.id.bind_btn).performClick();
        AppSession.await(() -> AppSession.alert() != null
                && AppSession.findText(AppSession.alert().getWindow().getDecorView(), "绑定成功") != null);
        // Once bound, the box to bind another is gone.
        AppSession.await(() -> !view.findViewById(R.id.bind_code_box).isShown());
        // The inviter now counts one invitee.
        assertEquals(1, session.post("api/user_info/getInvitation", "uid", inviter).getAsJsonObject("data").get("count").getAsInt());
        // The inviter sees what the invitee recharged and earned: a paid recharge, and a rose from the inviter.
        session.server.markPaid(session.post("api/sand_pay/order_pay", "uid", Constants.UID, "pid", "2", "pay_type", "3")
                .getAsJsonObject("data").get("order_num").getAsString());
        session.post("api/tencent_im/sendmsg", "uid", inviter, "to_id", String.valueOf(ChatApp.getApp().getUser_2().getId()),
                "type", "3", "g_id", "1", "g_num", "1");
        JsonObject figures = session.post("api/user_info/getInvitation", "uid", inviter).getAsJsonObject("data");
        // The recharge figure equals the price of the second recharge meal, the one ordered with
        // pid 2.
        assertEquals(session.post("api/configure/rechargeMeal").getAsJsonArray("data").get(1).getAsJsonObject().get("price").getAsDouble(),
                figures.get("chongzhi").getAsDouble(), 0.001);
        // One gift makes an earnings figure of 1.
        assertEquals(1, figures.get("shouyi").getAsDouble(), 0.001);
    }

    @Test
    public void thePosterWithItsQrCodeIsSavedToTheAlbum() throws Exception {
        // The static photo persists between tests, so it is reset first.
        Gallery.photo = null;
        // Registering the provider under the MediaStore authority routes the page's gallery
        // queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granting write storage permission lets the save go ahead without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The poster opens from the share sheet, on the operator's background, its QR code holding the share page.
        ShareFragment share = new ShareFragment();
        main.presentFragment(share);
        // The share link is read from the page's href field by reflection; the wait lasts until it
        // holds a share?code= address.
        AppSession.await(() -> share.getView() != null && AppSession.alert() != null
                && String.valueOf((Object) org.robolectric.util.ReflectionHelpers.getField(share, "href")).contains("share?code="));
        share.requireView().findViewById(R.id.ljyq).performClick();
        // haibao in the share sheet dialog opens the poster screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.haibao).performClick();
        AppSession.await(() -> AppSession.screen(main, ShareHaiBaoFragment.class) != null);
        ShareHaiBaoFragment poster = AppSession.screen(main, ShareHaiBaoFragment.class);
        // The poster must be laid out and its background loaded before its QR code is read.
        AppSession.await(() -> poster.requireView().getWidth() > 0
                && ((ImageView) poster.requireView().findViewById(R.id.haibao_bg)).getDrawable() != null);
        String href = qrOf(poster);
        String code = ChatApp.getApp().getUser_2().getCode();
        // The link is the test server's host followed by share?code= and the signed-in member's
        // code.
        assertEquals(session.server.host() + "share?code=" + code, href);
        // Fetching the link from the test server shows that the page carries the same code.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(href).build()).execute()) {
            assertTrue(page.body().string().contains(code));
        }

        // With no picture in the gallery yet, the poster goes to the shared Pictures folder.
        poster.requireView().findViewById(R.id.save_img).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one .jpg lands in the public Pictures folder.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list((dir, name) -> name.endsWith(".jpg")).length);
        // With one, it goes to that picture's album.
        Gallery.photo = album.newFile("photo.jpg");
        // Resetting toasts keeps the next check from passing on the first save's toast.
        ShadowToast.reset();
        poster.requireView().findViewById(R.id.save_img).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one new .jpg sits beside the gallery photo in its folder.
        assertTrue(album.getRoot().list((dir, name) -> !name.equals("photo.jpg") && name.endsWith(".jpg")).length == 1);

        // A rotation brings the poster back with the same link in its code.
        main = session.rotate();
        AppSession.await(() -> AppSession.screen(main, ShareHaiBaoFragment.class) != null);
        // The recreated poster's QR code decodes to the same link.
        assertEquals(href, qrOf(AppSession.screen(main, ShareHaiBaoFragment.class)));
    }

    private static String qrOf(ShareHaiBaoFragment poster) throws Exception {
        // The QR image view is expected to hold a BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.requireView().findViewById(R.id.erweima)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The pixels are copied row by row, with the bitmap width as the stride, into the array
        // that ZXing's luminance source reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The pixels are binarised and decoded as a QR code; the decoded text is the link.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }
}
