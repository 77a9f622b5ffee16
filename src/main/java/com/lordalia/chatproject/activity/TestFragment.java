/*
 * A test screen: onCreateViewBinding inflates the layout and collects its views, initView attaches
 * click handlers and sets up the image picker, and initData renders an HTML snippet into a label
 * and loads a remote SVGA animation into svgaView. Several handlers reuse the singleton
 * PickerDialog.Holder.INSTANCE, clearing and refilling its items or setting its images before
 * show, so each call replaces what the previous caller left there. The navigation bar color comes
 * from two boolean flags that a label toggles and preferredNavigationBarColor reads. The handler
 * field serves base-dialog show/hide messages and delayed fake upload results.
 */
package com.lordalia.chatproject.activity;

import androidx.core.graphics.ColorUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbebex.multiimagepicker.MultipleImagePickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.chatbrv.ChatMultiItemEntity;
import com.lordalia.chatproject.facebeauty.FaceBeautyActivity;
import com.lordalia.chatproject.chatbrv.ChatIMUtil;
import com.lordalia.chatproject.im.GenerateTestUserSig;
import com.lordalia.chatproject.view.PressedView;
import com.lordalia.chatproject.view.RichTextDialog;
import com.lordalia.chatproject.view.TabDynamicGridLayout;
import com.lordalia.chatproject.view.bottomdialog.MaxHeightRecyclerView;
import com.navigation.androidx.Style;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import viewutil.BindingUtils;

import media.MediaItem;

import picker.PickerDialog;

import LogUtils.Logger2;

import app.net.ResultCallback;

import app.chat.ui.StringListAdapter;

import ui.binding.EditPostBinding;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.helper.ImageLoader;
import app.helper.ResultCallback3;
import helper.PermissionCallback;

import app.picture.DensityUtils;

import permission.PermissionRequest;

import android.widget.BaseAdapter;

import richtext.RichTextBuilder;
import richtext.RichTextConfig;

import upload.FileUploadCallback;
import listener.OnImageBrowserListener;

public class TestFragment extends LazyLoadViewBindingFragment<EditPostBinding> {

    /**
     * Bound to the looper of the thread that constructs the fragment; message what 2 hides and
     * what 3 shows the base class dialog, and any other value is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 2:
                    hiddenDialog();
                    break;
                case 3:
                    showDialog();
                    break;
            }
        }
    };

    /**
     * Kept in a field so the delayed runnable in startAnimation can stop the same drawable it
     * started; a new tap replaces it with the current right-hand drawable.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Each bound view is wired to a private handler through a method reference, so the
     * view-to-action mapping lives here: publishButton requests the overlay permission,
     * cancelButton loads messages, labelThree shows the push id, and so on.
     */
    @Override
    public void initView(View view) {
        binding.labelThree.setOnClickListener(this::showPushCid);
        binding.cancelButton.setOnClickListener(this::loadMoreMessages);
        binding.publishButton.setOnClickListener(this::requestOverlayPermission);
        MultipleImagePickerView pickerView = binding.picker;
        // The picker fields are set before init is called, so they should stay ahead of that
        // call if it reads them during setup.
        pickerView.maxNum = 10;
        pickerView.columnCount = 3;
        pickerView.spacing = DensityUtils.dpToPx(8.0f);
        pickerView.enabled = true;
        // The listener supplies preview, upload and change callbacks; onPickerImageChange is
        // empty, so picker changes cause nothing on this screen.
        pickerView.init(getActivity(), true, new OnImageBrowserListener() {
            @Override
            public void onImageBrowser(List<String> images, int position) {
                Toast.makeText(getContext(), "图片点击:"+position, Toast.LENGTH_SHORT).show();
                // The picker's child view at the same index as the tapped image is passed as the
                // preview's anchor view.
                ImageLoader.showImagePreview(getActivity(), images, position, binding.picker.getChildAt(position));
            }

            @Override
            public void onImageUpload(String imgUrl, FileUploadCallback callback) {
                // Upload is simulated: after 3000 ms on the shared handler the callback reports
                // success with the same string it received, so no transfer happens.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadSuccess(imgUrl);
                    }
                },3000);
            }

