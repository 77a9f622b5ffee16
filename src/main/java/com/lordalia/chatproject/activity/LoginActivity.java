/*
 * Runs the login screen, which offers carrier one-tap login through RichAuth, WeChat authorization
 * and a hand-off to SMS login. initView chooses between showing these options and re-fetching the
 * saved user, and preLogin checks the phone number before the one-tap page is configured and
 * opened. Overlay buttons and other screens reach this activity through event codes handled in
 * receiveEvent, which starts WeChat auth, SMS login or the WeChat code exchange. Each server login
 * ends in loginSuccess, which stores the returned token under "uid" and in Constants.UID before
 * asking UserHelper to refresh the user.
 */
package com.lordalia.chatproject.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordalia.chatproject.TfFragment.MyFriend.GuanzhuOrOauthClickListener;
import com.lordalia.chatproject.TfFragment.MyFriend.OauthViewClickListener;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.UserBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyUtils;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.rich.oauth.R;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;

import viewutil.BindingUtils;

import LogUtils.Logger2;

import EventReporter.ToastUtils;

import app.net.ChatApi;
import app.net.ApiServerConfig;

import ui.binding.ItemBinding;
import databinding.LoginBinding;

import helper.InitCallback;
import helper.LoginCallback;
import helper.PreLoginCallback;
import app.helper.PreferenceUtils;
import com.lordalia.chatproject.network.GenericTypeListener;
import app.helper.ResultCallback;
import helper.ResultListener;
import app.helper.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses ItemBinding as its view binding; onCreateViewBinding builds it by hand, so every binding
 * field used below (root, footer, titleText, iconView, subtitleText) is non-null once the screen
 * is shown.
 */
public class LoginActivity extends BaseActivity<ItemBinding> {

