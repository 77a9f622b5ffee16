/*
 * Shows the membership purchase screen: it loads the user's profile and the plan list, draws one
 * selectable card per plan, and places an order for the selected plan with the chosen payment
 * channel. initData fills list1 and builds the cards through initRadio, and selectRadio keeps
 * current, the card styling, the submit label and the rich-text description in step. submitOrder
 * needs the agreement box ticked, posts the order, and hands the response to WxPay or payV2
 * depending on payType. payV2 either loads a web payment page in the embedded WebView, which
 * onResume follows up with an order-status query, or runs the Alipay SDK off the main thread,
 * whose result returns through mHandler. The static methods near the end forward to private
 * instance methods so code holding a VipFragment reference can reach them.
 */
package com.lordalia.chatproject.TfFragment;

import androidx.lifecycle.viewmodel.CreationExtras;


import app.callbacks.MultiTaskRunnable;
import app.callbacks.SaveListenerAdapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Settings.ArticleFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MemberMealBean;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;
import com.lordalia.chatproject.view.TfNickName;
import com.navigation.androidx.BarStyle;
import com.navigation.androidx.Style;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import picker.PickerDialog;

import EventReporter.ToastUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.Transformation;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.WebFormBinding;

import cache.RichTextRegistry;

import richtext.BitmapCache;
import richtext.RichTextBuilder;
import richtext.RichTextConfig;

import app.helper.UserHelper;
import app.helper.AppUtils;
import app.helper.UrlInterceptWebViewClient;

import LogUtils.Logger2;

