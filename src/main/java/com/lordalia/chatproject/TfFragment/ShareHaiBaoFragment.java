/*
 * Builds a shareable poster and saves it to the device gallery. initView loads the image at
 * haibaoImgBgUrl as the background, shows the current user's code, and draws a QR code that
 * encodes href. Tapping the save button checks the write-storage permission and asks for it if
 * needed, then renders the poster container into a JPEG beside the gallery's first image, or in
 * the shared Pictures folder if the gallery is empty. The two-argument constructor supplies both
 * strings, and the saved-state bundle carries them across recreation.
 */
package com.lordalia.chatproject.TfFragment;

import viewutil.BindingUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

import EventReporter.ToastUtils;
import app.picture.DensityUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.QRCodeWriter;

import ui.binding.ProfileCardBinding;

import helper.PermissionCallback;
import app.helper.ResultCallback3;
import app.helper.UserHelper;

import permission.PermissionRequest;

public class ShareHaiBaoFragment extends LazyLoadViewBindingFragment<ProfileCardBinding> {
    /**
     * Fields are set directly, so these values exist only until the fragment is recreated;
     * onSaveInstanceState copies them to the bundle to outlast that.
     */
    public ShareHaiBaoFragment(String haibaoImgBgUrl, String href) {
        this.haibaoImgBgUrl = haibaoImgBgUrl;
        this.href = href;
    }

    /**
     * Android uses this constructor when it recreates the fragment; both strings then start null
     * until onCreate reads them back from the bundle.
     */
    public ShareHaiBaoFragment() {
    }