    /**
     * Filled from PreferenceUtils in each onStart; nothing else in this class reads them.
     */
    private String account, password, uid;
    /**
     * Recreated in each onStart; startWx depends on it, so WeChat auth must not be triggered
     * before the first onStart.
     */
    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push setup runs once per activity creation, before the base class or this class touches
        // the view-dependent login flow.
        initService();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // An empty stored uid means no earlier login; loginSuccess is the place that writes this
        // preference.
        Constants.UID = UserHelper.getPreference("uid", "");
        // Shows the login options when no uid is stored or auto-login is turned off; otherwise it
        // tries to restore the session silently and shows the options only if that fails.
        if (Constants.UID.equals("")||!Constants.isAutoLogin) {
            binding.root.setVisibility(View.VISIBLE);
            binding.footer.setVisibility(View.GONE);

            // The lambda given to InitCallback calls preLogin, so the one-tap flow can start
            // without a tap; 5000 is passed as RichAuth's last init argument.
            RichAuth.getInstance().init(ChatApp.getApp(), "YOUR_RICHAUTH_APP_ID", new InitCallback(value -> {
                preLogin();
            }), 5000);

            binding.titleText.setOnClickListener(v -> {
                preLogin();
            });

            binding.iconView.setOnClickListener(v -> {
                startWx();
            });
            binding.subtitleText.setOnClickListener(v -> {
                startSMS();
            });
        } else {
            // Auto-login path: the screen stays in its layout default state while the saved user
            // is fetched.
            UserHelper.fetchUserInfoWithCallback(LoginActivity.this, new ResultListener<UserInfoUserInfoBean>() {
                @Override
                public void onSuccess(UserInfoUserInfoBean accountList) {
                }

                // Repeats the no-session setup from the branch above, so a failed restore leaves
                // the same three entry points as a fresh install.
                @Override
                public void onFailed(String errorCode) {
                    binding.root.setVisibility(View.VISIBLE);
                    binding.footer.setVisibility(View.GONE);

                    RichAuth.getInstance().init(ChatApp.getApp(), "YOUR_RICHAUTH_APP_ID", new InitCallback(value -> {
                        preLogin();
                    }), 5000);

                    binding.titleText.setOnClickListener(v -> {
                        preLogin();
                    });

                    binding.iconView.setOnClickListener(v -> {
                        startWx();
                    });
                    binding.subtitleText.setOnClickListener(v -> {
                        startSMS();
                    });
                }
            });
        }
    }

    /**
     * Registers the Getui push client and routes its debug output to Logger2 under the
     * "PushManager" tag; the appended "" makes a null message log as the text "null".
     */
    private void initService() {
        Logger2.d("PushService", "initService");
        //初始化推送
        PushManager.getInstance().initialize(this);
        //设置Log调试工具
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
            @Override
            public void log(String s) {
                Logger2.d("PushManager", s + "");
            }
        });
    }

    /**
     * Registers for events here but unregisters in onDestroy, so receiveEvent can be called for
     * the whole life of the activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
        account = (String) PreferenceUtils.get("", "account");
        password = (String) PreferenceUtils.get("", "password");
        // Reads the preference whose key is the current value of Constants.UID, not the literal
        // "uid" key used by loginSuccess.
        uid = (String) PreferenceUtils.get("", Constants.UID);

        // The WeChat API object is created with Constants.wx_pay_appid and signature checking off
        // (false as the third argument).
        api = WXAPIFactory.createWXAPI(this, Constants.wx_pay_appid, false);
    }

    /**
     * Static so it can serve as a method-reference style click handler; posting 101011 lets
     * receiveEvent open SMS login after the auth page is closed.
     */
    private static void closeOauthAndOpenSms(View v) {
        RichAuth.getInstance().closeOauthPage();
        ToastUtils.postEvent(101011);
    }

    /**
     * Shows a dialog, then asks RichAuth to pre-check the number; only if that succeeds is the
     * auth page built and opened, otherwise the footer is revealed.
     */
    private void preLogin() {
        // Wrapped in a PreLoginCallback; onSuccess builds the whole auth page, so no UI work
        // happens until pre-login reports.
        ResultListener<String> preLoginCallback = new ResultListener<String>() {
            @Override
            public void onSuccess(String value) {
                ResultCallback<JSONObject> autoCallback = new ResultCallback<JSONObject>() {
                    @Override
                    public void callBack(JSONObject value) {
                        // Sends the JSON from LoginCallback as-is to api/login/getPhone; with its
                        // onFail empty, a failed exchange leaves the user on the auth page with no
                        // message.
                        ChatApi.getInstance(LoginActivity.this).httpUtils.postRequestASync("api/login/getPhone", value, new app.net.ResultCallback<BasicResponse<UserBean>>() {
                            @Override
                            public void onSucceed(BasicResponse<UserBean> data, String optString) {
                                Logger2.d("getPhoneLoginS", "login succeeded");
                                // Passes the server token, not a user id, into loginSuccess, which
                                // stores it under "uid".
                                loginSuccess(data.getData().getToken());
                            }

                            @Override
                            public void onFail(String msg) {

                            }
                        });
                    }
                };

                // The auth page uses a custom overlay inflated from oauth_root_view; its two
                // buttons get the listeners from the MyFriend classes, each built with 1.
                UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
                View tvView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.oauth_root_view, null, false);
                LoginBinding oauthBinding = LoginBinding.bind(tvView);
                oauthBinding.secondaryButton.setOnClickListener(new GuanzhuOrOauthClickListener(1));
                oauthBinding.primaryButton.setOnClickListener(new OauthViewClickListener(1));
                builder.setAuthContentView(tvView);

                builder.setStatusBar(Color.TRANSPARENT, true);
                builder.setFitsSystemWindows(false);
                builder.setNumberColor(Color.BLACK);
                builder.setNumberSize(25, true);
                builder.setNumberOffsetX(0);
                builder.setNumFieldOffsetY(80);
                builder.setLoginBtnBg(com.heituwangl.www.R.drawable.login_btn_bg_orange);
                builder.setLoginBtnText("一键登录");
                builder.setLoginBtnTextSize(15);
                builder.setLoginBtnTextBold(false);
                builder.setLoginBtnWidth(277);
                builder.setLoginBtnHight(40);
                builder.setLoginBtnTextColor(Color.WHITE);
                builder.setLogBtnOffsetY(160);
                builder.setLogBtnMarginLeft(30);
                builder.setLogBtnMarginRight(30);

                // Both agreement links are built from the configured API host, so they follow
                // ApiServerConfig.getHost, which must end with a slash for the joined path to be
                // valid.
                builder.setProtocol("用户协议", new ApiServerConfig().getHost() + "api/task/fuwu/");
                builder.setSecondProtocol("隐私政策", new ApiServerConfig().getHost() + "api/task/yinsi/");
                builder.setPrivacyContentText("阅读并同意" + "$$" + "运营商条款" + "$$" + "、用户协议、隐私政策并授权获取本机手机号，首次登录将自动注册");
                builder.setPrivacyBookSymbol(true);
                builder.setPrivacyColor(0xff0085d0, 0xff666666);
                builder.setPrivacyOffsetY(30);
                builder.setPrivacyOffsetY_B(10);
                builder.setPrivacyMarginLeft(20);
                builder.setPrivacyMarginRight(30);
                builder.setPrivacyTextSize(11);
                builder.setClauseBaseColor(0xff666666);
                builder.setClauseColor(0xff0085d0);
                builder.setIsGravityCenter(false);

                builder.setCheckBoxLocation(0);
                builder.setCheckBoxImageWidth(12);
                builder.setCheckBoxImageheight(12);

                builder.setPrivacyNavBgColor(Color.BLUE);
                builder.setPrivacyNavTextColor(Color.BLUE);
                builder.setPrivacyNavTextSize(15);
                builder.setPrivacyNavReturnBackClauseLayoutResID(com.heituwangl.www.R.layout.head_title);

                builder.setAuthPageWindowMode(true).setAuthPageWindowWith(349).setAuthPageWindowHight(350)
                        .setAuthPageWindowOffsetX(0)
                        .setAuthPageWindowOffsetY(0).setAuthPageWindowThemeId(com.heituwangl.www.R.style.dialog2)
                        .setAuthPageWindowBottom(0)
                        .setBackButton(false);

                // With auto-close off the auth page stays open after login until closeOauthPage is
                // called, as wxLogin and the overlay handlers in getToken do.
                builder.setAutoClosAuthPage(false);
                builder.setAppLanguageType(0);

                UIConfigBuild uiConfigBuild = builder.build();
                RichAuth.getInstance().login(LoginActivity.this, new LoginCallback(LoginActivity.this, autoCallback), uiConfigBuild);
            }

            // A failed pre-login shows the footer so the user can still pick another login method.
            @Override
            public void onFailed(String errorMessage) {
                binding.footer.setVisibility(View.VISIBLE);
            }
        };
        // Shown before preLogin because the RichAuth result arrives later through the callback.
        showDialog();
        RichAuth.getInstance().preLogin(LoginActivity.this, new PreLoginCallback(LoginActivity.this, preLoginCallback));
    }

    /**
     * Builds an auth page like preLogin's, but wires its own overlay handlers and TokenCallback,
     * and hands the token and carrier to callBack as JSON.
     */
    private void getToken(Activity activity, ResultCallback<JSONObject> callBack) {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        View tvView = LayoutInflater.from(activity).inflate(R.layout.oauth_root_view, null, false);
        LoginBinding binding = LoginBinding.bind(tvView);
        // Closes the page and posts 101011, which receiveEvent maps to startSMS.
        binding.secondaryButton.setOnClickListener(v -> closeOauthAndOpenSms(v));
        // Closes the page and posts 101010, which receiveEvent maps to startWx.
        binding.primaryButton.setOnClickListener(view -> {
            RichAuth.getInstance().closeOauthPage();
            ToastUtils.postEvent(101010);
        });
        builder.setAuthContentView(tvView);

        /**
         * **************************************************|授权页导航栏设置|****************************************************
         */
        builder.setStatusBar(Color.TRANSPARENT, true);

        builder.setFitsSystemWindows(false);

        builder.setNumberColor(Color.BLACK);
        builder.setNumberSize(25, true);

        // 号码文本的位移
        builder.setNumberOffsetX(0);
        builder.setNumFieldOffsetY(80);
        builder.setLoginBtnBg(com.heituwangl.www.R.drawable.login_btn_bg_orange);

        builder.setLoginBtnText("一键登录");

        builder.setLoginBtnTextSize(15);

        // 一键登录按钮文字是否加粗
        builder.setLoginBtnTextBold(false);

        // 登录按钮的宽
        builder.setLoginBtnWidth(277);
        // 登录按钮的高
        builder.setLoginBtnHight(40);
        builder.setLoginBtnTextColor(Color.WHITE);
        // 登录按钮的位移
        builder.setLogBtnOffsetY(160);
        // 登录按钮距离页面的左边距
        builder.setLogBtnMarginLeft(30);
        builder.setLogBtnMarginRight(30);

        /**
         * ************************************************|授权页协议设置|***************************************************
         */

        // 协议名称及链接
        builder.setProtocol("统一认证统一认证", "https://www.baidu.com/");
        // 第二个协议
        builder.setSecondProtocol("腾讯sdk腾讯sdk", "https://www.baidu.com/");
        // 协议内容
        builder.setPrivacyContentText("阅读并同意" + "$$" + "运营商条款" + "$$" + "、统一认证统一认证、腾讯sdk腾讯sdk");

        // 协议前所加符号 “《” 和 后所加符号 “》”
        builder.setPrivacyBookSymbol(true);

        // 协议文字颜色
        builder.setPrivacyColor(0xff0085d0, 0xff666666);

        // 协议位移
        builder.setPrivacyOffsetY(30);
        builder.setPrivacyOffsetY_B(50);

        // 协议与布局的水平间隔
        builder.setPrivacyMarginLeft(20);
        builder.setPrivacyMarginRight(30);

        // 协议字体大小
        builder.setPrivacyTextSize(11);

        builder.setClauseBaseColor(0xff666666);
        builder.setClauseColor(0xff0085d0);

        // 协议是否居中展示
        builder.setIsGravityCenter(false);

        /**
         * *************************************************|选择框设置|****************************************************
         */
        // check标识位置
        builder.setCheckBoxLocation(0);
        // check标识位的大小
        builder.setCheckBoxImageWidth(12);
        builder.setCheckBoxImageheight(12);

        /**
         * *************************************************|协议弹窗设置|***************************************************
         */
        builder.setPrivacyNavBgColor(Color.BLUE);
        builder.setPrivacyNavTextColor(Color.BLUE);
        builder.setPrivacyNavTextSize(15);

        /**
         * *************************************************|授权页弹窗设置 随布局设置|*************************************************
         */
        builder.setAuthPageWindowMode(true).setAuthPageWindowWith(349).setAuthPageWindowHight(350)
                .setAuthPageWindowOffsetX(0)
                .setAuthPageWindowOffsetY(0).setAuthPageWindowThemeId(com.heituwangl.www.R.style.dialog2)
                .setAuthPageWindowBottom(0)
                .setBackButton(true);

        /**
         * ************************************************|其他设置|******************************************************
         */

        // 是否自动关闭授权页
        builder.setAutoClosAuthPage(false);

        // 设置App主体语言环境
        builder.setAppLanguageType(0);

        /**
         * ************************************************|回调监听事件|***********************************************
         */
        UIConfigBuild uiConfigBuild = builder.build();
        RichAuth.getInstance().login(activity, new TokenCallback() {

            // 点击登录按钮回调
            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                Logger2.d("RichAuth onLoginClickComplete", "" + jsonObject.toString());
            }

            // 权限同意框字符监听
            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {


                Logger2.d("RichAuth 设置授权页勾选框和登录按钮的监听事件", "登录按钮的监听事件");
                ToastUtils.showToast("登录按钮的监听事件");
            }

            // 点击获取Token的监听回调
            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                Logger2.d("RichAuth onLoginClickStart", "" + jsonObject.toString());

            }

            // 取号成功回调
            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                Logger2.d("RichAuth token received", "carrier:" + carrier);

                // A null callBack means the token is only logged; nothing is sent to the server.
                if (callBack != null) {
                    JSONObject jsonObject = new JSONObject();
                    // If a put fails, the exception is printed and callBack still receives the
                    // object with whatever keys were added.
                    try {
                        jsonObject.put("token", token);
                        jsonObject.put("carrier", carrier);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.callBack(jsonObject);
                }
            }

            // 授权页返回按钮点击回调
            @Override
            public void onBackPressedListener() {
                Logger2.print("RichAuth 返回按钮点击回调");
            }

            // 取号失败回调
            @Override
            public void onTokenFailureResult(String s) {
                Logger2.print("RichAuth onTokenFailureResult:" + s);
            }

            // 使用其他方式登录回调
            @Override
            public void onOtherLoginWayResult() {
                Logger2.print("RichAuth 使用其他方式登录回调");
            }

            // 选择框改变状态监听
            @Override
            public void onCheckboxCheckedChange(boolean b) {
                // Looks up the entry name of the selector_button_cucc drawable and passes that
                // name to RichAuth, which takes the button background by name rather than by ID.
                String wxBtn = activity.getResources().getResourceEntryName(R.drawable.selector_button_cucc);
                RichAuth.getInstance().setLoginBtn(wxBtn);
            }
        }, uiConfigBuild);

    }

    /**
     * Finishing this activity removes it from the back stack, so going back from SMS login does
     * not return to this screen.
     */
    private void startSMS() {
        startActivity(LoginSmsActivity.class);
        finish();
    }

    /**
     * The result of this request is not handled here; wxLogin is reached from event 101014, whose
     * data string is sent as the code.
     */
    private void startWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Exchanges a WeChat auth code for a login token by posting form fields to api/login/wx_login,
     * and calls loginSuccess with the token on success.
     */
    private void wxLogin(String accessToken) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Its generic type is read back by EasyUtils.getGenericType and passed with it to
        // GenericTypeListener, so the response can be parsed into BasicResponse<JSONObject>.
        app.net.ResultCallback<BasicResponse<JSONObject>> jsonCallback = new app.net.ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> data, String optString) {
                RichAuth.getInstance().closeOauthPage();
                Logger2.d("wxLogin", "login succeeded");
                // optString returns an empty string when the response has no "token" field, so
                // loginSuccess then stores an empty uid.
                String token = data.getData().optString("token");
                loginSuccess(token);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        };
        Type type = EasyUtils.getGenericType(jsonCallback);
        HashMap<String, String> map = new HashMap<>();
        try {
            // When already logged in, the current uid is sent as well, for example code=abc and
            // uid=42 become two form fields.
            if (Constants.isLogin) {
                jsonObject.put("uid", Constants.UID);
            }
            // copy every JSON field into the form parameters
            HashMap<String, String> params = new HashMap<>();
            // Each JSON value is read as a string, so the request only carries flat string fields.
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, jsonObject.getString(key));
            }
            // The map is replaced only after the whole loop finishes, so a JSONException part way
            // leaves the map empty and the request goes out with no fields.
            map = params;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.logRequest("post异步请求S", jsonObject.toString());
        // Posts with no delay; the response comes back through GenericTypeListener to
        // jsonCallback.
        EasyHttp.post(this)
                .delay(0)
                .api("api/login/wx_login", map)
                .request(new GenericTypeListener(jsonCallback, type));
    }

    /**
     * Unregisters events and tears down the shared HTTP client, so the next ChatApi.getInstance
     * must build a new instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.unregisterEventBus(this);
        ChatApi chatApi = ChatApi.getInstance(this);
        // Checked after getInstance, so instance is set at this point if getInstance stores it;
        // the singleton is cleared after its HttpUtils is destroyed.
        if (ChatApi.instance != null) {
            HttpUtils.getInstance(chatApi.context).destroy();
            ChatApi.instance = null;
        }
    }

    /**
     * Builds the binding by hand: each required view is checked in order, and the first one
     * missing stops the chain.
     */
    @Override
    public ItemBinding onCreateViewBinding(LayoutInflater inflater) {
        View view = inflater.inflate(com.heituwangl.www.R.layout.activity_login, null, false);
        // id always holds the ID being checked, so when a lookup fails it names that view; if
        // iv_wx is missing, id was just set to iv_wx and the exception names it.
        int id = com.heituwangl.www.R.id.activity_login_tv_login;
        TextView titleText = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.activity_login_tv_login, view);
        if (titleText != null) {
            id = com.heituwangl.www.R.id.guideline;
            if (BindingUtils.findChildViewById(com.heituwangl.www.R.id.guideline, view) != null) {
                id = com.heituwangl.www.R.id.iv_wx;
                ImageView iconView = (ImageView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.iv_wx, view);
                if (iconView != null) {
                    id = com.heituwangl.www.R.id.sm_login_ll_dialog_2;
                    LinearLayout footer = (LinearLayout) BindingUtils.findChildViewById(com.heituwangl.www.R.id.sm_login_ll_dialog_2, view);
                    if (footer != null) {
                        id = com.heituwangl.www.R.id.sm_login_tv_hint;
                        if (BindingUtils.findChildViewById(com.heituwangl.www.R.id.sm_login_tv_hint, view) != null) {
                            id = com.heituwangl.www.R.id.sm_login_tv_hint_2;
                            if (BindingUtils.findChildViewById(com.heituwangl.www.R.id.sm_login_tv_hint_2, view) != null) {
                                id = com.heituwangl.www.R.id.tv_other_way;
                                TextView subtitleText = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.tv_other_way, view);
                                if (subtitleText != null) {
                                    id = com.heituwangl.www.R.id.tv_phone;
                                    if (BindingUtils.findChildViewById(com.heituwangl.www.R.id.tv_phone, view) != null) {
                                        // guideline, sm_login_tv_hint, sm_login_tv_hint_2 and
                                        // tv_phone are only required to exist; the binding keeps
                                        // the root and four views.
                                        return new ItemBinding((ConstraintLayout) view, titleText, iconView, footer, subtitleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the failing ID
        // readable in the crash message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dispatches on the event code; 101010 and 101011 come from the overlay handlers in getToken
     * and closeOauthAndOpenSms, and other codes fall through after the base class has handled
     * them.
     */
    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 101010:
                startWx();
                break;

            case 101011:
                startSMS();
                break;

            case 101014:
                wxLogin((String) event.getData());
                break;
        }

    }


    /**
     * Both callers pass the server's login token, so the "uid" preference and Constants.UID end up
     * holding that token.
     */
    public void loginSuccess(String uid) {
        // Persisting first lets the next initView take the auto-login path.
        PreferenceUtils.put("uid", uid);
        Constants.UID = uid;
        UserHelper.refreshUserInfo(LoginActivity.this);
    }


    /** The SMS login link, for the shared click listener. */
    public static void handleSmsClick(LoginActivity activity, View view) {
        // Static entry point for listeners outside this class, since startSMS is private.
        activity.startSMS();
    }
}
