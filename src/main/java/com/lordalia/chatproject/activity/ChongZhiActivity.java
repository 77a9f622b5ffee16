/*
 * Runs the recharge screen. It shows the wallet total, a grid of recharge packages loaded from the
 * server, a pay-type choice and a tip text with links, then places an order and passes the
 * returned data to the cashier library through sandPay. onCreate registers the WeChat API, then
 * initView wires the listeners and initData loads the user and the packages. list1 and current are
 * shared by the package grid, selectRadio and the recharge button. Payment outcomes return through
 * onActivityResult, receiveEvent codes, mHandler (Alipay SDK results), or onResume followed by a
 * delayed order-status query after the web Alipay page.
 */
package com.lordalia.chatproject.activity;

import app.tasks.MessageTask;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Mingxi.ShouZhiMingXiFragment;
import com.lordalia.chatproject.TfFragment.Settings.ArticleFragment;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.RechargeMealBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import picker.PickerDialog;

import LogUtils.Logger2;

import app.net.ChatApi;
import app.net.ResultCallback;

import ui.binding.WebTabBinding;

import richtext.LinkClickListener;

import richtext.RichTextBuilder;
import richtext.RichTextConfig;

import app.helper.ColorConverter;
import app.helper.UrlInterceptWebViewClient;
import app.helper.UserHelper;

import EventReporter.ToastUtils;