    /** Kept, so a poster that the system recreates shows the same background and link. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("haibaoImgBgUrl", haibaoImgBgUrl);
        outState.putString("href", href);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the constructor's values are kept as they are.
        if (savedInstanceState != null) {
            haibaoImgBgUrl = savedInstanceState.getString("haibaoImgBgUrl");
            href = savedInstanceState.getString("href");
        }
    }

    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;
    private String haibaoImgBgUrl;
    private String href;

    /**
     * Returns null when content is empty, a size is negative, or ZXing throws WriterException.
     * Each hint is added only when its string is non-empty, so the encoder's defaults apply
     * otherwise.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set,
                                            String error_correction, String margin, int color_black, int color_white) {
        // 根据参数返回一个二维码的位图
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            // 配置参数
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            // 生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);

            // 新建数组
            int[] pixels = new int[width * height];
            // Fills the pixels row by row, where index = y * width + x. For example, with width 3
            // the cell (x=1, y=2) lands at index 7. Only the first width × height cells of the
            // matrix are read.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // 判断二维矩阵的样子
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            // 生成图片
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width tells setPixels that each row in the array is exactly width
            // pixels long.
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the parent folder of the first row that MediaStore returns for external images, or
     * null if the query gives no cursor or no rows. No sort order is passed, so the provider
     * decides which image comes first.
     */
    private static String getAlbumPath(Context context) {
        String albumPath = null;
        Cursor cursor = null;
        try {
            String[] STORE_IMAGES = {
                    MediaStore.Images.Media.DATA
            };
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    STORE_IMAGES,
                    null,
                    null,
                    null
            );
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                File imageFile = new File(cursor.getString(id));
                albumPath = imageFile.getParent();
            }
        } finally {
            // Closing the cursor in finally releases it even when getColumnIndexOrThrow throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return albumPath;
    }

    /**
     * Saves at once when permission is already granted. Otherwise it requests the permission, and
     * the callback saves on success or shows a toast on refusal.
     */
    private void onSaveClick(View v) {
        if (requestStoragePermission()) {
            saveImg();
        } else {
            FragmentActivity activity = getActivity();
            PermissionRequest request = new PermissionRequest(activity);
            request.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            request.request(new PermissionCallback(activity, new ResultCallback3<String>() {
                @Override
                public void onSuccess(String result) {
                    saveImg();
                }

                @Override
                public void onFailed(String error) {
                    ToastUtils.show("需要文件读写权限才能保存图片");
                }
            }));
        }
    }

    private void saveImg() {
        // Only haibaoBox is captured, so the save button and other views outside that container
        // stay out of the image.
        boolean res = saveViewAsImage(getContext(), binding.haibaoBox);
        if (res) {
            ToastUtils.show("保存成功");
        } else {
            ToastUtils.show("保存失败");
        }
    }

    /**
     * The view must already be laid out, because createBitmap rejects a zero width or height. The
     * result is true once the output stream opens and the scan is requested, and false if the file
     * cannot be created.
     */
    public static boolean saveViewAsImage(Context context, View view) {
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        OutputStream outputStream = null;
        boolean saved = false;

        try {
            // The image goes into whatever folder holds the gallery's first image. This keeps it
            // beside existing pictures.
            String albumPath = getAlbumPath(context);
            if (albumPath == null) {
                // The gallery has no picture yet: the shared Pictures folder is the album.
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                pictures.mkdirs();
                albumPath = pictures.getPath();
            }
            // A name built from the current milliseconds keeps successive saves from overwriting
            // one another.
            String imageName = System.currentTimeMillis() + ".jpg";
            File imageFile = new File(albumPath, imageName);
            outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            // The media scanner call makes the new file show up in gallery apps without waiting
            // for a rescan.
            MediaScannerConnection.scanFile(context, new String[]{imageFile.getPath()}, null, null);
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        finally {
            if(outputStream != null ) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The bitmap is recycled only after the stream is closed, because compress reads it until
        // then.
        bitmap.recycle();
        return saved;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        LogUtils.Logger2.log("tfgg",haibaoImgBgUrl);
        // Glide ties the load to the view's lifecycle. A null haibaoImgBgUrl leaves the background
        // empty.
        Glide.with(view).load(haibaoImgBgUrl).into(binding.haibaoBg);
        binding.textCode.setText("邀请码:" + ChatApp.getApp().getUser_2().getCode());
        // The QR code is 73dp square, uses UTF-8 text and error level "H", with margin "1". If
        // href is empty the helper returns null and the image view shows nothing.
        binding.erweima.setImageBitmap(createQRCodeBitmap(
                href,
                DensityUtils.dpToPx(73),
                DensityUtils.dpToPx(73),
                "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initEvent() {
        // Clicks go through onSaveClick so the permission check always runs before anything is
        // written.
        binding.saveImg.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Only checks whether the permission is granted; onSaveClick makes the actual request.
     */
    public boolean requestStoragePermission() {
        return PermissionRequest.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public ProfileCardBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Each lookup sets id first, so if a lookup fails, id names the first view that is
        // missing. For example, a layout without haibao_bg reports R.id.haibao_bg.
        View root = layoutInflater.inflate(R.layout.fm_share_haibao, viewGroup, false);
        int id = R.id.erweima;
        ImageView erweima = BindingUtils.findChildView(R.id.erweima, root);
        if (erweima != null) {
            id = R.id.haibao_bg;
            ImageView haibaoBg = BindingUtils.findChildView(R.id.haibao_bg, root);
            if (haibaoBg != null) {
                id = R.id.haibao_box;
                RelativeLayout haibaoBox = BindingUtils.findChildView(R.id.haibao_box, root);
                if (haibaoBox != null) {
                    id = com.rich.oauth.R.id.navigation_bar;
                    NavigationBar navigationBar = BindingUtils.findChildView(com.rich.oauth.R.id.navigation_bar, root);
                    // navigationBar must be present, but it is not passed to the binding.
                    if (navigationBar != null) {
                        id = R.id.save_img;
                        TextView saveImg = BindingUtils.findChildView(R.id.save_img, root);
                        if (saveImg != null) {
                            id = R.id.text_code;
                            TextView textCode = BindingUtils.findChildView(R.id.text_code, root);
                            if (textCode != null) {
                                // The root is cast to LinearLayout, so fm_share_haibao must have
                                // one at its top level.
                                return new ProfileCardBinding((LinearLayout) root, erweima, haibaoBg,
                                        haibaoBox, saveImg, textCode);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
