/*
 * Runs the SMS-code login screen. When a uid is already stored it fetches user info first and
 * reveals the form only if that fetch fails. The get-code button checks the phone number, posts it
 * to api/login/getSms and starts a 60-second countdown on that button after a successful reply.
 * The login button checks the phone, a four-digit code and the agreement checkbox, then posts to
 * api/login/smsLogin; a successful login stores the returned token as uid and refreshes user info.
 * Push setup runs in onCreate, and onDestroy releases the shared ChatApi network client and
 * cancels the countdown.
 */
package com.lordalia.chatproject.activity;

import viewutil.BindingUtils;

import request.RequestParams;

import app.callbacks.CallbackDispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.UserBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.CountTimeCount;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;

import java.util.List;
import java.util.regex.Pattern;

import picker.PickerDialog;

import app.net.ResultCallback;
import app.net.ChatApi;
import app.net.ApiServerConfig;

import ui.binding.FormBinding;

import richtext.LinkClickListener;

import listeners.ClickDispatcher;

import app.helper.ColorConverter;
import app.helper.DialogHelper;
import app.helper.UserHelper;
import app.helper.PreferenceUtils;
import app.helper.ResultCallback3;

import richtext.LinkStyle;
import richtext.RichTextBuilder;
import richtext.RichTextConfig;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSmsActivity extends BaseActivity<FormBinding> {
    /**
     * Countdown bound to the get-code label, created in initView and started from getSMS's success
     * callback; the null checks cover calls that arrive before initView has run.
     */
    private CountTimeCount countTimeCount;

    /**
     * Styles links in opaque blue (the leading ff is the alpha byte) with no underline.
     */
    public static void applyFuWenBenStyle(LinkStyle style) {
        style.color = Color.parseColor("#ff0085d0");
        style.underline = false;
    }

    /**
     * PickerDialog.Holder.INSTANCE is a single shared picker, so the index, data and enabled
     * values set here stay on it until the next caller changes them.
     */
    public static void showOptionsPicker(LoginSmsActivity loginSmsActivity, List list, int i) {
        PickerDialog picker = PickerDialog.Holder.INSTANCE;
        picker.with(loginSmsActivity);
        picker.index = i;
        picker.setData(list);
        picker.enabled = false;
        picker.show();
    }

    public static void handleAccountLoginClick(LoginSmsActivity loginSmsActivity, View view) {
        // Account and password login is reachable only while Logger2.debugEnabled is true. Otherwise the
        // click does nothing.
        if (Logger2.debugEnabled) {
            loginSmsActivity.onAccountLogin(((FormBinding) loginSmsActivity.binding).inputOne.getText().toString(), ((FormBinding) loginSmsActivity.binding).inputTwo.getText().toString());
        }
    }

    /**
     * The pattern accepts exactly 11 characters: a leading 1, one character from the bracket
     * class, then nine digits. For example, 13812345678 passes, but 12812345678 fails because 2 is
     * not in the class, and a 10-digit number fails on length.
     */
    private void getSMS(String str) {
        if (!Pattern.compile("^1[3,4,5,6,7,8,9][0-9]{9}$").matcher(str).matches()) {
            DialogHelper.showTipDialog(this, "请输入正确的手机号", null);
            return;
        }
        ChatApi chatApi = ChatApi.getInstance(this);
        // Any success callback starts the countdown. Failures are ignored, so the countdown does
        // not start and no message is shown.
        ResultCallback callback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> basicResponse, String str) {
                if (LoginSmsActivity.this.countTimeCount != null) {
                    LoginSmsActivity.this.countTimeCount.start();
                }
            }


            @Override
            public void onFail(String str) {
            }
        };
        // A JSONException while adding the phone is only printed, and the request is still sent
        // with whatever the params hold.
        JSONObject params = RequestParams.build(chatApi);
        try {
            params.put("phone", str);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // The post is asynchronous, so this method returns at once and the countdown starts later
        // from the callback.
        chatApi.httpUtils.postRequestASync("api/login/getSms", params, callback);
    }

    /**
     * Builds the agreement text as HTML with two links whose targets combine the API host with the
     * terms and privacy paths. It passes the HTML through ColorConverter.rgbToHex and renders it
     * into the agreement checkbox, so the links sit inside the checkbox label.
     */
    private void initFuWenBen() {
        String html = ColorConverter.rgbToHex("<p>\n我已认真阅读且同意<a style=\"color: rgb(255, 0, 0);\" href=\"" + new ApiServerConfig().getHost() + "api/task/fuwu/\">《服务协议》</a>及<a style=\"color: rgb(255, 0, 0);\" href=\"" + new ApiServerConfig().getHost() + "api/task/yinsi/\">《隐私政策》</a><br/>\n并授权获取本机手机号，首次登录将自动注册</p>");
        Pattern pattern = RichTextConfig.PATTERN;
        RichTextBuilder.Builder builder = new RichTextBuilder.Builder(html);
        builder.bind(((FormBinding) this.binding).checkBox);
        builder.imageClickListener = new CallbackDispatcher(7, this);
        builder.linkFixCallback = new SmsLoginListener();

        // 设置链接点击监听器
        builder.urlClickListener = new LinkClickListener() {
            @Override
            public boolean urlClicked(String url) {
                // The clicked address travels in the "url" extra to OtherWebFragment.
                Intent intent = new Intent(LoginSmsActivity.this, OtherWebFragment.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true; // 返回 true 表示事件已处理
            }
        };
        builder.into(((FormBinding) this.binding).checkBox);
    }

    /**
     * Initializes the push SDK for this activity and routes its debug output into Logger2 under
     * the "PushManager" tag.
     */
    private void initService() {
        Logger2.log("PushService", "initService");
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
            @Override
            public void log(String str) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null on.
                Logger2.log("PushManager", str + "");
            }
        });
    }

    /**
     * Sends account and password without local validation. The progress dialog is hidden in both
     * callbacks, and loginSuccess runs only when disposeResponse accepts the response.
     */
    private void onAccountLogin(String str, String str2) {
        showDialog();
        ChatApi chatApi = ChatApi.getInstance(this);
        ResultCallback callback = new ResultCallback<BasicResponse<UserBean>>() {
            @Override
            public void onSucceed(BasicResponse<UserBean> basicResponse, String str3) {
                LoginSmsActivity.this.hiddenDialog();
                if (LoginSmsActivity.this.disposeResponse(basicResponse)) {
                    LoginSmsActivity.this.loginSuccess(basicResponse.getData());
                }
            }

            @Override
            public void onFail(String str3) {
                LoginSmsActivity.this.hiddenDialog();
            }
        };
        JSONObject params = RequestParams.build(chatApi);
        try {
            params.put("account", str);
            params.put("password", str2);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        chatApi.httpUtils.postRequestASync("api/login/accountLogin", params, callback);
    }

    /**
     * The checks run in order and the first failure shows its tip and returns before any dialog or
     * request. For example, a valid phone with code "123" or "12345" stops at the four-digit
     * check, and a valid phone with code "1234" and an unchecked agreement stops at the third
     * check.
     */
    private void onLogin(String str, String str2) {
        if (!Pattern.compile("^1[3,4,5,6,7,8,9][0-9]{9}$").matcher(str).matches()) {
            DialogHelper.showTipDialog(this, "请输入正确的手机号", null);
            return;
        }
        if (!Pattern.compile("^[0-9]{4}$").matcher(str2).matches()) {
            DialogHelper.showTipDialog(this, "短信验证码不符合格式", null);
            return;
        }
        if (!((FormBinding) this.binding).checkBox.isChecked()) {
            DialogHelper.showTipDialog(this, "请先阅读服务条款及协议", null);
            return;
        }
        // The dialog is shown only after validation passes, and each callback below hides it
        // again.
        showDialog();
        ChatApi chatApi = ChatApi.getInstance(this);
        ResultCallback callback = new ResultCallback<BasicResponse<UserBean>>() {
            @Override
            public void onSucceed(BasicResponse<UserBean> basicResponse, String str3) {
                LoginSmsActivity.this.hiddenDialog();
                if (LoginSmsActivity.this.disposeResponse(basicResponse)) {
                    LoginSmsActivity.this.loginSuccess(basicResponse.getData());
                }
            }


            @Override
            public void onFail(String str3) {
                LoginSmsActivity.this.hiddenDialog();
            }
        };
        JSONObject params = RequestParams.build(chatApi);
        try {
            params.put("phone", str);
            params.put("code", str2);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        chatApi.httpUtils.postRequestASync("api/login/smsLogin", params, callback);
    }

    /**
     * Copies the stored uid, or "" if none is stored, into Constants.UID before anything else
     * reads it. The click listeners, countdown and agreement text are set up on both branches, so
     * the form works once it becomes visible.
     */
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        String preference = UserHelper.getPreference("uid", "");
        Constants.UID = preference;
        // Visibility 0 is View.VISIBLE. With no stored uid, the form is shown at once.
        if (preference.equals("")) {
            ((FormBinding) this.binding).root.setVisibility(0);
        } else {
            // With a stored uid, the form stays as laid out on success and is made visible only
            // when the user-info fetch fails.
            UserHelper.fetchUserInfoWithCallback(this, new ResultCallback3<UserInfoUserInfoBean>() {
                @Override
                public void onSuccess(UserInfoUserInfoBean userInfoUserInfoBean) {
                }


                @Override
                public void onFailed(String str) {
                    ((FormBinding) LoginSmsActivity.this.binding).root.setVisibility(0);
                }
            });
        }
        ((FormBinding) this.binding).labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginSmsActivity.this.getSMS(((FormBinding) LoginSmsActivity.this.binding).inputOne.getText().toString());
            }
        });
        ((FormBinding) this.binding).labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginSmsActivity.this.onLogin(((FormBinding) LoginSmsActivity.this.binding).inputOne.getText().toString(), ((FormBinding) LoginSmsActivity.this.binding).inputTwo.getText().toString());
            }
        });

        ((FormBinding) binding).hintText.setOnClickListener(new ClickDispatcher(6, this));

        // 60000 ms gives a 60-second countdown on the get-code label.
        this.countTimeCount = new CountTimeCount(this, ((FormBinding) this.binding).labelOne, 60000L);
        initFuWenBen();
    }

    /**
     * The token is stored under "uid" both in preferences, which initView reads on the next
     * launch, and in Constants.UID for the running process.
     */
    public void loginSuccess(UserBean userBean) {
        PreferenceUtils.putString("uid", userBean.getToken());
        Constants.UID = userBean.getToken();
        UserHelper.refreshUserInfo(this);
    }

    /**
     * Push setup runs once per activity creation, after the base class has finished its own setup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initService();
    }

    /**
     * getInstance guarantees an instance to read the context from. The HttpUtils for that context
     * is destroyed and the singleton reference is cleared, then the countdown is cancelled so it
     * stops ticking after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatApi chatApi = ChatApi.getInstance(this);
        if (ChatApi.instance != null) {
            HttpUtils.getInstance(chatApi.context).destroy();
            ChatApi.instance = null;
        }
        CountDownTimer countTimeCount = this.countTimeCount;
        if (countTimeCount != null) {
            countTimeCount.cancel();
        }
    }

    /**
     * Looks up each required child in a fixed order, with id tracking the view currently sought,
     * so the exception names the first missing one. The guideline, linear layout and second hint
     * are only checked for presence and are not passed into FormBinding.
     */
    @NonNull
    @Override
    public FormBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_login_sms, null, false);
        int id = R.id.activity_login_sms_edit_phone;
        EditText editText = BindingUtils.findChildViewById(R.id.activity_login_sms_edit_phone, view);
        if (editText != null) {
            id = R.id.activity_login_sms_edit_sms_code;
            EditText editText2 = BindingUtils.findChildViewById(R.id.activity_login_sms_edit_sms_code, view);
            if (editText2 != null) {
                id = R.id.activity_login_sms_tv_get_code;
                TextView textView = BindingUtils.findChildViewById(R.id.activity_login_sms_tv_get_code, view);
                if (textView != null) {
                    id = R.id.activity_login_sms_tv_login;
                    TextView textView2 = BindingUtils.findChildViewById(R.id.activity_login_sms_tv_login, view);
                    if (textView2 != null) {
                        id = R.id.cb_agreement;
                        AppCompatCheckBox appCompatCheckBox = BindingUtils.findChildViewById(R.id.cb_agreement, view);
                        if (appCompatCheckBox != null) {
                            id = R.id.guideline;
                            Guideline guideline = BindingUtils.findChildViewById(R.id.guideline, view);
                            if (guideline != null) {
                                id = R.id.sm_login_ll_dialog;
                                LinearLayout linearLayout = BindingUtils.findChildViewById(R.id.sm_login_ll_dialog, view);
                                if (linearLayout != null) {
                                    id = R.id.sm_login_tv_hint;
                                    TextView textView3 = BindingUtils.findChildViewById(R.id.sm_login_tv_hint, view);
                                    if (textView3 != null) {
                                        id = R.id.sm_login_tv_hint_2;
                                        TextView textView4 = BindingUtils.findChildViewById(R.id.sm_login_tv_hint_2, view);
                                        if (textView4 != null) {
                                            return new FormBinding((ConstraintLayout) view, editText, editText2, textView, textView2, appCompatCheckBox, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Adds nothing to the base onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