import viewutil.BindingUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VipFragment extends LazyLoadViewBindingFragment<WebFormBinding> {
    /**
     * Plans drawn by initRadio, in card order; current indexes into this list, so it must be
     * assigned before any card is selected.
     */
    private List<MemberMealBean> list1;
    /**
     * 3 sends the order through WxPay and any other value through payV2; initEvent sets 3 for
     * pay_type_1 and 2 otherwise.
     */
    private int payType = 3;
    private int current = 0;
    /**
     * Mirrors the agreement check box; submitOrder refuses to place an order while it is false.
     */
    private boolean is_checked = false;
    /**
     * Set only by the web branch of payV2; a non-empty zhifuUrl tells onResume that a web payment
     * was started and webOrderNum should be queried.
     */
    private String webOrderNum = "";
    private String zhifuUrl = "";
    /**
     * Kept from onCreateViewBinding so initRadio can inflate plan cards after the view exists.
     */
    private LayoutInflater inflater;
    /**
     * Created in initView, so WxPay depends on initView having run first.
     */
    private IWXAPI wxApi;

    /**
     * Reads the WeChat payment parameters from a JSON string nested under the "str" key of the
     * order response; absent keys become empty strings through optString, and a malformed "str"
     * surfaces as a RuntimeException.
     */
    private void WxPay(JSONObject data_Obj) {
        boolean iswxappinstalled = wxApi.isWXAppInstalled();
        if (!iswxappinstalled) {
            Toast.makeText(getContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject data_Objwxpay = new JSONObject(data_Obj.optString("str"));
            PayReq request = new PayReq();
            request.appId =  data_Objwxpay.optString("appid");
            request.partnerId =  data_Objwxpay.optString("partnerid");
            request.prepayId =  data_Objwxpay.optString("prepayid");
            // Fixed package value rather than one read from the response.
            request.packageValue = "Sign=WXPay";
            request.nonceStr =  data_Objwxpay.optString("noncestr");
            request.timeStamp =  data_Objwxpay.optString("timestamp");
            request.sign =  data_Objwxpay.optString("sign");
            wxApi.sendReq(request);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Inflates fm_vip and checks each required child in a fixed order, updating id before each
     * lookup so the thrown message names the first view that was missing; the navigation bar and
     * both radio buttons are only checked, not stored in the binding. It also registers for events
     * so receiveEvent gets payment results.
     */
    @Override
    public WebFormBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        registerEventBus();
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fm_vip, viewGroup, false);
        int id = R.id.check_box;
        CheckBox checkBox = BindingUtils.findChildView(R.id.check_box, view);
        if (checkBox != null) {
            id = R.id.chongzhixieyi;
            TextView textView = BindingUtils.findChildView(R.id.chongzhixieyi, view);
            if (textView != null) {
                id = R.id.fuwenben;
                TextView textView2 = BindingUtils.findChildView(R.id.fuwenben, view);
                if (textView2 != null) {
                    id = R.id.head_img;
                    ImageView imageView = BindingUtils.findChildView(R.id.head_img, view);
                    if (imageView != null) {
                        id = com.rich.oauth.R.id.navigation_bar;
                        if (((NavigationBar) BindingUtils.findChildView(com.rich.oauth.R.id.navigation_bar, view)) != null) {
                            id = R.id.nickname;
                            TfNickName textView3 = BindingUtils.findChildView(R.id.nickname, view);
                            if (textView3 != null) {
                                id = R.id.pay_type;
                                RadioGroup radioGroup = BindingUtils.findChildView(R.id.pay_type, view);
                                if (radioGroup != null) {
                                    id = R.id.pay_type_1;
                                    if (((RadioButton) BindingUtils.findChildView(R.id.pay_type_1, view)) != null) {
                                        id = R.id.pay_type_2;
                                        if (((RadioButton) BindingUtils.findChildView(R.id.pay_type_2, view)) != null) {
                                            id = R.id.submit_btn;
                                            TextView textView5 = BindingUtils.findChildView(R.id.submit_btn, view);
                                            if (textView5 != null) {
                                                id = R.id.tf_radio_box;
                                                GridLayout gridLayout = BindingUtils.findChildView(R.id.tf_radio_box, view);
                                                if (gridLayout != null) {
                                                    id = R.id.vip_tips;
                                                    TextView textView6 = BindingUtils.findChildView(R.id.vip_tips, view);
                                                    if (textView6 != null) {
                                                        id = R.id.webview;
                                                        WebView webview = BindingUtils.findChildView(R.id.webview, view);
                                                        if (webview != null) {
                                                            return new WebFormBinding((RelativeLayout) view, checkBox, textView, textView2, imageView, textView3, radioGroup, textView5, gridLayout, textView6, webview);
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
        // For example, if head_img is missing, id still holds head_img at this point and the
        // message names that resource.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    /**
     * Renders the selected plan's content as rich text into binding.secondText; image taps go to a
     * TfFragmentCallback holding this fragment.
     */
    private void initFuWenBen( String text) {
        final TextView textView = binding.secondText;
        Pattern pattern = RichTextConfig.IMAGE_PATTERN;
        RichTextBuilder.Builder builder = new RichTextBuilder.Builder(text);
        builder.bind(textView);
        builder.imageClickListener = new TfFragmentCallback(this);
        builder.into(textView);
    }

    /**
     * Rebuilds the card grid from scratch, so repeated initData calls replace cards instead of
     * stacking them.
     */
    private void initRadio(List<MemberMealBean> list) {
        binding.gridLayout.removeAllViews();
        int selectPosition = 0;
        for (final MemberMealBean key : list) {
            View viewByName = inflater.inflate(R.layout.tf_layout_vip_card, binding.gridLayout, false);
            TextView textView = viewByName.findViewById(R.id.title2);
            textView.setText(String.valueOf(key.getName()));

            TextView textView2 = viewByName.findViewById(R.id.price_text);
            textView2.setText(key.getPrice());

            TextView textView4 = viewByName.findViewById(R.id.zhekou);
            textView4.setText(String.valueOf(key.getL_zhekou()));
            binding.gridLayout.addView(viewByName);
            // The lambda needs an effectively final copy; with three plans the cards capture 0, 1
            // and 2, and tapping the second calls selectRadio(1).
            final int finalPosition = selectPosition;
            viewByName.setOnClickListener(view -> selectRadio(finalPosition));
            selectPosition += 1;
        }
        // Selecting index 0 needs at least one plan, so an empty list selects nothing.
        if (!list.isEmpty()) {
            selectRadio(0);
        }
    }

    private void submitOrder(View view) {
        // Checked before anything else, so no request is sent and no dialog shown until the
        // agreement is accepted.
        if (!is_checked) {
            ToastUtils.showShort("请先阅读会员充值协议");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // All order fields come from the plan at current, so list1 and current must already
            // reflect the visible cards.
            params.put("pid", list1.get(current).getId());
            params.put("money", list1.get(current).getPrice());
            params.put("pay_type", payType);
            params.put("product_id", list1.get(current).getProduct_id());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Both callbacks below hide this dialog before doing anything else.
        showDialog();
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/Wallet/setVipOrder", params, new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onFail(String msg) {
                hiddenDialog();
                UserHelper.showNoticeDialog(getContext(), msg);
            }

            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String content) {
                hiddenDialog();
                Logger2.log("tfgg", response.getData().toString());
                // payType is read when the response arrives, not when the order was submitted.
                if (payType == 3) {
                    WxPay( response.getData());
                } else {
                    payV2(response.getData());
                }
            }
        });
    }

    /**
     * Shows the shared PickerDialog instance over the tapped image list, opening at position with
     * the download button hidden.
     */
    private void pickOption(List list, final int position) {
        PickerDialog picker = PickerDialog.Holder.INSTANCE;
        picker.setContext(getActivity());
        picker.index = position;
        picker.setImageList(list);
        picker.showDownButton = false;
        picker.start();
    }

    /**
     * Does nothing; onPayFailedDismissed calls it.
     */
    private static void ignoreFirst() {
    }

    /**
     * Does nothing; onPayCanceledDismissed calls it.
     */
    private static void ignoreSecond() {
    }

    // Receives the Alipay SDK result posted from the payment thread
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Scans the SDK result map for resultStatus; "9000" shows a success tip and reruns
        // initData to refresh the user and plans. Any other status, or a null map where
        // resultStatus stays null, shows the failure notice.
        @Override
        public void handleMessage(Message msg) {
            Map obj = (Map) msg.obj;
            String resultStatus = null;
            Map map = obj;
            if (map != null) {
                Iterator iterator = map.keySet().iterator();
                String content = "";

                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (TextUtils.equals(key, "resultStatus")) {
                        resultStatus = (String) map.get(key);
                    } else if (TextUtils.equals(key, "result")) {
                        content = (String) map.get(key);
                    } else if (TextUtils.equals(key, "memo")) {
                        content = (String) map.get(key);
                    }
                }
            }

            if (TextUtils.equals(resultStatus, "9000")) {
                UserHelper.showTipDialog(getContext(), "支付成功", item-> {});
                VipFragment.this.initData();
            } else {
                UserHelper.showNoticeDialog(getContext(),"支付失败:");
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the Alipay flow finishes, so this must run off the main thread;
     * the result map is handed to mHandler instead of touching views here.
     */
    private void runPayTask(final String payInfo) {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(payInfo, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.obj = result;
        mHandler.sendMessage(msg);
    }


    /**
     * Asks the server for the status of the order started in the WebView, sent as order_num with
     * type "2".
     */
    private void queryAliPay() {
        JSONObject params = new JSONObject();
        try {
            params.put("order_num", webOrderNum);
            params.put("type", "2");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showDialog();
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/wallet/getOrderStatus", params, new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onFail(String msg) {
                hiddenDialog();
                UserHelper.showNoticeDialog(getContext(), msg);
            }

            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String content) {
                hiddenDialog();
                // Any successful response shows the recharge dialog; the response body is not
                // inspected.
                UserHelper.showInfoDialog(getContext(), "充值成功", "如有会员未生效等问题，请联系星河在线客服", () -> {});
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void selectRadio(int position) {
        Logger2.log("tfgg", String.valueOf(position));
        this.current = position;
        for (int i = 0; i < binding.gridLayout.getChildCount(); i++) {
            View view = binding.gridLayout.getChildAt(i);
            if (i == current) {
                view.setBackgroundResource(R.drawable.tf_vip_card_border_active);
                view.findViewById(R.id.title1).setBackgroundResource(R.drawable.tf_vip_card_top_radius_active);
                ((TextView) view.findViewById(R.id.title1)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) view.findViewById(R.id.price_rmb)).setTextColor(Color.parseColor("#E56A4A"));
                ((TextView) view.findViewById(R.id.price_text)).setTextColor(Color.parseColor("#E56A4A"));
            } else {
                view.setBackgroundResource(R.drawable.tf_vip_card_border);
                view.findViewById(R.id.title1).setBackgroundResource(R.drawable.tf_vip_card_top_radius);
                ((TextView) view.findViewById(R.id.title1)).setTextColor(Color.parseColor("#ff999999"));
                ((TextView) view.findViewById(R.id.price_rmb)).setTextColor(Color.parseColor("#000000"));
                ((TextView) view.findViewById(R.id.price_text)).setTextColor(Color.parseColor("#000000"));
            }
        }
        MemberMealBean item = list1.get(current);
        // The submit label shows the selected plan's price, and the description below switches to
        // that plan's content.
        binding.thirdText.setText("确认支付（￥" + item.getPrice() + "）");
        initFuWenBen(item.getContent());
    }

    @Override
    public void initData() {
        initUser();
        showDialog();
        JSONObject params = new JSONObject();
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/configure/memberMeal", params, new ResultCallback<BasicResponse<List<MemberMealBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<MemberMealBean>> response, String content) {
                hiddenDialog();
                // Only plans whose product_id is empty are kept; with plans A (product_id "") and
                // B (product_id "x"), only A is shown, at index 0.
                List<MemberMealBean> datax = new ArrayList();
                for (MemberMealBean memberMealBean : response.getData()) {
                    if (memberMealBean.getProduct_id().equals("")) {
                        datax.add(memberMealBean);
                    }
                }
                // Assigned before initRadio because initRadio selects index 0, which reads list1.
                list1 = datax;
                Logger2.log("tfgg", list1.toString());
                initRadio(datax);
            }

            @Override
            public void onFail(String msg) {
                // On failure only the dialog is hidden; any cards already drawn stay as they were.
                hiddenDialog();
            }
        });
    }

    @Override
    public void initEvent() {
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.pay_type_1) {
                payType = 3;
            } else {
                payType = 2;
            }
        });

        binding.checkBox.setOnCheckedChangeListener((CompoundButton onCheckedChangeListener, boolean z) -> {
            VipFragment.this.is_checked = z;
        });

        binding.thirdText.setOnClickListener((View v) -> {
            VipFragment.this.submitOrder(v);
        });
    }

    public void initUser() {
        // Draws the cached user at once, then requests fresh user info through a
        // SaveListenerAdapter.
        initUserUI();
        UserHelper.fetchUserInfo(getActivity(), new SaveListenerAdapter(7, this));
    }

    public void initUserUI() {
        // Loads the avatar with a fixed resize query appended and rounds it with a 500 px corner
        // radius.
        Glide.with(binding.rootLayout)
                .load(ChatApp.getApp().getUser_2().getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg")
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(500)})
                .into(binding.logoImage);
        boolean isvip = false;
        // vip_end_time is parsed as seconds; it is multiplied by 1000 below to compare with
        // milliseconds, so an end time of 100 becomes 100000 ms.
        if (ChatApp.getApp().getUser_2().getIs_vip() == 1) {isvip = true;} long endTime = Long.parseLong(ChatApp.getApp().getUser_2().getMember_info().getVip_end_time());
        binding.nickNameView.setText(ChatApp.getApp().getUser_2().getNickname(), isvip, endTime * 1000);
        // Three cases: a VIP whose end time is still ahead sees the expiry date, a VIP past it
        // sees the expired message, and a non-VIP sees the invitation text.
        if (isvip) {
            if (endTime * 1000 > new Date().getTime()) {
                binding.fourthText.setText(String.format("到期时间:%s", AppUtils.formatTime(endTime, "yyyy/MM/dd")));
            } else {
                binding.fourthText.setText(String.format("您的会员已到期\n到期时间:%s", AppUtils.formatTime(endTime, "yyyy/MM/dd")));
            }

        } else {
            binding.fourthText.setText("成为会员，尊享会员特权");
        }
    }


    @Override
    public void initView(View view) {
        // Creates the WeChat API with the configured app id and checks pay_type_1 so the radio
        // state matches payType's initial 3.
        String wx_pay_appid = Constants.wx_pay_appid;
        wxApi = WXAPIFactory.createWXAPI(getActivity(), wx_pay_appid);
        binding.radioGroup.check(R.id.pay_type_1);
        binding.firstText.setOnClickListener((View view2) -> {
            VipFragment.this.openAgreement(view2);
        });
        // Sets the rich-text cache directory before any plan description is rendered.
        RichTextConfig.initCacheDir(getContext());
    }

    @Override
    public void onCustomStyle(Style name) {
        super.onCustomStyle(name);
        // Requests light status-bar content for this screen.
        name.setStatusBarStyle(BarStyle.LightContent);
    }
    private void openAgreement(View view) {
        // Presents the recharge agreement article, loaded by the key "hyxy", with request code 1.
        ArticleFragment articleFragment = new ArticleFragment("会员充值协议", "hyxy");
        presentFragment(articleFragment, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the cached rich-text images
        Pattern pattern = RichTextConfig.IMAGE_PATTERN;
        int size = RichTextRegistry.DEFAULT_SIZE;
        // These caches are static shared instances, so trimming them here also drops entries other
        // screens may have cached.
        RichTextRegistry registry = RichTextRegistry.Holder.INSTANCE;
        registry.sizeCache.trimToSize(-1);
        registry.bitmapCache.trimToSize(-1);
        BitmapCache.Holder.INSTANCE.memoryCache.trimToSize(-1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any open soft keyboard when the view is torn down.
        ToastUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web branch of payV2 leaves its loading dialog shown; pausing, for example when the
        // payment app comes to the front, hides it.
        hiddenDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // zhifuUrl is cleared before querying so later resumes do not query the same order again;
        // the status query waits 1000 ms after the user refresh starts.
        if (!zhifuUrl.equals("")) {
            zhifuUrl = "";
            initUser();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryAliPay();
                }
            }, 1000);
        }
    }

    public void payV2(JSONObject data) {
        // "web" equal to "1" selects the in-app page flow with "str" as its URL; any other value
        // treats "str" as an order string for the Alipay SDK.
        String type = data.optString("web");
        String content = data.optString("str");
        if (type.equals("1")) {
            zhifuUrl = content;
            webOrderNum = data.optString("order_num");
            WebView webView = binding.webView;
            webView.setWebViewClient(new UrlInterceptWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // alipay and alipays scheme URLs are only logged and reported as handled, so
                    // the WebView does not try to load them.
                    if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
                        Logger2.log("tfgg", url);
                        return true;
                    } else if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // Adding BROWSABLE and clearing component and selector makes the
                            // intent resolve only against activities that accept browsable links,
                            // not a component named in the URL.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (URISyntaxException | ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    // Every other URL is loaded by the WebView itself.
                    return false;
                }
            });
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            // A fixed mobile Chrome user agent makes the payment page treat the WebView as a
            // mobile browser.
            binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36");
            binding.webView.loadUrl(content);
            // Left showing until onPause hides it.
            showDialog();
        } else {
            Log.i("msp", data.toString());
          // Runs on a new thread because the SDK call blocks; the content string is passed along
          // as the payment info.
          MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(this, 4, content);
          new Thread(multiTaskRunnable).start();
        }
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 30001: {
                UserHelper.showInfoDialog(getContext(), "提示", "支付成功", new ShareSwitchListener(this));
                break;
            }
            case 30002: {
                UserHelper.showInfoDialog(getContext(), "提示", "支付失败", new DialogConfirmListener(1));
                break;
            }
            case 30003: {
                UserHelper.showInfoDialog(getContext(), "提示", "用户取消", new DialogConfirmListener(8));
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Static entry points like this one forward to private instance methods so code holding a
     * VipFragment reference can call them.
     */
    public static void onPaySuccessDismissed(VipFragment fragment) {
        fragment.reloadUser();
    }

    public static void startAliPay(VipFragment fragment, String payInfo) {
        fragment.runPayTask(payInfo);
    }

    public static void onPayFailedDismissed() {
        ignoreFirst();
    }

    public static void onAgreementCheckedChanged(VipFragment fragment, CompoundButton button, boolean z) {
        fragment.updateAgreementChecked(button, z);
    }

    public static void onPayCanceledDismissed() {
        ignoreSecond();
    }

    public static void onUserInfoLoaded(VipFragment fragment, UserInfoUserInfoBean bean) {
        fragment.refreshUserUI(bean);
    }

    public static void onSubmitClicked(VipFragment fragment, View view) {
        fragment.submitOrder(view);
    }

    public static void onAgreementClicked(VipFragment fragment, View view) {
        fragment.openAgreement(view);
    }

    public static void onImageClicked(VipFragment fragment, List list, int position) {
        fragment.pickOption(list, position);
    }

    /**
     * Same effect as the check box listener in initEvent.
     */
    private void updateAgreementChecked(CompoundButton button, boolean is_checked) {
        this.is_checked = is_checked;
    }

    /**
     * Redraws from the user cached in ChatApp; the bean passed in is not read.
     */
    private void refreshUserUI(UserInfoUserInfoBean bean) {
        initUserUI();
    }

    private void reloadUser() {
        initUser();
    }

    /**
     * Returns empty creation extras, so ViewModel factories using this fragment's defaults receive
     * no entries.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

}
