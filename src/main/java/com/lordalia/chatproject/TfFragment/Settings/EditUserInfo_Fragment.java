/*
 * Lets the user edit the profile of the current user held by ChatApp. initData copies that user
 * into the JSON map formData, and initUI draws every field from the map. Each picker, dialog or
 * text watcher then writes one key back and, for the pickers, redraws, until saveData posts the
 * whole map to api/user_info/setUserInfo. Photos are kept apart in the photos list: it is loaded
 * from api/user_info/getUserImg and then changed in place by the upload, replace and delete calls,
 * so initPhotoUI can redraw without reloading. The avatar and the voice greeting each have their
 * own upload-then-post path outside formData, and voice playback shares mediaPlayer, timer,
 * is_play and currentPosition between the play, stop, completion and destroy paths. initData must
 * run before initUI or any picker, because they read formData and userInfo, and initView must run
 * before selectCity.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.donkingliang.labels.LabelsView;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.DialogFragment.MultipleDialogFragment;
import com.lordalia.chatproject.TfFragment.DialogFragment.RecordDialogFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MemberImageBean;
import com.lordalia.chatproject.entity.SettingsBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomListDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.net.ChatApi;
import app.net.ResultCallback;

import app.callbacks.CallbackDispatcher;
import app.helper.ImageLoader;
import com.lordalia.chatproject.view.OnItemClickListener;

import ui.binding.EditUserInfoBinding;

import app.picture.GlideImageEngine;

import app.helper.AppUtils;
import app.helper.DateFormatUtils;
import app.helper.DialogHelper;
import app.helper.UserHelper;

import LogUtils.Logger2;

import app.picker.listener.DatePickerListener;
import app.picker.listener.OptionsSelectListener;

import upload.FileUploadCallback;

import EventReporter.ToastUtils;

import viewutil.BindingUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose view binding is built by hand in onCreateViewBinding and whose initView, initData
 * and initEvent overrides set up the picker, the form state and the listeners.
 */