import viewutil.BindingUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongZhiActivity extends BaseActivity<WebTabBinding> {
    private IWXAPI wxApi;
    /**
     * The value sent as pay_type: 3 while pay_type_1 is checked, 2 for any other checked button.
     * It starts at 3 to match initView checking pay_type_1.
     */
    private int payType = 3;
    /**
     * Packages kept after initData's filter, in the same order as the grid cells, so grid child i
     * matches list1.get(i). It stays null until the first successful load.
     */
    private List<RechargeMealBean> list1;
    /**
     * Index into list1 of the selected package, written only by selectRadio.
     */
    private int current = 0;
    /**
     * Set together with zhifuUrl only in the web branch of payV2, and sent by queryAliPay.
     */
    private String webOrderNum = "";
    /**
     * A non-empty value marks a pending web Alipay payment. onResume consumes it once and resets
     * it to "".
     */
    private String zhifuUrl = ""; // 支付宝支付url
    /**
     * Kept from onCreateViewBinding so initRadio can inflate package cells later.
     */
    private LayoutInflater inflater;

    /**
     * Reads a JSON string nested under "str" and copies its fields into a WeChat PayReq, with
     * packageValue fixed to "Sign=WXPay". If WeChat is not installed it shows a toast and sends
     * nothing.
     */
    private void WxPay(JSONObject objectStr) {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(ChongZhiActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                JSONObject object = new JSONObject(objectStr.optString("str"));
                PayReq request = new PayReq();
                request.appId = object.optString("appid");
                request.partnerId = object.optString("partnerid");
                request.prepayId = object.optString("prepayid");
                request.packageValue = "Sign=WXPay";
                request.nonceStr = object.optString("noncestr");
                request.timeStamp = object.optString("timestamp");
                request.sign = object.optString("sign");
                wxApi.sendReq(request);
            } catch (JSONException e) {
                // A malformed "str" payload surfaces as an unchecked exception on the caller's
                // thread.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public WebTabBinding onCreateViewBinding(LayoutInflater inflater) {
        // Stored before any lookup so initRadio has an inflater even though this method only
        // builds the binding.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.activity_chongzhi, null, false);
        // id always holds the view being checked, so when the chain falls through, the exception
        // names the first missing one. For example, if heji is absent, id is still R.id.heji.
        int id = R.id.balance;
        TextView balance = (TextView) BindingUtils.findChildView(R.id.balance, view);
        if (balance != null) {
            id = R.id.czBtn;
            TextView czBtn = (TextView) BindingUtils.findChildView(R.id.czBtn, view);
            if (czBtn != null) {
                id = R.id.heji;
                TextView heji = (TextView) BindingUtils.findChildView(R.id.heji, view);
                if (heji != null) {
                    // The navigation bar's id comes from a different R class than the other views.
                    id = com.rich.oauth.R.id.navigation_bar;
                    NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildView(com.rich.oauth.R.id.navigation_bar,
                            view);
                    if (navigationBar != null) {
                        id = R.id.pay_type;
                        RadioGroup payTypeGroup = (RadioGroup) BindingUtils.findChildView(R.id.pay_type, view);
                        if (payTypeGroup != null) {
                            id = R.id.pay_type_1;
                            RadioButton payType1 = (RadioButton) BindingUtils.findChildView(R.id.pay_type_1, view);
                            if (payType1 != null) {
                                id = R.id.pay_type_2;
                                // pay_type_2 is only checked for presence; the binding takes no
                                // reference to it.
                                if ((RadioButton) BindingUtils.findChildView(R.id.pay_type_2, view) != null) {
                                    id = R.id.song;
                                    TextView song = (TextView) BindingUtils.findChildView(R.id.song, view);
                                    if (song != null) {
                                        id = R.id.tf_radio_box;
                                        GridLayout tfRadioBox = (GridLayout) BindingUtils.findChildView(R.id.tf_radio_box,
                                                view);
                                        if (tfRadioBox != null) {
                                            id = R.id.tip_text;
                                            TextView tipText = (TextView) BindingUtils.findChildView(R.id.tip_text, view);
                                            if (tipText != null) {
                                                id = R.id.webview;
                                                WebView webview = (WebView) BindingUtils.findChildView(R.id.webview, view);
                                                if (webview != null) {
                                                    return new WebTabBinding((RelativeLayout) view, balance, czBtn, heji,
                                                            navigationBar, payTypeGroup, payType1, song, tfRadioBox, tipText, webview);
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
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Bound to the looper of the thread that constructs the activity, so Alipay result maps posted
     * from worker threads in payV2 or handleResult are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            String memo = null;
            String result = null;
            String resultStatus = null;
            // A null map leaves resultStatus null, which falls through to the failure dialog.
            if (payResult != null) {
                Set<String> strings = payResult.keySet();
                for (String s : strings) {
                    if (TextUtils.equals(s, "resultStatus")) {
                        resultStatus = payResult.get(s);
                    } else if (TextUtils.equals(s, "result")) {
                        result = payResult.get(s);
                    } else if (TextUtils.equals(s, "memo")) {
                        memo = payResult.get(s);
                    }
                }
            }
            // Only the status string "9000" counts as success; any other value, including a
            // missing key, shows the failure dialog. On success, initData reloads the balance and
            // the packages.
            if (TextUtils.equals(resultStatus, "9000")) {
                UserHelper.showTipDialog(ChongZhiActivity.this, "支付成功", new SmsLoginListener());
                initData();
            } else {
                UserHelper.showNoticeDialog(ChongZhiActivity.this, "支付失败:");
            }

        }
    };


    private void initFuWenBen() {
        // The two links carry short keys as hrefs, which the urlClickListener passes on unchanged
        // as the article url.
        String msg = "<p>\n" +
                "    提示:请勿相信非官方渠道的充值信息，禁止未成年人充值!请理性消费谨防诈骗行为,参考<a style=\"color: rgb(255, 0, 0);\" href=\"ptgy\">《平台公约》</a>及<a style=\"color: rgb(255, 0, 0);\" href=\"fzpzn\">《防诈骗指南》</a><br/>\n" +
                "</p>";
        // rgb(...) colors inside the HTML are rewritten to hex before the rich-text builder parses
        // it.
        msg = ColorConverter.rgbToHex(msg);
        Pattern linkifyPhones2 = RichTextConfig.MATCH_ALL;
        RichTextBuilder.Builder builder1 = new RichTextBuilder.Builder(msg);
        // The target view is bound before the listeners are set, and into renders the text after
        // all callbacks are attached.
        builder1.bind(binding.tipText);
        // 点击图片时打开图片预览
        builder1.imageClickListener = (index, list) -> {
            PickerDialog pickerDialog = PickerDialog.Holder.INSTANCE;
            pickerDialog.setContext(this);
            pickerDialog.index = index;
            pickerDialog.setImageList(list);
            pickerDialog.showDownload = false;
            pickerDialog.start();
        };
        builder1.linkFixCallback = linkStyle -> {
            // 设置Link样式
            linkStyle.color = Color.parseColor("#FA3126");
            linkStyle.underline = false;
        };
        builder1.urlClickListener = new LinkClickListener() {
            @Override
            public boolean urlClicked(String url) {
                // Any link click opens ArticleFragment with an empty first argument and the href
                // as the url.
                presentFragment(new ArticleFragment("", url));
                return false;
            }
        };
        builder1.into(binding.tipText);
    }


    /**
     * Clears the grid and inflates one cell per package showing coins, "¥price" and "送give金币".
     * Each cell's click selects its own index. It expects list to be non-empty and already stored
     * in list1, because selectRadio reads list1 by the same indexes.
     */
    private void initRadio(List<RechargeMealBean> list) {
        binding.tfRadioBox.removeAllViews();
        int index = 0;
        for (RechargeMealBean item : list
        ) {

            View view = inflater.inflate(R.layout.tf_layout_radio_chogzhi, binding.tfRadioBox, false);

            TextView childTextView = (TextView) view.findViewById(R.id.jinbi);
            childTextView.setText(String.valueOf(item.getCoins()));
            TextView childTextView2 = (TextView) view.findViewById(R.id.price);
            childTextView2.setText(String.format("¥%s", item.getPrice()));
            TextView childTextView3 = (TextView) view.findViewById(R.id.leftTop);
            childTextView3.setText(String.format("送%s金币", item.getGive()));
            binding.tfRadioBox.addView(view);
            // 点击选中对应套餐
            int finalIndex = index;
            view.setOnClickListener(v -> selectRadio(finalIndex));
            index++;
        }
        // Defaults the selection to the first package so the total and bonus texts are filled at
        // once.
        selectRadio(0);
    }

    /**
     * 计算底部虚拟bar高度
     *
     * @return 虚拟按键高度
     */
    public int getNavigationBarHeight() {
        int navigationBarHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        // 获取不包括虚拟按键的显示区域高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightAll = metrics.heightPixels;
        // 获取包括虚拟按键在内的屏幕真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int heightContent = metrics.heightPixels;
        if (heightContent > heightAll) {
            // 两个参数差值时才是真正的软键盘高度
            navigationBarHeight = heightContent - heightAll;
        }
        return navigationBarHeight;
    }

    /**
     * Refreshes the balance, shows the loading dialog and posts an empty JSON body to the package
     * endpoint. On failure it only hides the dialog, so the old list1 and grid stay as they were.
     */
    public void initData() {

        initUser();
        showDialog();
        JSONObject jsonObject = new JSONObject();
        ChatApi.getInstance(this).client.postRequestASync("api/configure/rechargeMeal", jsonObject, new ResultCallback<BasicResponse<List<RechargeMealBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<RechargeMealBean>> data, String msg) {
                hiddenDialog();
                List<RechargeMealBean> newList = new ArrayList<>();
                for (RechargeMealBean item : data.getData()
                ) {
                    // Keeps only packages whose product_id is exactly the empty string; any entry
                    // with a non-empty product_id is dropped from list1 and the grid.
                    if (item.getProduct_id().equals("")) {
                        newList.add(item);
                    }
                }

                // list1 must be assigned before initRadio, because the selectRadio(0) call at its
                // end reads list1.
                list1 = newList;
                ChongZhiActivity.this.initRadio(newList);
            }

            @Override
            public void onFail(String errorMsg) {
                hiddenDialog();
            }
        });

    }

    /**
     * Shows the cached user's total immediately, then overwrites it when fetchUserInfo returns a
     * fresh user.
     */
    private void initUser() {

        UserInfoUserInfoBean user = ChatApp.getApp().getUser_2();

        // Balance and bonus balance are summed as BigDecimal and rounded HALF_UP to two places.
        // For example, "10.005" plus "0" gives 10.01, and "12.5" plus "3" gives 15.50.
        BigDecimal num3 = BigDecimal.valueOf(Double.parseDouble(user.getWallet().getBalance())).add(BigDecimal.valueOf(Double.parseDouble(user.getWallet().getZeng_balance())));

        binding.balance.setText(String.valueOf(num3.setScale(2, RoundingMode.HALF_UP)));

        UserHelper.fetchUserInfo(this, user1 -> {

            BigDecimal num33 = BigDecimal.valueOf(Double.parseDouble(user1.getWallet().getBalance())).add(BigDecimal.valueOf(Double.parseDouble(user1.getWallet().getZeng_balance())));

            binding.balance.setText(String.valueOf(num33.setScale(2, RoundingMode.HALF_UP)));
        });
    }

    /**
     * Back finishes the activity, and the bar's own click opens the ShouZhiMingXiFragment page.
     */
    public void initEvent() {


        binding.navigationBar.setOnClickBackListener(this::finish);

        binding.navigationBar.setOnClickListener(() -> {

            presentFragment(new ShouZhiMingXiFragment(true));

        });

        // Only pay_type_1 maps to 3; any other checked id, including pay_type_2, maps to 2.
        binding.payType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.pay_type_1) {
                payType = 3;
            } else payType = 2;
        });

        //充值
        binding.czBtn.setOnClickListener(v -> {

            showDialog();

            JSONObject jsonObject = new JSONObject();
            try {
                // Reads list1 at current, so a package list must have loaded before the button is
                // pressed.
                jsonObject.put("pid", list1.get(current).getId());
                jsonObject.put("money", list1.get(current).getPrice());
                jsonObject.put("pay_type", payType);
                jsonObject.put("product_id", list1.get(current).getProduct_id());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            showDialog();
            // On success the whole returned JSON goes to sandPay; on failure the server's message
            // is shown with MessageTask(0) as the dialog action.
            ChatApi.getInstance(this).client.postRequestASync("api/sand_pay/order_pay", jsonObject, new ResultCallback<BasicResponse<JSONObject>>() {
                @Override
                public void onSucceed(BasicResponse<JSONObject> data, String msg) {
                    hiddenDialog();
                    sandPay(data.getData());
                    Logger2.log("tfgg", data.getData().toString());
                }

                @Override
                public void onFail(String errorMsg) {
                    hiddenDialog();
                    UserHelper.showInfoDialog(ChongZhiActivity.this, "提示", errorMsg, new MessageTask(0));
                }
            });

        });

    }

    public void initView() {
        initFuWenBen();
        initEvent();

        // Runs after initEvent so the group's change listener fires and payType agrees with the
        // checked button.
        binding.payType1.setChecked(true);

    }

    /**
     * 阿里支付
     *
     * @param object
     */
    public void payV2(JSONObject object) {
        String type = object.optString("web");
        String orderInfo = object.optString("str");

        Logger2.log("tfgg", orderInfo);

        if (type.equals("1")) {
            zhifuUrl = orderInfo;
            webOrderNum = object.optString("order_num");
            binding.webview.setWebViewClient(new UrlInterceptWebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("alipays://") || url.startsWith("alipay://")) { //解析不同协议
                        Logger2.log("tfgg", url);
                        return true;
                    } else if (url.startsWith("intent://")) { //将 intent:// 链接解析为 Intent 并启动
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (URISyntaxException | ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    // Any other URL returns false, so the WebView loads it itself.
                    return false;
                }
            });
            binding.webview.getSettings().setJavaScriptEnabled(true);
            binding.webview.getSettings().setDomStorageEnabled(true);
            // Sends a fixed mobile-browser user-agent string for every page in this WebView.
            binding.webview.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36");
            binding.webview.loadUrl(orderInfo);
            // The dialog remains until onPause hides it when the user leaves for the payment app.
            showDialog();
        } else {
            Log.i("msp", object.toString());
            Runnable payRunnable = () -> {
                Map<String, String> result = new PayTask(ChongZhiActivity.this).payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message message = new Message();
                message.obj = result;
                mHandler.sendMessage(message);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }


    }


    /**
     * Posts webOrderNum with type "1" to the order-status endpoint. Any successful response shows
     * the success dialog without inspecting the payload; a failure shows the server's message.
     */
    private void queryAliPay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_num", webOrderNum);
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showDialog();
        ChatApi.getInstance(this).client.postRequestASync("api/wallet/getOrderStatus", jsonObject, new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> data, String msg) {
                hiddenDialog();
                UserHelper.showInfoDialog(ChongZhiActivity.this, "充值成功", "如有金币未到账等问题，请联系星语在线客服", new MessageTask(7));
            }

            @Override
            public void onFail(String errorMsg) {
                hiddenDialog();
                UserHelper.showNoticeDialog(ChongZhiActivity.this, errorMsg);
            }
        });
    }

    /**
     * Hands the whole order JSON, as a string, to the cashier library. The loading dialog is later
     * hidden by onActivityResult or onPause.
     */
    final void sandPay(JSONObject data) {
        Log.d("tfgg", data.toString());
        showDialog();
        PayUtil.CashierPayMulti(ChongZhiActivity.this, data.toString());
    }

    @SuppressLint("SetTextI18n")
    private void selectRadio(int index) {
        Logger2.log("tfgg", String.valueOf(index));
        current = index;
        for (int i = 0; i < binding.tfRadioBox.getChildCount(); i++) {
            View view = binding.tfRadioBox.getChildAt(i);
            if (i == current) {
                view.findViewById(R.id.radio_view).setBackgroundResource(R.drawable.tf_tx_border_radius_active);
                view.findViewById(R.id.leftTop).setBackgroundResource(R.drawable.tf_red_liuye_bg);
                TextView childTextView = (TextView) view.findViewById(R.id.jinbi);
                childTextView.setTextColor(Color.parseColor("#fffa3126"));
                TextView childTextView2 = (TextView) view.findViewById(R.id.price);
                childTextView2.setTextColor(Color.parseColor("#fffa3126"));
            } else {
                view.findViewById(R.id.radio_view).setBackgroundResource(R.drawable.tf_tx_border_radius);
                view.findViewById(R.id.leftTop).setBackgroundResource(R.drawable.tf_gary_liuye_bg);
                TextView childTextView = (TextView) view.findViewById(R.id.jinbi);
                childTextView.setTextColor(Color.parseColor("#333333"));
                TextView childTextView2 = (TextView) view.findViewById(R.id.price);
                childTextView2.setTextColor(Color.parseColor("#333333"));
            }
            // A zero bonus hides the badge through alpha 0 instead of visibility, so the cell
            // layout keeps its space.
            if (list1.get(i).getGive() == 0) {
                view.findViewById(R.id.leftTop).setAlpha(0);
            } else {
                view.findViewById(R.id.leftTop).setAlpha(1);
            }

        }
        binding.heji.setText(list1.get(current).getPrice());
        binding.song.setText("送" + list1.get(current).getGive() + "金币");

    }

    /**
     * Opens a WeChat mini program using the WeChat app id carried by the order, not the screen's
     * wxApi.
     */
    public static void startWxpay(Context activity, OrderInfo orderInfo){
        String appId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        //微信小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //小程序原始id
        req.userName = orderInfo.getGhOriId();
        String path = orderInfo.getPathUrl();
        //小程序path地址
        req.path = path + "token_id=" + orderInfo.getTokenId();
        //小程序版本类型（正式版：0；测试版：1；体验版：2）
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        //发送请求
        api.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Navigation", "requestCode:" + requestCode);
        if (data == null) {
            hiddenDialog();
            return;
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
            if (orderInfo != null) {
                startWxpay(this, orderInfo);
            }
        } else {
            String retMsg = data.getStringExtra("retMsg");
            if (!TextUtils.isEmpty(retMsg)) {
                ToastUtils.show(retMsg);
            }
        }
        hiddenDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribes to events before the base onCreate runs, so the payment codes in receiveEvent
        // can reach this screen.
        registerEventBus();
        super.onCreate(savedInstanceState);

        String appId = Constants.wx_pay_appid;

        Logger2.log("tfgg", appId);

        // This API instance, registered with the configured app id, is the one WxPay uses.
        wxApi = WXAPIFactory.createWXAPI(ChongZhiActivity.this, appId);
        wxApi.registerApp(appId);

        // initView must precede initData so the listeners and pay type are in place before the
        // grid and its first selection appear.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.release(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        hiddenDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fires only after a web Alipay payment. Clearing zhifuUrl first makes the status query
        // run once per payment, and the one-second delay comes before the query is sent.
        if (!zhifuUrl.equals("")) {
            zhifuUrl = "";
            initUser();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryAliPay();
                }
            }, 1000);

        }
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {

            case 30001:
                UserHelper.showInfoDialog(ChongZhiActivity.this, "提示", "支付成功", () -> initData());
                break;

            case 30002:
                UserHelper.showInfoDialog(ChongZhiActivity.this, "提示", "支付失败", new MessageTask(5));
                break;

            case 30003:
                UserHelper.showInfoDialog(ChongZhiActivity.this, "提示", "用户取消", new MessageTask(1));
                break;

            default:
                break;
        }
    }


    // For the shared dispatchers: the refreshed balance, the details page, and an Alipay order
    // paid on a worker thread.
    public static void showUserInfo(ChongZhiActivity activity, UserInfoUserInfoBean user) {
        // Same sum and HALF_UP two-place rounding as initUser, applied to the given activity's
        // balance view.
        BigDecimal sum = BigDecimal.valueOf(Double.parseDouble(user.getWallet().getBalance())).add(BigDecimal.valueOf(Double.parseDouble(user.getWallet().getZeng_balance())));
        activity.binding.balance.setText(String.valueOf(sum.setScale(2, RoundingMode.HALF_UP)));
    }

    public static void onNavigationBarClick(ChongZhiActivity activity) {
        activity.presentFragment(new ShouZhiMingXiFragment(true));
    }

    /**
     * Calls PayTask.payV2 directly on the calling thread, which waits for the SDK's result map,
     * then posts that map to the activity's mHandler as the payV2 worker does.
     */
    public static void handleResult(ChongZhiActivity activity, String orderInfo) {
        Message message = new Message();
        message.obj = new PayTask(activity).payV2(orderInfo, true);
        activity.mHandler.sendMessage(message);
    }
}