            @Override
            public void onPickerImageChange() {

            }
        });
        binding.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs a signature generated for the user "administrator", then toasts isAllowed()
                // as the text "true" or "false".
                Logger2.log("userSig", "administrator:\t"+ GenerateTestUserSig.genTestUserSig("administrator"));
                showToast(isAllowed()+"");
            }
        });
        binding.btnTest.setOnClickListener(this::openFaceBeauty);
        binding.labelOne.setOnClickListener(this::toggleNavTranslucent);
        binding.labelFour.setOnClickListener(this::showRichText);
        binding.labelTwo.setOnClickListener(this::sendSampleImage);
        binding.textOne.setOnClickListener(this::startAnimation);

        // The same GIF URL is loaded into iconView and, on tap, handed to sendImageUrl, so the
        // picker dialog opens on the image being shown.
        ImageLoader.InstanceHolder.INSTANCE.loadImage(activity,"https://cdn.example/09c5606f0080aaf8b33bbdf620f10256.gif",binding.iconView);
        binding.iconView.setOnClickListener(v -> sendImageUrl("https://cdn.example/09c5606f0080aaf8b33bbdf620f10256.gif", v));
    }

    @Override
    public void initData() {
        // Renders the HTML in ss into labelFour, capped at 3 lines, with image taps routed to the
        // picker dialog.
        this.initFuWenBen(binding.labelFour,ss);
        binding.svgaView.setOnClickListener(this::openSvgaActivity);

        // The shared parser must be initialised with a context before parse is called.
        parser = SVGAParser.shareParser();
        parser.init(getContext());
        URL url = null;
        try {
            // A malformed svgaUrl throws here, skips parse and leaves svgaView empty; on success
            // onComplete wraps the entity in a drawable and starts playback, while onError and
            // onPlay do nothing, so a failed load leaves the view blank without notice.
            url = new URL(svgaUrl);
            parser.parse(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    binding.svgaView.setImageDrawable(drawable);
                    binding.svgaView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> file) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initEvent() {

    }
    private SVGAParser parser;
    /**
     * Passed to SVGAActivity under the "url" extra and parsed directly in initData, so both places
     * show the same animation.
     */
    private String svgaUrl = "https://cdn.example/774425af479bb092a6f84d090de84fa1.svga";
    private String svgaPicUrl = "https://cdn.example/5a4756e123a0c8727ba000e78ef86567.png";

    private void openSvgaActivity(View view){
        Intent svgaActivity = new Intent(activity, SVGAActivity.class);
        // The receiving activity has to read the same "url" key for the animation to reach it.
        svgaActivity.putExtra("url",svgaUrl);
        startActivity(svgaActivity);
    }

    private void openFaceBeauty(View view){
        startActivity(FaceBeautyActivity.class);
    }

    /**
     * Sets the singleton's owning activity, starting index and image list before show; position
     * indexes into list, which comes raw from the rich-text image click.
     */
    private void showPickerDialog(List list, int position) {
        PickerDialog pickerDialog = PickerDialog.Holder.INSTANCE;
        pickerDialog.setActivity(getActivity());
        pickerDialog.position = position;
        pickerDialog.setImages(list);
        pickerDialog.showCounter = false;
        pickerDialog.show();
    }

    /**
     * Shows the push client id in the input field
     * @param view
     */
    private void showPushCid(View view) {
        binding.contentInput.setText(Constants.PushCid);
    }

    private void requestOverlayPermission(View view) {
        ResultCallback3<String> resultCallback = new ResultCallback3<String>() {
            @Override
            public void onSuccess(@Nullable String result) {
                showToast(result);
            }

            @Override
            public void onFailed(@Nullable String error) {
                showToast("F:"+error);
            }
        };
        // Requests SYSTEM_ALERT_WINDOW; PermissionCallback wraps resultCallback, so success toasts
        // the result string and failure toasts it with an "F:" prefix.
        PermissionRequest sessionRequest = new PermissionRequest(activity);
        sessionRequest.addPermission("android.permission.SYSTEM_ALERT_WINDOW");
        sessionRequest.request(new PermissionCallback(activity, resultCallback));
    }

    // Checks app op 10021 through the hidden checkOpNoThrow method
    private boolean  isAllowed() {
        // Looks up checkOpNoThrow(int, int, String) by reflection and calls it with the op code,
        // this process's uid and the package name; the result is true only when it equals
        // MODE_ALLOWED. Any exception, from a missing method, blocked access or a failed cast, is
        // logged and yields false.
        AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class cls = appOpsManager.getClass();
            Class[] clsArr = new Class[3];
            clsArr[0] = Integer.TYPE;
            clsArr[1] = Integer.TYPE;
            clsArr[2] = String.class;
            Method method = cls.getMethod("checkOpNoThrow", clsArr);
            Object[]                objArr = new Object[3];
            objArr[0] = 10021;
            objArr[1] = Process.myUid();

            objArr[2] = activity.getPackageName();
            return   ((Integer) method.invoke(appOpsManager, objArr)) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Logger2.log("isAllowed","not support");
        }
        return false;
    }

    /**
     * Package-private flags that drive preferredNavigationBarColor; both start false.
     */
    boolean navTranslucentChecked;

    boolean navColorChecked;

    /**
     * The flags are always set to opposite values: from the initial false/false the first tap
     * gives translucent true, color false (TRANSPARENT), the second gives BLUE, and taps then
     * alternate. setNeedsNavigationBarAppearanceUpdate is called only after both flags are set.
     */
    private void toggleNavTranslucent(View view) {
        if (this.navTranslucentChecked) {
            this.navTranslucentChecked = false;
            this.navColorChecked = true;
        } else {
            this.navTranslucentChecked = true;
            this.navColorChecked = false;
        }
        this.setNeedsNavigationBarAppearanceUpdate();
    }

    @Override
    public int preferredNavigationBarColor() {
        // Both-true can only arise if the fields are set outside toggleNavTranslucent; it yields
        // blue with alpha 100 out of 255. Both-false, the initial state, falls through to the base
        // class color.
        if (this.navColorChecked && this.navTranslucentChecked) {
            return ColorUtils.setAlphaComponent(Color.BLUE, 100);
        } else if (this.navColorChecked) {
            return Color.BLUE;
        } else if (this.navTranslucentChecked) {
            return Color.TRANSPARENT;
        }
        return super.preferredNavigationBarColor();
    }

    private List<String> stringList;


    private void showRichText(View view) {
        RichTextDialog dialog = new RichTextDialog(activity, true);
        dialog.setMessage(ss);
        dialog.show();
    }

    /**
     * An HTML paragraph holding one img tag, shared by the inline rich-text label and the
     * RichTextDialog so both show the same content.
     */
    String ss = "<p><img src=\"https://cdn.example/20221027154235_27649.png\" title=\"20221027154235_27649.png\" alt=\"WechatIMG7718.png\"/></p>";

    /**
     * The builder is bound to the view, configured, then built into it; the click lambda receives
     * (position, list) and swaps them into showPickerDialog(list, position).
     */
    private void initFuWenBen(TextView textView, String content) {
        Pattern pattern = RichTextConfig.IMG_PATTERN;
        RichTextBuilder.Builder builder = new RichTextBuilder.Builder(content);
        builder.bindTo(textView);
        builder.onImageClick = (position, list) -> showPickerDialog(list, position);
        builder.maxLines = 3;
        builder.build(textView);
    }

    /**
     * Loads the avatar and fills the grid with five URLs mixing video and image entries; taps on a
     * URL containing "mp4" do nothing.
     */
    private void initImage() {
        ImageLoader.loadWithTransform(activity, "https://cdn.example/283d5a097bcd1f967a5c88073fdfd54d.png",binding.avatar);
        ArrayList<String> list = new ArrayList<>();
        list.add("https://cdn.example/636e15f4e294de33deae623861adcb5d.mp4");
        list.add("https://cdn.example/283d5a097bcd1f967a5c88073fdfd54d.png");
        list.add("https://cdn.example/636e15f4e294de33deae623861adcb5d.mp4");
        list.add("https://cdn.example/636e15f4e294de33deae623861adcb5d.mp4");
        list.add("https://cdn.example/283d5a097bcd1f967a5c88073fdfd54d.png");
        binding.imageGrid.setUrlList(list);
        binding.imageGrid.setListener(new TabDynamicGridLayout.OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int index, int number, String url, List<String> imageStringList, ImageView imageView) {
                Logger2.log("onItemPictureClick",number+"\t"+url);
                // The preview gets only non-video URLs, and its start index is looked up again in
                // that filtered list. Example: for [mp4, png, mp4, mp4, png] with both png entries
                // the same URL, tapping index 4 gives a filtered list of two and indexOf returns
                // 0, the first match.
                if (!url.contains("mp4")){
                    List<String> imageList = new ArrayList<>();
                    for (String urlImage:imageStringList
                            ) {
                        if (!urlImage.contains(".mp4")){
                            imageList.add(urlImage);
                        }
                    }
                    ImageLoader.showImagePreview(activity, imageList, imageList.indexOf(url),imageView);
                }
            }
        });
    }

    private void audioRecordTest() {
    }

    /**
     * Clears the singleton's shared items list and adds one MediaItem whose path and url are the
     * same sample URL, so anything a prior caller placed there is discarded.
     */
    private void sendSampleImage(View view) {
        PickerDialog pickerDialog = PickerDialog.Holder.INSTANCE;
        pickerDialog.setActivity(activity);
        ArrayList<MediaItem> mediaItems = pickerDialog.items;
        mediaItems.clear();
        MediaItem mediaItem = new MediaItem();
        mediaItem.path = "https://cdn.example/20221027154235_27649.png";
        mediaItem.url = "https://cdn.example/20221027154235_27649.png";
        mediaItems.add(mediaItem);
        pickerDialog.showCounter = false;
        pickerDialog.show();
    }


    private void startAnimation(View view) {
        // Index 2 of getCompoundDrawables is the end-side (right) drawable, and it must be an
        // AnimationDrawable for the cast. After 3000 ms it is stopped and reset to frame 0 so it
        // rests on its first frame; the local handler shadows the field.
        animationDrawable = (AnimationDrawable) binding.textOne.getCompoundDrawables()[2];
        animationDrawable.start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        },3000);
    }

    /**
     * Same as sendSampleImage but with a caller-given URL, used as both path and url of the single
     * item.
     */
    private void sendImageUrl(String url, View view) {
        PickerDialog pickerDialog = PickerDialog.Holder.INSTANCE;
        pickerDialog.setActivity(activity);
        ArrayList<MediaItem> mediaItems = pickerDialog.items;
        mediaItems.clear();
        MediaItem mediaItem = new MediaItem();
        mediaItem.path = url;
        mediaItem.url = url;
        mediaItems.add(mediaItem);
        pickerDialog.showCounter = false;
        pickerDialog.show();
    }

    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * A quarter of the display height in pixels, e.g. 2400 gives 600.
     */
    private int getWindowHeight() {
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels / 4;
    }

    private BaseAdapter adapter;

    /**
     * Builds nine strings "aadsads0" to "aadsads8". The dialog is created once and reused, so
     * later calls only show it again and the adapter keeps the list from the first call.
     */
    private void showBottomDialog(Context context) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            list.add("aadsads"+i);
        }

        if (bottomSheetDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottomsheet_list,null,false);
            MaxHeightRecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycleView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(new StringListAdapter(context,list));
            bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialog);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.getWindow().setDimAmount(0.5f); // Set translucency
            bottomSheetDialog.setContentView(view);
            // The behavior is taken from the content view's parent, which exists only after
            // setContentView, so this has to follow that call.
            bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        }
        bottomSheetDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs with the fully qualified class name as the tag, as does onResume.
        Logger2.log(getClass().getName(),"onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log(getClass().getName(),"onResume");
    }

    /**
     * Becomes true once a load returns a non-empty type; after that loadMoreMessages only toasts
     * and returns without querying.
     */
    boolean isLast = false;

    private void loadMoreMessages(View view){
        if (isLast){
            showToast("没有数据了");
            return;
        }
        // Queries C2C messages for peer id "98"; on success only the count is logged, and a
        // non-empty type marks the end of data.
        ChatIMUtil.findMessageC2C("98", new ResultCallback<List<ChatMultiItemEntity>>() {
            @Override
            public void onFail(String error) {
                Logger2.log("findMessageC2CF",error);
                isLast = false;
            }

            @Override
            public void onSucceed(List<ChatMultiItemEntity> data, String type) {
                if (!TextUtils.isEmpty(type)){
                    isLast = true;
                }
                Logger2.log("findMessageC2CS",data.size()+"");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCustomStyle(Style mStyle) {

    }

    /**
     * The layout is inflated without attaching it, then each required view is looked up in turn;
     * id always holds the view being looked up, so when a lookup returns null the exception below
     * names that view. Five of the twenty checked views (list, voice frame, press button, refresh
     * layout, audio label) must exist but are not stored in the binding.
     */
    @Override
    public EditPostBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.actvity_test,viewGroup,false);
        int id = R.id.btnTest;
        MaterialButton btnTest = BindingUtils.findChildViewById(R.id.btnTest, rootView);
        if (btnTest != null){
            id = R.id.edit_text;
            EditText contentInput = BindingUtils.findChildViewById(R.id.edit_text, rootView);
            if (contentInput != null){
                id = R.id.grid_pics;
                TabDynamicGridLayout imageGrid = BindingUtils.findChildViewById(R.id.grid_pics, rootView);
                if (imageGrid != null) {
                    id = R.id.img_test_2;
                    ShapeableImageView iconView = BindingUtils.findChildViewById(R.id.img_test_2, rootView);
                    if (iconView != null){
                        id = R.id.iv_test_2;
                        ImageView avatar = BindingUtils.findChildViewById(R.id.iv_test_2, rootView);
                        if (avatar != null){
                            id = R.id.list_test;
                            RecyclerView recordRv = BindingUtils.findChildViewById(R.id.list_test, rootView);
                            if (recordRv != null){
                                id = R.id.ll_press_voice;
                                FrameLayout pressPrv = BindingUtils.findChildViewById(R.id.ll_press_voice, rootView);
                                if (pressPrv != null) {
                                    id = R.id.picker_view;
                                    MultipleImagePickerView picker = BindingUtils.findChildViewById(R.id.picker_view, rootView);
                                    if (picker != null){
                                        id = R.id.press_voice;
                                        PressedView pressBtn = BindingUtils.findChildViewById(R.id.press_voice, rootView);
                                        if (pressBtn != null) {
                                            id = R.id.svga_img;
                                            SVGAImageView svgaView = BindingUtils.findChildViewById(R.id.svga_img, rootView);
                                            if (svgaView != null){
                                                id = R.id.swip_test;
                                                SmartRefreshLayout mSwipeRefreshLayout = BindingUtils.findChildViewById(R.id.swip_test, rootView);
                                                if (mSwipeRefreshLayout != null) {
                                                    id = R.id.tvAudioRecord;
                                                    MaterialTextView tvAudioRecord = BindingUtils.findChildViewById(R.id.tvAudioRecord, rootView);
                                                    if (tvAudioRecord != null) {
                                                        id = R.id.tv_brvah;
                                                        TextView publishButton = BindingUtils.findChildViewById(R.id.tv_brvah, rootView);
                                                        if (publishButton != null) {
                                                            id = R.id.tv_phone;
                                                            TextView cancelButton = BindingUtils.findChildViewById(R.id.tv_phone, rootView);
                                                            if (cancelButton != null) {
                                                                id = R.id.tv_phone_2;
                                                                MaterialButton labelThree = BindingUtils.findChildViewById(R.id.tv_phone_2, rootView);
                                                                if (labelThree != null) {
                                                                    id = R.id.tv_test;
                                                                    TextView tv_test = BindingUtils.findChildViewById(R.id.tv_test, rootView);
                                                                    if (tv_test != null) {
                                                                        id = R.id.tvText;
                                                                        MaterialTextView labelOne = BindingUtils.findChildViewById(R.id.tvText, rootView);
                                                                        if (labelOne != null) {
                                                                            id = R.id.tvTextVideo;
                                                                            MaterialTextView labelTwo = BindingUtils.findChildViewById(R.id.tvTextVideo, rootView);
                                                                            if (labelTwo != null) {
                                                                                id = R.id.tvTextVoice;
                                                                                MaterialTextView labelFour = BindingUtils.findChildViewById(R.id.tvTextVoice, rootView);
                                                                                if (labelFour != null) {
                                                                                    id = R.id.tv_voice;
                                                                                    TextView textOne = BindingUtils.findChildViewById(R.id.tv_voice, rootView);
                                                                                    if (textOne != null) {
                                                                                        // The root must be a RelativeLayout for this cast;
                                                                                        // several layout ids are stored under different
                                                                                        // field names, e.g. tv_brvah becomes publishButton
                                                                                        // and tv_phone becomes cancelButton.
                                                                                        return new EditPostBinding((RelativeLayout) rootView, btnTest, contentInput, imageGrid, iconView, avatar, picker,svgaView , publishButton, cancelButton, labelThree, tv_test, labelOne, labelTwo, labelFour, textOne);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }


        }

        // Turns the id of the first missing view into its full resource name for the message, e.g.
        // a missing picker_view is reported by that name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    /**
     * Returns the empty extras instance instead of the base class's values, so view models made
     * with the default factory get no creation extras from this fragment.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    private boolean isRecording = false;


    /** The push id button, for the shared click listener. */
    public static void forwardShowPushCid(TestFragment fragment, View view) {
        fragment.showPushCid(view);
    }
}