public class EditUserInfo_Fragment extends LazyLoadViewBindingFragment<EditUserInfoBinding> {
    /**
     * User object taken from ChatApp in initData; initUI reads the avatar and voice fields from
     * it, and setAccost writes the new voice values into it.
     */
    UserInfoUserInfoBean userInfo;
    private int voice_status;
    /**
     * Duration of the current voice greeting, handed to the record dialog so it can show the
     * existing recording; refreshed by setAccost after a successful save.
     */
    String voice_time;
    /**
     * True while the stop icon should be shown; initMediaUI reads it to choose between the play
     * and stop icons.
     */
    private boolean is_play = false;
    /**
     * City wheel picker; initView must call init on it before selectCity configures and shows it.
     */
    CityPickerView mPicker = new CityPickerView();
    /**
     * Editable profile form keyed by the server's field names. saveData sends it unchanged as the
     * request body, so any key put here is posted.
     */
    private JSONObject formData;
    /**
     * Progress poller created by playVoice; the completion listener, pause and onDestroy cancel it
     * and set it back to null.
     */
    private Timer timer;
    /**
     * Player for the voice greeting, created anew on each play and set to null when playback
     * stops, completes or the fragment is destroyed.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Playback progress as a percentage from 0 to 100, written by the timer task and drawn into
     * progressBar by initMediaUI.
     */
    private int currentPosition;
    /**
     * Location of the voice greeting, either a remote URL or an empty string; playVoice calls
     * equals on it, so it must be non-null by then.
     */
    String voice;
    private String headimg;
    private int wx_status;
    /**
     * Comma-separated occupation choices from the settings reply. Until that reply arrives it is
     * empty, and splitting an empty string gives a single empty option.
     */
    private String zhiye = "";
    /**
     * Choices for the preferred-partner labels, filled from the settings reply according to the
     * user's sex; it stays empty if that request fails.
     */
    private String[] oppositeArr = new String[]{};
    /**
     * The user's photos in display order. It stays null until getUserImg succeeds, and a list
     * index here is also the index of the matching view in photoBox.
     */
    List<MemberImageBean> photos;
    /**
     * Syncs the play and stop icons and the progress bar with is_play and currentPosition. The
     * timer task in playVoice also calls it, from the Timer's background thread.
     */
    private void initMediaUI() {
        if (is_play) {
            binding.imgPlay.setVisibility(View.GONE);
            binding.imgStop.setVisibility(View.VISIBLE);
        } else {
            binding.imgPlay.setVisibility(View.VISIBLE);
            binding.imgStop.setVisibility(View.GONE);
        }
        binding.progressBar.setProgress(currentPosition);
    }
    /**
     * Loads the photo list, showing the loading dialog while the request runs. On failure only the
     * dialog is hidden, so photos stays null and initPhotoUI draws nothing.
     */
    private void initPhoto(){
        showDialog();
        ChatApi api = ChatApi.getInstance(getContext());
        // The request carries no fields; the empty object is still sent as the body.
        JSONObject params = new JSONObject();
        ResultCallback<BasicResponse<List<MemberImageBean>>> resultCallback = new ResultCallback<BasicResponse<List<MemberImageBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<MemberImageBean>> basicResponse, String code) {
                hiddenDialog();
                // Replaces the list wholesale, so any local edits made before this reply returns
                // are lost.
                photos=basicResponse.getData();
                initPhotoUI();
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
            }
        };
        api.httpUtils.postRequestASync("api/user_info/getUserImg", params, resultCallback);
    }
    /**
     * Rebuilds the photo strip from photos: one image view per photo, with tap to preview and long
     * press to open the re-upload or delete menu.
     */
    void initPhotoUI(){
        // The menu labels must match the strings compared in onPhotoMenuSelect exactly, or a
        // choice does nothing.
        List<String> options = new ArrayList<>();
        options.add("重新上传");
        options.add("删除");
        // Before the first load there is nothing to draw, so the strip keeps whatever views it
        // already has.
        if (photos==null) return;
        // Clearing first keeps repeated calls after an add, replace or delete from stacking
        // duplicate views.
        binding.photoBox.removeAllViews();
        // The full-size URLs follow the order of photos, so the index passed to the preview opens
        // the photo that was tapped.
        List<String> imageList=new ArrayList<>();
        for (MemberImageBean photo : photos) {
            imageList.add(photo.getImg());
        }
        for (int i = 0; i < photos.size(); i++) {
            MemberImageBean photo=photos.get(i);
            ImageView imageView = new ImageView(getContext());
            
            // Each thumbnail is 80 by 120 dp with a 7 dp gap after it; the sizes go through
            // UserHelper.dpToPx because layout params take pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UserHelper.dpToPx(getContext(), 80),
                    UserHelper.dpToPx(getContext(), 120));
            params.setMarginEnd(UserHelper.dpToPx(getContext(), 7));
            imageView.setLayoutParams(params);
            // The thumbnail URL gets a query suffix asking for the 80 dp width, quality 50 and
            // jpg. Because the suffix starts with '?', it only forms a valid query when the stored
            // URL has none of its own.
            RequestBuilder<Drawable> requestOptions = Glide.with(binding.photoBox)
                    .load(photo.getImg()+"?imageView2/2/w/" + UserHelper.dpToPx(getContext(), 80) + "/q/50/format/jpg")
                    .transform(new CenterCrop(), new RoundedCorners(UserHelper.dpToPx(getContext(), 5)));

            requestOptions.into(imageView);
            binding.photoBox.addView(imageView);
            // The lambdas need an effectively final copy of the loop index; it is the photo's
            // position in photos.
            final int finalI = i;
            imageView.setOnClickListener(v -> previewPhoto(imageList, finalI, imageView, v));
            imageView.setOnLongClickListener(v -> showPhotoMenu(options, finalI, v));
        }

    }

    /**
     * Opens the full-screen preview at index i, using the tapped view as the anchor; the clicked
     * view v is not used.
     */
    private void previewPhoto(List list, int i, ImageView view, View v) {
        ImageLoader.showImagePreview(getContext(), list, i, view);
    }

    /**
     * Handles a choice from the photo menu. "重新上传" reopens the gallery to replace the photo at
     * finalI, and "删除" asks for confirmation before deleting it. Any other string is ignored.
     */
    private void onPhotoMenuSelect(int finalI, String s) {
        if ("重新上传".equals(s)) {
            addImg(finalI);
        } else if ("删除".equals(s)) {
            UserHelper.showCancelDialog(getContext(), "提示", "是否删除？", new UserHelper.ConfirmListener() {
                @Override
                public void confirm() {
                    delImg(finalI);
                }
            });
        }
    }

    /**
     * Shows the bottom menu for the photo at index i, wiring its item clicks to onPhotoMenuSelect.
     * The two blocks before getInstance together always leave DialogHelper.instance null, whatever
     * it held before.
     */
    private boolean showPhotoMenu(List list, int i, View view) {
        // 先清除旧的底部菜单实例，再重新获取
        synchronized (DialogHelper.class) {
            if (DialogHelper.instance == null) {
                DialogHelper.instance = new DialogHelper();
            }
        }
        if (DialogHelper.instance != null) {
            DialogHelper.instance = null;
        }
        DialogHelper helper = DialogHelper.getInstance();
        OnItemClickListener<String> listener = s -> onPhotoMenuSelect(i, s);
        // The list dialog is only built when the helper returned has none, with list as its items
        // and the listener wrapped in a CallbackDispatcher.
        if (helper.listDialog == null) {
            (helper.listDialog = new CustomBottomListDialog(helper.activity, list))
                    .setOnItemClickListener(new CallbackDispatcher(10, listener));
        }
        helper.listDialog.show();
        // Returning true consumes the long press.
        return true;
    }

    /**
     * Draws every profile field from formData, plus the avatar and voice row from userInfo, then
     * redraws the photos. Pickers call it after each change, so it must be cheap to repeat and
     * needs formData and userInfo set.
     */
    void initUI() {
        if (userInfo.getHeadimg() != null) {
            // The corner radius of 500 is far larger than the requested 141-pixel width. Android
            // clamps such radii to half the image's size, so the avatar comes out round.
            RequestBuilder<Drawable> requestOptions = Glide.with(binding.rootView)
                    .load(userInfo.getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg")
                    .transform(new CenterCrop(), new RoundedCorners(500));

            requestOptions.into(binding.headImg);
        }
        // Setting the text fires the nickname TextWatcher, which writes the same text back into
        // formData.
        binding.nickname.setText(formData.optString("nickname"));
        // The voice check reads userInfo, not the voice field. A non-empty voice shows "重录" and a
        // duration such as "15s"; an empty one shows "录制" and hides the player row.
        if (!userInfo.getMember_info().getVoice().equals("")) {
            binding.rerecord.setText("重录");
            binding.voiceTime.setText(String.format("%ss", userInfo.getMember_info().getVoice_time()));
            binding.voiceBox.setVisibility(View.VISIBLE);
        } else {
            binding.rerecord.setText("录制");
            binding.voiceBox.setVisibility(View.GONE);
        }
        // Joins the three date keys, for example "1995", "03" and "07" into "1995-03-07". If the
        // keys are missing, optString gives empty strings and the line reads "--".
        binding.birthday.setText(String.format("%s-%s-%s", formData.optString("year"), formData.optString("month"),
                formData.optString("day")));
        // optInt also parses numeric strings, so the picker's stored "170" shows "170cm". Zero, a
        // missing key or a non-number falls back to the "点击设置" placeholder.
        if (formData.optInt("height") != 0) {
            binding.height.setText(String.format("%scm", formData.optInt("height")));
        } else {
            binding.height.setText("点击设置");
        }
        if (formData.optInt("weight") != 0) {
            binding.weight.setText(String.format("%skg", formData.optInt("weight")));
        } else {
            binding.weight.setText("点击设置");
        }

        // Only city is shown on the address line; province and area are kept in formData but not
        // drawn.
        if (!formData.optString("city").equals("")) {
            binding.address.setText(formData.optString("city"));
        } else {
            binding.address.setText("点击设置");
        }
        if (!formData.optString("education").equals("")) {
            binding.education.setText(formData.optString("education"));
        } else {
            binding.education.setText("点击设置");
        }
        if (!formData.optString("occupation").equals("")) {
            binding.occupation.setText(formData.optString("occupation"));
        } else {
            binding.occupation.setText("点击设置");
        }
        if (!formData.optString("income").equals("")) {
            binding.income.setText(formData.optString("income"));
        } else {
            binding.income.setText("点击设置");
        }
        if (!formData.optString("emotion").equals("")) {
            binding.emotion.setText(formData.optString("emotion"));
        } else {
            binding.emotion.setText("点击设置");
        }
        if (!formData.optString("residentia").equals("")) {
            binding.residentia.setText(formData.optString("residentia"));
        } else {
            binding.residentia.setText("点击设置");
        }
        // The cohabitation selector stores 1 or 2. A stored 1 shows "介意", and any other non-empty
        // value, such as 2, shows "不介意".
        if (!formData.optString("cohabitation").equals("")) {
            binding.cohabitation.setText(formData.optString("cohabitation").equals("1") ? "介意" : "不介意");
        } else {
            binding.cohabitation.setText("点击设置");
        }

        // Setting the text fires the autograph TextWatcher, which writes the same value back into
        // formData.
        if (!formData.optString("autograph").equals("")) {
            binding.autograph.setText(formData.optString("autograph"));
        } else {
            binding.autograph.setText("");
        }
        // The preference is one comma-joined string: "a,b" becomes two labels, and the text
        // provider returns each label unchanged.
        if(!formData.optString("opposite").equals("")){
            List<String> oppositeList = new ArrayList<>(Arrays.asList(formData.optString("opposite").split(",")));
            binding.sexlikeLabels.setLabels(oppositeList, (label, position, data) -> data);
            binding.sexlikeLabels.setVisibility(View.VISIBLE);
        }else{
            binding.sexlikeLabels.setVisibility(View.GONE);
        }
        initPhotoUI();
    }

    /**
     * Opens the recorder preloaded with the current greeting and its duration; a saved recording
     * goes to SaveFile, which uploads it if needed and then posts it.
     */
    private void showRecordDialog(View view) {
        RecordDialogFragment fragment = new RecordDialogFragment(voice, voice_time);
        fragment.show(getChildFragmentManager(), "voice_sign");
        fragment.setOnSaveListener((path, time) -> SaveFile(path, time));
    }

    /**
     * Offers heights from 100 to 260 inclusive as strings. A stored 170 becomes "170" through
     * optString and matches index 70, so the wheel opens there.
     */
    private void showHeightSelector(View view) {
        List<String> heightList = new ArrayList<String>();
        for (int i = 100; i < 261; i++) {
            heightList.add(String.valueOf(i));
        }
        initSelect("height", heightList);
    }

    /**
     * Offers weights from 30 to 120 inclusive, 91 entries. The chosen value is stored as a string
     * such as "65", which initUI parses back with optInt.
     */
    private void showWeightSelector(View view) {
        List<String> weightList = new ArrayList<String>();
        for (int i = 30; i < 121; i++) {
            weightList.add(String.valueOf(i));
        }
        initSelect("weight", weightList);
    }

    /**
     * The label itself is stored as the education value, so the wheel preselects it only if the
     * stored text matches one of these exactly.
     */
    private void showEducationSelector(View view) {
        initSelect("education", Arrays.asList("初中", "中专",
                "高中", "大专", "本科", "双学士", "硕士", "博士"));
    }

    /**
     * Income is stored as the chosen range label; an unmatched stored value makes the wheel open
     * on the first entry.
     */
    private void showIncomeSelector(View view) {
        initSelect("income", Arrays.asList("5千以下", "5千-1万", "1万-3万",
                "3万-5万", "5万-10万", "10万-20万", "20万-30万", "30万-50万", "50万-100万", "100万以上"));
    }

    /**
     * Stores the chosen relationship label as is under emotion.
     */
    private void showEmotionSelector(View view) {
        initSelect("emotion", Arrays.asList("单身", "恋爱中", "离异",
                "丧偶", "已婚", "保密"));
    }

    /**
     * Stores the chosen living-arrangement label as is under residentia.
     */
    private void showResidentiaSelector(View view) {
        initSelect("residentia", Arrays.asList("跟家人住", "自己住", "跟朋友合租"));
    }

    /**
     * Cohabitation is stored as a 1-based number rather than as text. A stored 2 opens the wheel
     * at index 1 ("不介意"), an unset 0 opens at index 0, and choosing index 0 stores 1.
     */
    private void showCohabitationSelector(View view) {
        initSelect(Arrays.asList("介意", "不介意"), formData.optInt("cohabitation") != 0 ? formData.optInt("cohabitation") - 1 : 0, new OptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                try {
                    formData.put("cohabitation", options1 + 1);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                initUI();
            }
        });
    }

    /**
     * Builds the occupation wheel from the server's comma list; a null list gives an empty wheel.
     * The local variable shadows the field of the same name.
     */
    private void showOccupationSelector(View view) {
        List<String> occupationList = new ArrayList<String>();
        String zhiye = this.zhiye;
        initSelect("occupation", zhiye != null ? Arrays.asList(zhiye.split(",")) : occupationList);
    }

    /**
     * Overload for callers that handle the selection themselves instead of storing the label text
     * under a key.
     */
    private void initSelect(List<String> options, int defaultIndex, OptionsSelectListener listener) {
        UserHelper.showOptionsPicker(getActivity(), binding.rootLayout, options, defaultIndex, listener);
    }

    /**
     * Shows a wheel over options and stores the picked label under key. The wheel opens on the
     * current value's index, or on 0 when the current value is not in the list.
     */
    private void initSelect(String key, List<String> options) {
        String currentValue = formData.optString(key);
        int defaultIndex = options.contains(currentValue) ? options.indexOf(currentValue) : 0;
        UserHelper.showOptionsPicker(getActivity(), binding.rootLayout, options, defaultIndex,
                (options1, option2, options3, v) -> onOptionSelected(options, key, options1, option2, options3, v));
    }

    /**
     * Writes the picked label into formData and redraws. If put throws, the form and the screen
     * stay unchanged.
     */
    private void onOptionSelected(List options, String key, int options1, int option2, int options3, View v) {
        String value = (String) options.get(options1);
        try {
            formData.put(key, value);
            initUI();
        } catch (JSONException e) {
        }
    }



    /**
     * Opens a multi-select dialog for the "opposite" preference, with oppositeArr as the choices
     * and the current comma-split values as the preselection. Confirmed positions are mapped back
     * to label text and stored as one joined string.
     */
    public void setResidentia() {
        // Before the settings reply arrives, oppositeArr is empty, so the dialog opens with no
        // choices.
        ArrayList<String> labelList = new ArrayList<>(Arrays.asList(oppositeArr));  // 输入的标签数据
        ArrayList<String> residentialList = new ArrayList<>();

        // 处理 formData 中的 "opposite" 字段
        String[] parts = formData.optString("opposite").split(",");
        for (String s : parts) {
            residentialList.add(s);  // 将部分添加到 residentialList
        }

        // 创建对话框并设置回调
        MultipleDialogFragment dialog = new MultipleDialogFragment("喜欢的异性", labelList, residentialList);
        dialog.show(getChildFragmentManager(), "multipleDialog");

        dialog.setonConfirmListener(new MultipleDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(List<Integer> positions) {
                ArrayList<String> selectedText = new ArrayList<>();

                // 根据选中的 position 获取对应的字符串
                for (int position : positions) {
                    // Positions outside the label list are skipped rather than throwing, so only
                    // valid choices are saved.
                    if (position >= 0 && position < labelList.size()) {
                        selectedText.add(labelList.get(position));  // 在这里将字符串添加到 selectedText
                    }
                }

                // 更新表单数据
                try {
                    // initUI later splits this joined value on commas to draw the labels.
                    formData.put("opposite", AppUtils.joinStrings(selectedText));
                    initUI();
                } catch (JSONException e) {
                }
            }
        });
    }


    /**
     * Prepares the city picker with the activity; selectCity depends on this having run first.
     */
    @Override
    public void initView(View view) {
        mPicker.init(getActivity());
    }

    /**
     * Stops and releases any playing greeting so the player does not outlive the fragment. The
     * timer is cancelled in the same branch, since playVoice creates it alongside the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
    /**
     * Picks one gallery image and uploads it. A null id adds it as a new photo, while an Integer
     * id is a position in photos whose server id is sent so that photo is replaced. The list is
     * then patched locally and redrawn, without a reload.
     */
    private void addImg(Object id){

        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result, such as leaving the gallery without choosing,
                        // does nothing.
                        if (result != null && result.size() > 0) {
                            showDialog();
                            ChatApi api = ChatApi.getInstance(getContext());
                            api.uploadFile(getContext(), result.get(0).getRealPath(), new FileUploadCallback() {
                                @Override
                                public void onUploadSuccess(String url) {
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("img",url);
                                        if(id!=null) {
                                            // id is a list position, not a server id; photos.get
                                            // turns it into the record's server id, so photos must
                                            // be loaded by then.
                                            params.put("id", photos.get((Integer) id).getId());
                                        }
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                    ChatApi api = ChatApi.getInstance(activity);
                                    ResultCallback<BasicResponse<JSONObject>> resultCallback = new ResultCallback<BasicResponse<JSONObject>>() {
                                        @Override
                                        public void onSucceed(BasicResponse<JSONObject> basicResponse, String code) {
                                            hiddenDialog();
                                            // Shows the server's message, or "上传成功" when that
                                            // message is an empty string.
                                            ToastUtils.show(!basicResponse.getMsg().equals("") ? basicResponse.getMsg() :"上传成功");
                                            MemberImageBean imageBean=new MemberImageBean();
                                            // Builds the local record from the reply's new id and
                                            // the uploaded URL; the creation time is the current
                                            // milliseconds divided by 1000, giving whole seconds.
                                            imageBean.setId(basicResponse.getData().optInt("id"));
                                            imageBean.setImg(url);
                                            imageBean.setCreate_time(System.currentTimeMillis()/1000);
                                            imageBean.setStatus(2);
                                            imageBean.setUid(ChatApp.getApp().getUser_2().getId());
                                            if(id!=null) {
                                                // A replacement keeps the photo in its slot, while a
                                                // new photo is appended at the end of the strip.
                                                photos.set((Integer)id,imageBean);
                                            }else {
                                                photos.add(imageBean);
                                            }
                                            initPhotoUI();

                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            hiddenDialog();
                                            ToastUtils.show(msg);
                                        }
                                    };
                                    api.httpUtils.postRequestASync("api/user_info/setUserImg", params, resultCallback);
                                }

                                @Override
                                public void onUploadFail() {
                                    hiddenDialog();
                                    ToastUtils.show("上传失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        Logger2.debug("tfgg", "onCancel");
                    }
                });
    }
    /**
     * Deletes the photo at position index by sending its server id. On success it removes the same
     * position locally and redraws. The index is fixed when the menu opens.
     */
    private void delImg(int index){
        ToastUtils.show(String.valueOf(index));
        JSONObject params = new JSONObject();
        try {
            params.put("id",photos.get(index).getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showDialog();
        ChatApi api = ChatApi.getInstance(activity);
        ResultCallback<BasicResponse<JSONObject>> resultCallback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> basicResponse, String code) {
                hiddenDialog();
                ToastUtils.show(basicResponse.getMsg());
                // remove with an int argument removes by position, not by value.
                photos.remove(index);
                initPhotoUI();
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
                ToastUtils.show(msg);
            }
        };
        api.httpUtils.postRequestASync("api/user_info/delUserImg", params, resultCallback);
    }
    /**
     * Changes the avatar: it picks an image, uploads it, posts the returned URL to
     * api/user_info/setHeadimg, stores it on the app's user object, posts event 40001 and redraws.
     */
    private void chooseImage() {

        UserHelper.openImagePicker(getContext(), 100, true, new UserHelper.SuccessListener() {
            @Override
            public void success(String url) {
                showDialog();
                ChatApi api = ChatApi.getInstance(getContext());
                api.uploadFile(getContext(), url, new FileUploadCallback() {
                    @Override
                    public void onUploadSuccess(String akurl) {
                        ChatApi api = ChatApi.getInstance(activity);
                        ResultCallback<BasicResponse<JSONObject>> resultCallback = new ResultCallback<BasicResponse<JSONObject>>() {
                            @Override
                            public void onSucceed(BasicResponse<JSONObject> basicResponse, String code) {
                                hiddenDialog();
                                // The tip dialog shows the code string passed to onSucceed, and
                                // its close callback does nothing.
                                UserHelper.showTipDialog(getContext(), code, z -> {
                                });
                                ChatApp.getApp().getUser_2().setHeadimg(akurl);
                                ToastUtils.postEvent(40001);
                                // initUI draws the avatar from userInfo, which initData took from
                                // the same getUser_2 call used on the previous line.
                                initUI();
                            }

                            @Override
                            public void onFail(String msg) {
                                hiddenDialog();
                                ToastUtils.show(msg);
                            }
                        };
                        JSONObject params = new JSONObject();
                        try {
                            params.put("headimg", akurl);
                        } catch (JSONException e) {
                        }
                        api.httpUtils.postRequestASync("api/user_info/setHeadimg", params, resultCallback);
                    }

                    @Override
                    public void onUploadFail() {
                        hiddenDialog();
                        ToastUtils.show("上传失败");
                    }
                });
            }
        });


    }
    /**
     * Posts the whole formData as the profile update. On success it shows the tip and asks
     * UserHelper to refresh the user; on failure it shows the server message in a notice dialog.
     */
    private void saveData() {
        showDialog();
        Logger2.debug("saveData", formData.toString());
        ChatApi api = ChatApi.getInstance(getContext());
        ResultCallback<BasicResponse<JSONObject>> resultCallback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> basicResponse, String code) {
                hiddenDialog();
                UserHelper.showTipDialog(getContext(), code, z -> {
                });
                UserHelper.refreshUserInfo(getActivity());
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
                UserHelper.showNoticeDialog(getContext(), msg);
            }
        };
        api.httpUtils.postRequestASync("api/user_info/setUserInfo", formData, resultCallback);

    }


    /**
     * Starts playing the greeting. It prepares the player synchronously and starts a 50 ms poller
     * that turns position into a percentage, and on completion it releases everything and resets
     * the icons.
     */
    private void playVoice() {
        Logger2.debug("tfgg", "播放录音");
        mediaPlayer = new MediaPlayer();
        if (!voice.equals("")) {
            try {
                mediaPlayer.setDataSource(voice);
                mediaPlayer.prepare();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start(); // 音频准备完成后开始播放
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        is_play = false;
                        mediaPlayer.release(); // 释放 MediaPlayer 资源
                        EditUserInfo_Fragment.this.mediaPlayer = null; // 设置 MediaPlayer 为 null，以便下次使用时重新创建
                        currentPosition = 0;
                        timer.cancel(); // 取消定时器
                        timer = null; // 设置定时器为 null
                        initMediaUI(); // 初始化 UI
                    }
                });

                // 启动定时器
                timer = new Timer(); // 创建新的定时器
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) { // 确保 MediaPlayer 不为 null
                            try {
                                // The poller divides as doubles before scaling, then adds 5 and
                                // caps at 100. At 3000 ms of a 12000 ms clip, 25 becomes 30; near
                                // the end 97 becomes 100.
                                currentPosition = (int) ((double) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100);
                                int anInt = currentPosition + 5;
                                currentPosition = Math.min(anInt, 100);

                                Logger2.debug("tfgg", String.valueOf(currentPosition));
                                initMediaUI(); // 更新 UI
                            } catch (Exception e) {
                                // 处理可能的异常
                                Logger2.error("error", String.valueOf(e));
                            }
                        }
                    }
                }, 0, 50); // 每 50 毫秒更新一次

            } catch (IOException e) {
                // If the source cannot be set or prepared, the method returns before is_play
                // changes, so the play icon stays shown.
                return;
            }
        }
        is_play = true;
        initMediaUI();
    }

    /**
     * Stops playback by releasing the player, so the next play starts from the beginning. A null
     * player or timer throws inside the try, which is ignored, and the state and icons are still
     * reset.
     */
    private void pause() {
        try {
            mediaPlayer.pause();
            mediaPlayer.release();
            timer.cancel();
            timer = null;
        } catch (Exception ignored) {
        }
        currentPosition = 0;
        mediaPlayer = null;
        is_play = false;
        initMediaUI();

    }

    /**
     * Saves a recorded greeting. A path containing "http" is taken as already on the server and
     * posted directly, while any other path is uploaded first and the returned URL is posted.
     */
    private void SaveFile(String path, int time) {
        if (path.contains("http")) {
            setAccost(path, time);
        } else {
            showDialog();
            ChatApi api = ChatApi.getInstance(getContext());
            api.uploadFile(getContext(), path, new FileUploadCallback() {
                @Override
                public void onUploadSuccess(String url) {
                    hiddenDialog();
                    setAccost(url, time);
                }

                @Override
                public void onUploadFail() {
                    hiddenDialog();
                    UserHelper.showNoticeDialog(getContext(), "上传失败");
                }
            });
        }
    }

    /**
     * Opens the date picker at the current birthday and stores the pick as zero-padded strings: 7
     * March of 1995 becomes "1995", "03" and "07".
     */
    private void showBirthdayPicker(View view) {
        UserHelper.showDatePicker(getActivity(),binding.rootLayout,String.format("%s-%s-%s", formData.optString("year"), formData.optString("month"),
                formData.optString("day")), new DatePickerListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String  year=DateFormatUtils.format(date, "yyyy");
                String  month=DateFormatUtils.format(date, "MM");
                String  day=DateFormatUtils.format(date, "dd");
                try {
                    formData.put("year",year);
                    formData.put("month",month);
                    formData.put("day",day);
                    initUI();
                } catch (JSONException e) {
                }
            }
        });
    }



    /**
     * Opens a three-wheel province, city and district picker preset to the stored values, with
     * seven visible rows and no wrap-around, and writes the pick into province, city and area.
     */
    private void selectCity() {
        CityConfig cityConfig = new CityConfig.Builder()
                .province(formData.optString("province"))
                .city(formData.optString("city"))
                .district(formData.optString("area"))
                .setShowGAT(true)
                .visibleItemsCount(7)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                try {
                    formData.put("province", province.getName());
                    // When the city wheel shows "市辖区", the province name is stored as the city
                    // instead, so the address line shows a real place name.
                    formData.put("city", "市辖区".equals(city.getName()) ? province.getName() : city.getName());
                    formData.put("area", district.getName());
                    initUI();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Posts the greeting's URL and duration, with the duration sent as its toString text, for
     * example "15". On success it copies both values into the app's user, userInfo and this
     * fragment's fields, so the record dialog and initUI see the new greeting.
     */
    private void setAccost(String voice, Object voice_time) {
        JSONObject params = new JSONObject();
        try {
            params.put("voice", voice);
            params.put("voice_time", voice_time.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showDialog();
        ChatApi api = ChatApi.getInstance(getContext());
        ResultCallback<BasicResponse<JSONObject>> resultCallback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> basicResponse, String code) {
                hiddenDialog();
                UserHelper.showTipDialog(getContext(), code, z -> {
                });
                // The refresh is requested, and the local copies are also set directly, so the
                // redraw below does not wait for it.
                UserHelper.refreshUserInfo(getActivity());
                ChatApp.getApp().getUser_2().getMember_info().setVoice(voice);
                ChatApp.getApp().getUser_2().getMember_info().setVoice_time(voice_time.toString());
                userInfo.getMember_info().setVoice(voice);
                userInfo.getMember_info().setVoice_time(voice_time.toString());
                EditUserInfo_Fragment.this.voice = voice;
                EditUserInfo_Fragment.this.voice_time = voice_time.toString();
                initUI();
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
                UserHelper.showNoticeDialog(getContext(), msg);
            }
        };
        api.httpUtils.postRequestASync("api/user_info/setVoice", params, resultCallback);
    }


    /**
     * Starts the photo load, copies the user's profile fields into a fresh formData and draws
     * them. It then fetches the settings that feed the occupation and preference pickers, which
     * work with empty choices until that reply arrives.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        // The photo request is asynchronous, so initUI below usually runs while photos is still
        // null and draws no photos.
        initPhoto();
        userInfo = ChatApp.getApp().getUser_2();
        voice = userInfo.getMember_info().getVoice();
        voice_time = userInfo.getMember_info().getVoice_time();
        voice_status = userInfo.getMember_info().getVoice_status();
        headimg = userInfo.getHeadimg();
        wx_status = userInfo.getWx_status();
        Logger2.debug("userinfo", userInfo.toString());
        try {
            // A fresh map means edits left over from an earlier run are dropped; if a put throws,
            // the map holds only the keys set before it.
            formData = new JSONObject();
            formData.put("nickname", userInfo.getNickname());
            formData.put("wx", userInfo.getWx_account());
            formData.put("year", userInfo.getYear());
            formData.put("month", userInfo.getMonth());
            formData.put("day", userInfo.getDay());
            formData.put("height", userInfo.getMember_info().getHeight());
            formData.put("weight", userInfo.getMember_info().getWeight());
            formData.put("province", userInfo.getProvince());
            formData.put("city", userInfo.getCity());
            formData.put("area", userInfo.getArea());
            formData.put("education", userInfo.getMember_info().getEducation());
            formData.put("occupation", userInfo.getMember_info().getOccupation());
            formData.put("income", userInfo.getMember_info().getIncome());
            formData.put("emotion", userInfo.getMember_info().getEmotion());
            formData.put("residentia", userInfo.getMember_info().getResidentia());
            formData.put("cohabitation", userInfo.getMember_info().getCohabitation());
            formData.put("opposite", userInfo.getMember_info().getOpposite());
            formData.put("autograph", userInfo.getMember_info().getAutograph());
        } catch (JSONException e) {
        }
        initUI();
        ChatApi api = ChatApi.getInstance(getContext());
        JSONObject params = new JSONObject();
        ResultCallback<BasicResponse<SettingsBean>> resultCallback = new ResultCallback<BasicResponse<SettingsBean>>() {
            @Override
            public void onSucceed(BasicResponse<SettingsBean> basicResponse, String code) {
                // The occupation list is taken as sent; initSelect later splits it on commas.
                zhiye = basicResponse.getData().getZhiye();
                if (basicResponse.getData().getNanlike() != null) {
                    // Sex 1 reads the "nanlike" list and any other value reads "nvlike". Both
                    // lists are comma-separated strings split into label choices.
                    if (userInfo.getSex() == 1) {
                        oppositeArr = basicResponse.getData().getNanlike().split(",");
                    } else {
                        oppositeArr = basicResponse.getData().getNvlike().split(",");
                    }

                }
            }

            // On failure the defaults stay: an empty occupation string and an empty label array.
            @Override
            public void onFail(String msg) {

            }
        };
        api.httpUtils.postRequestASync("api/login/getSetting", params, resultCallback);
    }

    /**
     * Wires each view to its action. The two text watchers keep nickname and autograph in formData
     * as the user types, so saveData needs no final read of the fields.
     */
    @Override
    public void initEvent() {
        //设置头像
        binding.headImgBox.setOnClickListener(v -> chooseImage());
        //设置昵称
        binding.nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // put stores the Editable itself; JSON output and optString both render it
                    // through its text.
                    formData.put("nickname", binding.nickname.getText());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //录制语音
        binding.rerecord.setOnClickListener(this::showRecordDialog);
        //播放录音
        binding.imgPlay.setOnClickListener(v -> playVoice());
        binding.imgStop.setOnClickListener(v -> pause());
        binding.heightBox.setOnClickListener(this::showHeightSelector);
        binding.weightBox.setOnClickListener(this::showWeightSelector);
        binding.educationBox.setOnClickListener(this::showEducationSelector);
        binding.incomeBox.setOnClickListener(this::showIncomeSelector);
        binding.emotionBox.setOnClickListener(this::showEmotionSelector);
        binding.residentiaBox.setOnClickListener(this::showResidentiaSelector);
        binding.cohabitationBox.setOnClickListener(this::showCohabitationSelector);
        //签名输入框更新签名
        binding.autograph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    formData.put("autograph", binding.autograph.getText());
                } catch (JSONException e) {

                }
            }
        });
        binding.occupationBox.setOnClickListener(this::showOccupationSelector);
        //保存
        binding.navigationBar.setOnClickListener(() -> saveData());
        //设置生日
        binding.birthdayBox.setOnClickListener(this::showBirthdayPicker);
        //设置喜欢的异性
        binding.sexlikeBox.setOnClickListener(v -> setResidentia());
        // Tapping the label list opens the same dialog as tapping its row.
        binding.sexlikeLabels.setOnClickListener(v -> setResidentia());
        //设置地址
        binding.addressBox.setOnClickListener(v -> selectCity());
        //添加照片
        binding.addImg.setOnClickListener(v -> addImg(null));
        binding.addImgBtn.setOnClickListener(v -> addImg(null));
    }

    /**
     * Inflates the layout and looks up each required view in turn. i always holds the id being
     * checked, so the first missing view stops the chain and its resource name appears in the
     * exception.
     */
    @Override
    public EditUserInfoBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fm_edit_user_info, container, false);
        int i = R.id.ProgressBar;
        ProgressBar progressBar = (ProgressBar) BindingUtils.findChildViewById(R.id.ProgressBar, view);
        if (progressBar != null) {
            i = R.id.add_img;
            ImageView addImg = (ImageView) BindingUtils.findChildViewById(R.id.add_img, view);
            if (addImg != null) {
                i = R.id.add_img_btn;
                LinearLayout addImgBtn = (LinearLayout) BindingUtils.findChildViewById(R.id.add_img_btn, view);
                // Views such as nickname_box, personalized, sexlike and tf_content must exist, but
                // they are only checked and are not passed to the binding.
                if (addImgBtn != null) {
                    i = R.id.address;
                    TextView address = (TextView) BindingUtils.findChildViewById(R.id.address, view);
                    if (address != null) {
                        i = R.id.address_box;
                        LinearLayout addressBox = (LinearLayout) BindingUtils.findChildViewById(R.id.address_box, view);
                        if (addressBox != null) {
                            i = R.id.autograph;
                            EditText autograph = (EditText) BindingUtils.findChildViewById(R.id.autograph, view);
                            if (autograph != null) {
                                i = R.id.birthday;
                                TextView birthday = (TextView) BindingUtils.findChildViewById(R.id.birthday, view);
                                if (birthday != null) {
                                    i = R.id.birthday_box;
                                    LinearLayout birthdayBox = (LinearLayout) BindingUtils.findChildViewById(R.id.birthday_box, view);
                                    if (birthdayBox != null) {
                                        i = R.id.cohabitation;
                                        TextView cohabitation = (TextView) BindingUtils.findChildViewById(R.id.cohabitation, view);
                                        if (cohabitation != null) {
                                            i = R.id.cohabitation_box;
                                            LinearLayout cohabitationBox = (LinearLayout) BindingUtils.findChildViewById(R.id.cohabitation_box, view);
                                            if (cohabitationBox != null) {
                                                i = R.id.education;
                                                TextView education = (TextView) BindingUtils.findChildViewById(R.id.education, view);
                                                if (education != null) {
                                                    i = R.id.education_box;
                                                    LinearLayout educationBox = (LinearLayout) BindingUtils.findChildViewById(R.id.education_box, view);
                                                    if (educationBox != null) {
                                                        i = R.id.emotion;
                                                        TextView emotion = (TextView) BindingUtils.findChildViewById(R.id.emotion, view);
                                                        if (emotion != null) {
                                                            i = R.id.emotion_box;
                                                            LinearLayout emotionBox = (LinearLayout) BindingUtils.findChildViewById(R.id.emotion_box, view);
                                                            if (emotionBox != null) {
                                                                i = R.id.head_img;
                                                                ImageView headImg = (ImageView) BindingUtils.findChildViewById(R.id.head_img, view);
                                                                if (headImg != null) {
                                                                    i = R.id.head_img_box;
                                                                    LinearLayout headImgBox = (LinearLayout) BindingUtils.findChildViewById(R.id.head_img_box, view);
                                                                    if (headImgBox != null) {
                                                                        i = R.id.height;
                                                                        TextView height = (TextView) BindingUtils.findChildViewById(R.id.height, view);
                                                                        if (height != null) {
                                                                            i = R.id.height_box;
                                                                            LinearLayout heightBox = (LinearLayout) BindingUtils.findChildViewById(R.id.height_box, view);
                                                                            if (heightBox != null) {
                                                                                i = R.id.img_play;
                                                                                ImageView imgPlay = (ImageView) BindingUtils.findChildViewById(R.id.img_play, view);
                                                                                if (imgPlay != null) {
                                                                                    i = R.id.img_stop;
                                                                                    ImageView imgStop = (ImageView) BindingUtils.findChildViewById(R.id.img_stop, view);
                                                                                    if (imgStop != null) {
                                                                                        i = R.id.income;
                                                                                        TextView income = (TextView) BindingUtils.findChildViewById(R.id.income, view);
                                                                                        if (income != null) {
                                                                                            i = R.id.income_box;
                                                                                            LinearLayout incomeBox = (LinearLayout) BindingUtils.findChildViewById(R.id.income_box, view);
                                                                                            if (incomeBox != null) {
                                                                                                // This id comes from a different R class than the
                                                                                                // others, so the layout must contain a view with
                                                                                                // that id.
                                                                                                i = com.rich.oauth.R.id.navigation_bar;
                                                                                                NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, view);
                                                                                                if (navigationBar != null) {
                                                                                                    i = R.id.nickname;
                                                                                                    EditText nickname = (EditText) BindingUtils.findChildViewById(R.id.nickname, view);
                                                                                                    if (nickname != null) {
                                                                                                        i = R.id.nickname_box;
                                                                                                        LinearLayout nicknameBox = (LinearLayout) BindingUtils.findChildViewById(R.id.nickname_box, view);
                                                                                                        if (nicknameBox != null) {
                                                                                                            i = R.id.occupation;
                                                                                                            TextView occupation = (TextView) BindingUtils.findChildViewById(R.id.occupation, view);
                                                                                                            if (occupation != null) {
                                                                                                                i = R.id.occupation_box;
                                                                                                                LinearLayout occupationBox = (LinearLayout) BindingUtils.findChildViewById(R.id.occupation_box, view);
                                                                                                                if (occupationBox != null) {
                                                                                                                    i = R.id.personalized;
                                                                                                                    LinearLayout personalized = (LinearLayout) BindingUtils.findChildViewById(R.id.personalized, view);
                                                                                                                    if (personalized != null) {
                                                                                                                        i = R.id.photo_box;
                                                                                                                        LinearLayout photoBox = (LinearLayout) BindingUtils.findChildViewById(R.id.photo_box, view);
                                                                                                                        if (photoBox != null) {
                                                                                                                            i = R.id.rerecord;
                                                                                                                            TextView rerecord = (TextView) BindingUtils.findChildViewById(R.id.rerecord, view);
                                                                                                                            if (rerecord != null) {
                                                                                                                                i = R.id.residentia;
                                                                                                                                TextView residentia = (TextView) BindingUtils.findChildViewById(R.id.residentia, view);
                                                                                                                                if (residentia != null) {
                                                                                                                                    i = R.id.residentia_box;
                                                                                                                                    LinearLayout residentiaBox = (LinearLayout) BindingUtils.findChildViewById(R.id.residentia_box, view);
                                                                                                                                    if (residentiaBox != null) {
                                                                                                                                        i = R.id.sexlike;
                                                                                                                                        TextView sexlike = (TextView) BindingUtils.findChildViewById(R.id.sexlike, view);
                                                                                                                                        if (sexlike != null) {
                                                                                                                                            i = R.id.sexlike_box;
                                                                                                                                            LinearLayout sexlikeBox = (LinearLayout) BindingUtils.findChildViewById(R.id.sexlike_box, view);
                                                                                                                                            if (sexlikeBox != null) {
                                                                                                                                                i = R.id.sexlike_labels;
                                                                                                                                                LabelsView sexlikeLabels = (LabelsView) BindingUtils.findChildViewById(R.id.sexlike_labels, view);
                                                                                                                                                if (sexlikeLabels != null) {
                                                                                                                                                    i = R.id.tf_content;
                                                                                                                                                    LinearLayout tfContent = (LinearLayout) BindingUtils.findChildViewById(R.id.tf_content, view);
                                                                                                                                                    if (tfContent != null) {
                                                                                                                                                        // The root is cast here, so a layout whose root is
                                                                                                                                                        // not a RelativeLayout throws ClassCastException
                                                                                                                                                        // instead of the missing-view error.
                                                                                                                                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                                                                                                                                        i = R.id.voice_box;
                                                                                                                                                        LinearLayout voiceBox = (LinearLayout) BindingUtils.findChildViewById(R.id.voice_box, view);
                                                                                                                                                        if (voiceBox != null) {
                                                                                                                                                            i = R.id.voice_time;
                                                                                                                                                            TextView voiceTime = (TextView) BindingUtils.findChildViewById(R.id.voice_time, view);
                                                                                                                                                            if (voiceTime != null) {
                                                                                                                                                                i = R.id.weight;
                                                                                                                                                                TextView weight = (TextView) BindingUtils.findChildViewById(R.id.weight, view);
                                                                                                                                                                if (weight != null) {
                                                                                                                                                                    i = R.id.weight_box;
                                                                                                                                                                    LinearLayout weightBox = (LinearLayout) BindingUtils.findChildViewById(R.id.weight_box, view);
                                                                                                                                                                    if (weightBox != null) {
                                                                                                                                                                        // The root RelativeLayout fills both the first
                                                                                                                                                                        // argument and a later one, in the order the
                                                                                                                                                                        // binding's constructor expects.
                                                                                                                                                                        return new EditUserInfoBinding(relativeLayout, progressBar, addImg, addImgBtn, address, addressBox, autograph, birthday, birthdayBox, cohabitation, cohabitationBox, education, educationBox, emotion, emotionBox, headImg, headImgBox, height, heightBox, imgPlay, imgStop, income, incomeBox, navigationBar, nickname, occupation, occupationBox, photoBox, rerecord, residentia, residentiaBox, sexlikeBox, sexlikeLabels, relativeLayout, voiceBox, voiceTime, weight, weightBox);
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
        // For example, if add_img were missing, i would still hold R.id.add_img, and the message
        // would name that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Gives ViewModel factories empty creation extras, so a factory that reads keys such as the
     * application or saved-state owner from them finds none.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


    // For the shared click listeners: each row, button or photo of the page.
    public static void onBirthdayClick(EditUserInfo_Fragment fragment, View view) {
        // Forwards to the private picker so listeners outside the instance can reach it.
        fragment.showBirthdayPicker(view);
    }

    public static void onPauseVoiceClick(EditUserInfo_Fragment fragment, View view) {
        // Resets playback and the icons even when nothing is playing, because pause ignores a null
        // player.
        fragment.pause();
    }

    public static void onPhotoClick(EditUserInfo_Fragment fragment, List list, int position, ImageView imageView, View view) {
        // The list and position must follow the order of photos, as in initPhotoUI, for the
        // preview to open the right image.
        fragment.previewPhoto(list, position, imageView, view);
    }

    public static boolean onPhotoLongClick(EditUserInfo_Fragment fragment, List list, int position, View view) {
        // Returns true so the long press is consumed and no click follows.
        return fragment.showPhotoMenu(list, position, view);
    }

    public static void onCohabitationClick(EditUserInfo_Fragment fragment, View view) {
        fragment.showCohabitationSelector(view);
    }

    public static void onAddImageClick(EditUserInfo_Fragment fragment, View view) {
        // Passing null makes addImg append a new photo.
        fragment.addImg(null);
    }

    public static void onEmotionClick(EditUserInfo_Fragment fragment, View view) {
        fragment.showEmotionSelector(view);
    }

    public static void onOccupationClick(EditUserInfo_Fragment fragment, View view) {
        fragment.showOccupationSelector(view);
    }

    public static void onVoiceSignClick(EditUserInfo_Fragment fragment, View view) {
        // Opens the recorder with the current voice and voice_time fields.
        fragment.showRecordDialog(view);
    }

    public static void onResidentiaClick(EditUserInfo_Fragment fragment, View view) {
        fragment.showResidentiaSelector(view);
    }

    public static void onOppositeLabelClick(EditUserInfo_Fragment fragment, View view) {
        // Opens the same multi-select dialog as onOppositeClick.
        fragment.setResidentia();
    }

    public static void onWeightClick(EditUserInfo_Fragment fragment, View view) {
        fragment.showWeightSelector(view);
    }

    public static void onCityClick(EditUserInfo_Fragment fragment, View view) {
        // Needs initView to have run, since selectCity uses the initialised city picker.
        fragment.selectCity();
    }

    public static void onEducationClick(EditUserInfo_Fragment fragment, View view) {
        fragment.showEducationSelector(view);
    }

    public static void onOppositeClick(EditUserInfo_Fragment fragment, View view) {
        fragment.setResidentia();
    }

    public static void onHeightClick(EditUserInfo_Fragment fragment, View view) {
        fragment.showHeightSelector(view);
    }

    public static void onChooseImageClick(EditUserInfo_Fragment fragment, View view) {
        // Starts the avatar flow, which updates the app's user object only after the server
        // accepts the new URL.
        fragment.chooseImage();
    }

    public static void onAddPhotoClick(EditUserInfo_Fragment fragment, View view) {
        // Same as onAddImageClick: a null id adds rather than replaces.
        fragment.addImg(null);
    }

    public static void openIncomeSelector(EditUserInfo_Fragment fragment, View view) {
        fragment.showIncomeSelector(view);
    }

    /** A preference label's text, for the labels view: the label as it is. */
    public static CharSequence toPlainText(TextView textView, int position, String label) {
        // textView and position are ignored; the label string is returned as its own display text.
        return label;
    }
}
