/*
 * Static helpers around the signed-in user and shared UI: fetching the profile, signing into the
 * IM service, logging out, and showing picker and alert dialogs. fetchUserInfo and
 * fetchUserInfoWithCallback first restore a cached profile from preferences when not logged in but
 * a uid is stored, then post to getUserInfo; on success they store the user in ChatApp, re-cache
 * it as JSON under userinfo_bean, and start loginIm only when no user was set yet. loginIm reads
 * the user id from ChatApp, so setUser must run before it. The confirm, cancel, info and tip
 * dialogs all route through showAlertDialog, and logout removes the same preference keys the fetch
 * reads.
 */
package app.helper;

import app.callbacks.ActionTask;
import app.callbacks.AdapterCallbackDispatcher;
import app.callbacks.CallbackDispatcher;
import app.callbacks.DialogCallbackDispatcher;
import app.chat.ui.AlertTextAdapter;
import app.dialog.ClickListener;
import app.picker.listener.DatePickerListener;
import app.picker.listener.OptionsSelectListener;
import LogUtils.Logger2;
import app.net.ChatApi;
import app.net.ResultCallback;
import app.picker.PickerOptions;
import app.picture.GlideImageEngine;
import app.tasks.MessageTask;
import EventReporter.ToastUtils;
import app.wheel.DateWheelPicker;
import app.wheel.FirstWheelSelectedListener;
import app.wheel.OptionWheelPicker;
import app.wheel.SecondWheelSelectedListener;
import app.wheel.WheelGroup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.bottomdialog.MaxHeightRecyclerView;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.tencent.qcloud.tuicore.TUILogin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own; all methods are static, and the shared state they use lives in
 * Constants, ChatApp and stored preferences.
 */
public final class UserHelper {

    /**
     * Restores the cached profile synchronously when Constants.isLogin is false, a uid is stored
     * and cached JSON exists, so ChatApp has a user before the network answers; then it posts cid,
     * uid and device info to refresh it. The listener is called only from onSucceed; onFail does
     * nothing, so after a failure the restored values stay in place.
     */
    public static void fetchUserInfo(Activity activity, final UserInfoListener callBack) {
        String userInfo = getPreference("userinfo_bean", "");
        Logger2.debug("initUserInfo", userInfo + "");
        Gson gson = new Gson();
        if (!Constants.isLogin) {
            // A stored uid alone is not enough: the cached profile JSON must also be present
            // before it is deserialised and the IM login started.
            if (!Objects.equals(getPreference("uid", ""), "")) {
                if (!userInfo.equals("")) {
                    UserInfoUserInfoBean userInfoBean = gson.fromJson(userInfo, UserInfoUserInfoBean.class);
                    ChatApp.getApp().setUser(userInfoBean);
                    // loginIm later reads the user id from ChatApp, so setUser has to come first.
                    loginIm(activity, new ActionTask(18, activity));
                }
            }
        }

        // A JSONException is only logged, so if one put fails, the keys after it stay unset and
        // the request is still sent.
        JSONObject params = new JSONObject();
        try {
            params.put("cid", Constants.PushCid);
            params.put("uid", Constants.UID);
            // device_info travels as a JSON string produced by toString(), not as a nested object.
            params.put("device_info", buildDeviceInfo(activity).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is asynchronous, so this method returns before the listener runs, while the
        // cache restore above has already happened.
        HttpUtils.getInstance(activity).postRequestASync("api/user_info/getUserInfo", params, new ResultCallback<BasicResponse<UserInfoUserInfoBean>>() {
            @Override
            public void onSucceed(BasicResponse<UserInfoUserInfoBean> result, String msg) {
                final BasicResponse<UserInfoUserInfoBean> response = (BasicResponse<UserInfoUserInfoBean>) result;
                Logger2.debug("tfgg", "用户信息更新成功");
                Logger2.info("tfgg", response.getData().toString());
                // The IM login starts here only when neither a session nor the cache restore
                // produced a user; otherwise the fresh profile just replaces the current one, so a
                // user restored from cache does not trigger a second loginIm.
                if (!Constants.isLogin && ChatApp.getApp().getUser_2() == null) {
                    ChatApp.getApp().setUser(response.getData());
                    loginIm(activity, new CallbackDispatcher(14, activity));
                } else {
                    ChatApp.getApp().setUser(response.getData());
                }

                // Re-caching the latest profile lets the next start restore it on the synchronous
                // path above.
                PreferenceUtils.put("userinfo_bean", gson.toJson(response.getData()));


                // The event is posted after setUser, so anything reacting to it already finds the
                // updated user in ChatApp.
                ToastUtils.postEvent(40001);
                callBack.onUserInfo((UserInfoUserInfoBean) response.getData());
            }


            @Override
            public void onFail(String msg) {

            }
        });

    }


    /**
     * Opens the gallery for images only in selection mode 1 with WebP off, compressing through
     * ImageCompressEngine built from mUCropMaxSize. A crop engine is attached only when mUseCrop
     * is true, and the same flag goes to ImageResultCallback together with successListener, which
     * receives the string result.
     */
    public static void openImagePicker(Context context, int mUCropMaxSize, boolean mUseCrop, final SuccessListener successListener) {
        PictureSelectionModel model = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
                .isWebp(false)
                .setSelectionMode(1)
                .setCompressEngine(new ImageCompressEngine(mUCropMaxSize));

        if (mUseCrop) {
            model.setCropEngine(new UCropFileEngine());
        }
        model.forResult(new ImageResultCallback(mUseCrop, successListener));
    }

    /**
     * Receives one string from the image picker flow started by openImagePicker.
     */
    public interface SuccessListener {
        void success(String pic);
    }

    /**
     * Replaces each rgb(r, g, b) in text with an upper-case #RRGGBB string and leaves all other
     * text intact. The pattern allows spaces only after the commas, so "rgb(1 ,2,3)" is left
     * unchanged. Example: "a rgb(255, 0, 16) b" becomes "a #FF0010 b".
     */
    public static String rgbToHex(String text) {
        // 正则表达式匹配 rgb(x,y,z)
        Pattern pattern = Pattern.compile("rgb\\((\\d+),\\s*(\\d+),\\s*(\\d+)\\)");
        Matcher matcher = pattern.matcher(text);
        // The matcher keeps scanning the unchanged text while the edits go into this copy, so
        // positions must be corrected by offset.
        StringBuilder sb = new StringBuilder(text);
        int offset = 0;

        while (matcher.find()) {
            // A component with more digits than an int can hold makes parseInt throw
            // NumberFormatException.
            int r = Integer.parseInt(matcher.group(1));
            int g = Integer.parseInt(matcher.group(2));
            int b = Integer.parseInt(matcher.group(3));

            // %02X pads to two upper-case digits, e.g. 5 gives 05 and 255 gives FF; values above
            // 255 are not clamped, so 300 gives 12C.
            String hex = String.format("#%02X%02X%02X", r, g, b);

            // 替换原文中的 rgb(x,y,z) 为 #XXYYZZ
            sb.replace(matcher.start() + offset, matcher.end() + offset, hex);
            // Adds how much this replacement changed the length; e.g. the 15-character "rgb(255,
            // 0, 16)" became 7 characters, so later matches shift by -8.
            offset += hex.length() - (matcher.end() - matcher.start());
        }

        return sb.toString();
    }


    /**
     * Two-step IM sign-in: posts Constants.UID to getSignIm, then passes the returned signature
     * and the ChatApp user's id to TUILogin.login. mImResult goes into ImCallback, and the
     * TUILogin callback is built around that same ImCallback instance. A user must be set in
     * ChatApp by the time the server answers, because its id is read inside onSucceed.
     */
    public static void loginIm(Activity activity, app.helper.ResultCallback<String> mImResult) {
        ChatApi chatApi = ChatApi.getInstance(activity);
        ResultCallback resultCallback = new ImCallback(mImResult) {
            @Override
            public void onSucceed(BasicResponse<String> result, String msg) {
                final BasicResponse<String> response = (BasicResponse<String>) result;
                String userSig = response.getData();
                // The IM user id is the profile id turned into a string with String.valueOf, not
                // Constants.UID; getUser_2() must be non-null here.
                String userid = String.valueOf(ChatApp.getApp().getUser_2().getId());

                // this is the anonymous ImCallback, not UserHelper.
                ImLoginCallback imLoginCallback = new ImLoginCallback(this);
                // 0 为 SDKAppID 占位值
                TUILogin.login(activity, 0, userid, userSig, imLoginCallback);
            }

            @Override
            public void onFail(String msg) {
            }
        };
        JSONObject params = new JSONObject();
        try {
            params.put("uid", Constants.UID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through ChatApi's own HttpUtils, while the profile fetch uses
        // HttpUtils.getInstance.
        chatApi.httpUtils.postRequestASync("api/tencent_im/getSignIm", params, resultCallback);
    }

    /**
     * Gathers OS and hardware fields from Build and the app's identity from the PackageManager
     * into one JSONObject. The two try blocks are separate so that a missing package entry still
     * leaves the Build fields in place. On any failure the object is returned with the keys set so
     * far, never null.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject deviceInfo = new JSONObject();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;

        try {
            deviceInfo.put("osVersion", Build.VERSION.RELEASE);
            deviceInfo.put("manufacturer", Build.MANUFACTURER);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("brand", Build.BRAND);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);

            deviceInfo.put("appName", pm.getApplicationLabel(pi.applicationInfo)); // 应用名
            deviceInfo.put("packageName", pi.packageName);          // 包名
            deviceInfo.put("versionName", pi.versionName);          // 版本号
            // Uses the int versionCode field, which newer Android APIs deprecate in favour of
            // getLongVersionCode.
            deviceInfo.put("versionCode", pi.versionCode);          // 版本号码
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            e.printStackTrace();
        }

        return deviceInfo;
    }

    /**
     * Called by fetchUserInfo with the fresh profile after it has been stored in ChatApp and
     * cached.
     */
    public interface UserInfoListener {
        void onUserInfo(UserInfoUserInfoBean userInfo);
    }

    /**
     * Same flow as fetchUserInfo, except that the loginIm calls get different dispatcher arguments
     * and a StatusCallback also hears failures. onFailed is guarded by a null check, but onSuccess
     * is not, so statusCallback must be non-null whenever a response succeeds.
     */
    public static void fetchUserInfoWithCallback(Activity activity, final StatusCallback<UserInfoUserInfoBean> statusCallback) {
        String userInfo = getPreference("userinfo_bean", "");
        Logger2.debug("initUserInfo", userInfo + "");
        Gson gson = new Gson();
        if (!Constants.isLogin) {
            if (!Objects.equals(getPreference("uid", ""), "")) {
                if (!userInfo.equals("")) {
                    UserInfoUserInfoBean userInfoBean = gson.fromJson(userInfo, UserInfoUserInfoBean.class);
                    ChatApp.getApp().setUser(userInfoBean);
                    loginIm(activity, new AdapterCallbackDispatcher(10, activity));
                }
            }
        }

        JSONObject params = new JSONObject();
        try {
            params.put("cid", Constants.PushCid);
            params.put("uid", Constants.UID);
            params.put("device_info", buildDeviceInfo(activity).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.getInstance(activity).postRequestASync("api/user_info/getUserInfo", params, new ResultCallback<BasicResponse<UserInfoUserInfoBean>>() {
            @Override
            public void onSucceed(BasicResponse<UserInfoUserInfoBean> result, String msg) {
                final BasicResponse<UserInfoUserInfoBean> response = (BasicResponse<UserInfoUserInfoBean>) result;
                Logger2.debug("tfgg", "用户信息更新成功");
                Logger2.info("tfgg", response.getData().toString());
                if (!Constants.isLogin && ChatApp.getApp().getUser_2() == null) {
                    ChatApp.getApp().setUser(response.getData());
                    loginIm(activity, new CallbackDispatcher(12, activity));
                } else {
                    ChatApp.getApp().setUser(response.getData());
                }

                PreferenceUtils.put("userinfo_bean", gson.toJson(response.getData()));
                ToastUtils.postEvent(40001);
                statusCallback.onSuccess(response.getData());
            }


            @Override
            public void onFail(String msg) {
                if (statusCallback != null) {
                    statusCallback.onFailed(msg);
                }
            }
        });

    }

    /**
     * Callback with no arguments; showCancelDialog and showInfoDialog wrap it in objects passed
     * where a BooleanCallback is expected.
     */
    public interface ConfirmListener {
        void confirm();
    }

    /**
     * Receives a dialog's outcome; showAlertDialog calls it with false when Back is released and
     * also passes it to both button listeners.
     */
    public interface BooleanCallback {
        void onResult(boolean confirmed);
    }

    /**
     * Marks the session as logged out, removes uid and userinfo_bean from the share_data
     * preferences, clears the ChatApp user and relaunches the app's launch activity. With both
     * keys gone, the cache restore in fetchUserInfo is skipped on the next start. Each key gets
     * its own editor, saved through the reflected apply method when one is found and through
     * commit otherwise.
     */
    public static void logout(FragmentActivity activity) {
        ToastUtils.postEvent(10002);

        Constants.isLogin = false;

        // 清除本地存储，优先反射调用 apply，不可用时使用 commit
        SharedPreferences.Editor uidEditor = ChatApp.getApp().getSharedPreferences("share_data", 0).edit();
        uidEditor.remove("uid");
        // Stays false if apply is missing or its call throws, so commit still writes the removal.
        boolean uidApplied = false;
        try {
            Method method = PreferenceUtils.EditorCompat.applyMethod;
            if (method != null) {
                // Invoking on the editor runs apply(), which writes in the background, whereas
                // commit() blocks until the write is done.
                method.invoke(uidEditor);
                uidApplied = true;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
        }
        if (!uidApplied) {
            uidEditor.commit();
        }

        // A second editor on the same file repeats the save-with-fallback pattern for the cached
        // profile JSON.
        SharedPreferences.Editor userInfoEditor = ChatApp.getApp().getSharedPreferences("share_data", 0).edit();
        userInfoEditor.remove("userinfo_bean");
        boolean userInfoApplied = false;
        try {
            Method method = PreferenceUtils.EditorCompat.applyMethod;
            if (method != null) {
                method.invoke(userInfoEditor);
                userInfoApplied = true;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
        }
        if (!userInfoApplied) {
            userInfoEditor.commit();
        }


        // With the user null, the next successful profile fetch while not logged in takes the
        // branch that starts loginIm.
        ChatApp.getApp().setUser(null);

        // 重启应用
        Intent intent = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TOP together with finish() below drops the current activity so the launch activity
        // starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Shows a one-column option picker over rl: cityList fills the first wheel, the second and
     * third wheels get no data and are hidden, and selectPosition is the row selected when the
     * picker opens. optionsSelectListener is stored in the options as adapter.
     */
    public static void showOptionsPicker(FragmentActivity activity, RelativeLayout rl, List cityList, int selectPosition, final OptionsSelectListener optionsSelectListener) {
        PickerOptions wheelPickerOptions = new PickerOptions(1);

        wheelPickerOptions.context = activity;
        wheelPickerOptions.adapter = optionsSelectListener;
        wheelPickerOptions.decorView = rl;
        wheelPickerOptions.titleText = "";
        // Converts 6.5dp for this screen; e.g. density 3.0 gives (int)(19.5 + 0.5) = 20 px.
        wheelPickerOptions.spacingPx = dpToPx(activity, 6.5f);
        wheelPickerOptions.titleColor = activity.getResources().getColor(R.color.pickerview_title_text_color);
        wheelPickerOptions.cancelText = "取消";
        wheelPickerOptions.cancelColor = activity.getResources().getColor(R.color.pickerview_cancel_text_color);
        wheelPickerOptions.confirmText = "确定";
        wheelPickerOptions.confirmColor = activity.getResources().getColor(R.color.pickerview_submit_text_color);
        wheelPickerOptions.textSizeCenter = 20;
        wheelPickerOptions.textColorCenter = activity.getResources().getColor(R.color.pickerview_center_text_color);
        wheelPickerOptions.lineSpacing = 1.8f;
        wheelPickerOptions.dividerColor = activity.getResources().getColor(R.color.pickerview_divider_color);
        // Applied later by the default-selection block, after the wheel data has been set.
        wheelPickerOptions.selectedOption = selectPosition;
        OptionWheelPicker wheelPicker = new OptionWheelPicker<>(wheelPickerOptions);

        // 设置三级数据（仅第一级有数据）
        WheelGroup wheelGroup = wheelPicker.wheelGroup;
        // Levels two and three are null, so the null checks below skip their adapters and set
        // those wheels to GONE.
        wheelGroup.options1Items = cityList;
        wheelGroup.options2Items = null;
        wheelGroup.options3Items = null;
        WheelView firstWheel = wheelGroup.firstWheel;
        firstWheel.setAdapter(new ArrayWheelAdapter(cityList));
        // Row 0 is only a starting point; the real selection is set below from
        // options.selectedOption.
        firstWheel.setCurrentItem(0);
        List options2Items = wheelGroup.options2Items;
        WheelView secondWheel = wheelGroup.secondWheel;
        if (options2Items != null) {
            secondWheel.setAdapter(new ArrayWheelAdapter((List) options2Items.get(0)));
        }
        secondWheel.setCurrentItem(secondWheel.getCurrentItem());
        List options3Items = wheelGroup.options3Items;
        WheelView thirdWheel = wheelGroup.thirdWheel;
        if (options3Items != null) {
            thirdWheel.setAdapter(new ArrayWheelAdapter((List) ((List) options3Items.get(0)).get(0)));
        }
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
        firstWheel.setIsOptions(true);
        secondWheel.setIsOptions(true);
        thirdWheel.setIsOptions(true);
        if (wheelGroup.options2Items == null) {
            secondWheel.setVisibility(View.GONE);
        } else {
            secondWheel.setVisibility(View.VISIBLE);
        }
        if (wheelGroup.options3Items == null) {
            thirdWheel.setVisibility(View.GONE);
        } else {
            thirdWheel.setVisibility(View.VISIBLE);
        }
        // The second-wheel listener is created even though level two is empty; the first-wheel
        // listener is attached only when cityList is non-null.
        FirstWheelSelectedListener firstWheelListener = new FirstWheelSelectedListener(wheelGroup);
        wheelGroup.secondWheelListener = new SecondWheelSelectedListener(wheelGroup);
        if (cityList != null) {
            firstWheel.setOnItemSelectedListener(firstWheelListener);
        }

        // 设置默认选中项
        WheelGroup selectedGroup = wheelPicker.wheelGroup;
        if (selectedGroup != null) {
            // With levels two and three null, only the first wheel moves; e.g. selectPosition 3
            // shows the fourth entry of cityList.
            int option = wheelPicker.options.selectedOption;
            if (selectedGroup.options1Items != null) {
                selectedGroup.firstWheel.setCurrentItem(option);
            }
            List selectedOptions2 = selectedGroup.options2Items;
            if (selectedOptions2 != null) {
                ArrayWheelAdapter adapter = new ArrayWheelAdapter((List) selectedOptions2.get(option));
                WheelView wheel = selectedGroup.secondWheel;
                wheel.setAdapter(adapter);
                wheel.setCurrentItem(0);
            }
            List selectedOptions3 = selectedGroup.options3Items;
            if (selectedOptions3 != null) {
                ArrayWheelAdapter adapter = new ArrayWheelAdapter((List) ((List) selectedOptions3.get(option))
                        .get(0));
                WheelView wheel = selectedGroup.thirdWheel;
                wheel.setAdapter(adapter);
                wheel.setCurrentItem(0);
            }
        }
        wheelPicker.show();
    }

    /**
     * Shows a year-month-day picker over rl, limited to 1950-05-10 through 2005-05-10, starting at
     * selectTime when it has the shape of a date. If any parseDate call throws ParseException, a
     * toast is shown instead of the picker.
     */
    public static void showDatePicker(FragmentActivity activity, RelativeLayout rl, String selectTime, final DatePickerListener datePickerListener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        try {
            // 解析开始、结束和选中日期
            Date startDateObj = DateFormatUtils.parseDate("1950-05-10");
            Date endDateObj = DateFormatUtils.parseDate("2005-05-10");
            // With no date set yet ("--", or "0--" from the server), the picker starts at the end
            // of its range.
            Date selectedDateObj = selectTime.matches("\\d+-\\d+-\\d+") ? DateFormatUtils.parseDate(selectTime) : endDateObj;

            startDate.setTime(startDateObj);  // 设置开始时间
            endDate.setTime(endDateObj);      // 设置结束时间
            selectedDate.setTime(selectedDateObj);      // 设置选中时间

            // 初始化构建者
            PickerOptions wheelPickerOptions = new PickerOptions(2);

            wheelPickerOptions.context = activity;
            wheelPickerOptions.listener = datePickerListener;
            wheelPickerOptions.decorView = rl;
            // Six wheel flags with only the first three on, matching the year, month and day
            // labels below, so no time-of-day wheels appear.
            wheelPickerOptions.visibleItems = new boolean[]{true, true, true, false, false, false};
            wheelPickerOptions.labelYear = "";
            wheelPickerOptions.labelMonth = "";
            wheelPickerOptions.labelDay = "";
            wheelPickerOptions.labelHours = "";
            wheelPickerOptions.labelMinutes = "";
            wheelPickerOptions.labelSeconds = "";
            wheelPickerOptions.centerLabel = false;
            wheelPickerOptions.titleText = "";
            wheelPickerOptions.spacingPx = dpToPx(activity, 6.5f);
            wheelPickerOptions.titleColor = activity.getResources().getColor(R.color.pickerview_title_text_color);
            wheelPickerOptions.cancelText = "取消";
            wheelPickerOptions.cancelColor = activity.getResources().getColor(R.color.pickerview_cancel_text_color);
            wheelPickerOptions.confirmText = "确定";
            wheelPickerOptions.confirmColor = activity.getResources().getColor(R.color.pickerview_submit_text_color);
            wheelPickerOptions.textSizeCenter = 20;
            wheelPickerOptions.textColorCenter = activity.getResources().getColor(R.color.pickerview_center_text_color);
            wheelPickerOptions.lineSpacing = 1.8f;
            wheelPickerOptions.dividerColor = activity.getResources().getColor(R.color.pickerview_divider_color);
            wheelPickerOptions.startDate = startDate;
            wheelPickerOptions.endDate = endDate;
            wheelPickerOptions.date = selectedDate;
            DateWheelPicker datePicker = new DateWheelPicker(wheelPickerOptions);
            datePicker.show();  // 显示选择器

        } catch (ParseException e) {
            // The same fixed toast text appears for a ParseException from any of the three
            // parseDate calls.
            ToastUtils.show("参数错误1563");
        }
    }

    /**
     * Inflates tf_layout_alert into a non-cancelable AlertDialog with a transparent window
     * background, puts title in the title view and the message as the single row of a
     * RecyclerView, and connects both buttons and the Back key to callback. The negative button is
     * always visible; showBothButtons controls only the positive button and the shuxian view.
     * Returns the inflated view, which is already part of the shown dialog.
     */
    public static View showAlertDialog(Context context, String title, String message, String positiveMessage, String negativeMessage, boolean showBothButtons, final BooleanCallback callback, String textAlign) {

        // 使用 AlertDialog.Builder 来构建自定义的对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 获取对话框要显示的布局文件
        View dialogView = LayoutInflater.from(context).inflate(R.layout.tf_layout_alert, null);

        // 设置对话框视图
        builder.setView(dialogView);

        // 引用布局中的控件
        TextView tv_title_custom = dialogView.findViewById(R.id.custom_message_textview);
        MaxHeightRecyclerView custom_message = dialogView.findViewById(R.id.custom_message);
        TextView btnYes = dialogView.findViewById(R.id.positive_button);
        TextView btnNo = dialogView.findViewById(R.id.negative_button);

        // 设置标题文字
        tv_title_custom.setText(title);


        // 设置 RecyclerView 的布局管理器
        custom_message.setLayoutManager(new LinearLayoutManager(context));


        // The adapter always receives exactly one row; a null message becomes a single empty row
        // rather than an empty list.
        ArrayList<String> dataList = new ArrayList<>();

        if (message != null) {
            // Colours are converted before display, e.g. rgb(0,128,255) becomes #0080FF.
            String rgbHex = rgbToHex(message);
            dataList.add(rgbHex);
        } else {
            dataList.add("");
        }

        AlertTextAdapter adapter = new AlertTextAdapter(context, dataList, textAlign);
        custom_message.setAdapter(adapter);


        btnYes.setText(positiveMessage);

        btnNo.setText(negativeMessage);


        // 创建 AlertDialog 对象
        AlertDialog dialog = builder.create();

        if (showBothButtons) {
            btnYes.setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.shuxian).setVisibility(View.VISIBLE);
        } else {
            btnYes.setVisibility(View.GONE); // 隐藏 btnYes 按钮
            dialogView.findViewById(R.id.shuxian).setVisibility(View.GONE);
        }


        // 设置按钮点击事件
        btnYes.setOnClickListener(new ClickListener(callback, 5, dialog));


        // Both listeners get the same callback, argument 5 and dialog; they differ only in class.
        btnNo.setOnClickListener(new com.lordalia.chatproject.TfFragment.MyFriend.AdapterClickListener(callback, 5, dialog));

        // Back needs handling here because setCancelable(false) below keeps it from closing the
        // dialog; the callback fires once, when the key is released, not when it is pressed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        callback.onResult(false);
                        dialog.dismiss();
                    }
                }
                return false; // false表示事件未被消费
            }
        });

        // The transparent window background means only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        // 显示对话框
        dialog.show();
        return dialogView;
    }

    /**
     * The negative button always reads 确定 with centred text; positiveMessage labels the positive
     * button, which shows only when showBothButtons is true.
     */
    public static View showConfirmDialog(Context context, String title, String message, String positiveMessage, boolean showBothButtons, final BooleanCallback callback) {
        return showAlertDialog(context, title, message, positiveMessage, "确定", showBothButtons, callback, "center");
    }

    /**
     * Two-button form: the positive button reads 取消, the negative 确定, and ActionTask(17, callback)
     * takes the BooleanCallback role.
     */
    public static void showCancelDialog(Context context, String title, String message, final ConfirmListener callback) {
        showConfirmDialog(context, title, message, "取消", true, new ActionTask(17, callback));
    }

    /**
     * One-button form: only the 确定 button shows, so the hidden positive button gets empty text.
     */
    public static void showInfoDialog(Context context, String title, String message, final ConfirmListener callback) {
        showConfirmDialog(context, title, message, "", false, new CallbackDispatcher(11, callback));
    }

    /**
     * Like showInfoDialog with the fixed 提示 title, but takes a BooleanCallback and passes it
     * through DialogCallbackDispatcher.
     */
    public static void showTipDialog(Context context, String msg, final BooleanCallback callback) {
        showConfirmDialog(context, "提示", msg, "", false, new DialogCallbackDispatcher(9, callback));
    }

    /**
     * Rounds half up by adding 0.5 before the cast; e.g. 6.5dp at density 2.75 is 17.875, which
     * becomes 18.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The result of PreferenceUtils.get is cast to String, so a stored value of another type
     * throws ClassCastException.
     */
    public static String getPreference(String key, String Value) {

        return (String) PreferenceUtils.get(Value, key);
    }

    /**
     * Runs fetchUserInfo with MessageTask(6) as the UserInfoListener; it updates the ChatApp user,
     * the cache and the posted event in the same way as any other fetch.
     */
    public static void refreshUserInfo(Activity activity) {
        UserHelper.fetchUserInfo(activity, new MessageTask(6));
    }

    public static void showNoticeDialog(Context context, String msg) {
        // Opens a one-button "提示" dialog; closing it needs nothing more (MessageTask(9)).
        showInfoDialog(context, "提示", msg, new MessageTask(9));
    }
}
