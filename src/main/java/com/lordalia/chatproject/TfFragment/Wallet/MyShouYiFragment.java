/*
 * Drives a withdrawal screen: shows balance and today's income, a rich-text notice, a grid of
 * withdrawal amounts with a fee line, and account and name fields. initView loads the notice;
 * initData shows the cached user, refreshes it through UserHelper and fetches the amount list and
 * fee multiplier. That response feeds initRadio and selectRadio, which lay out the grid, mark the
 * chosen cell and recompute the fee. tixian validates the fields and posts the chosen amount's id.
 * The inflater saved in onCreateViewBinding is reused by initRadio, so the binding must exist
 * before data arrives.
 */
package com.lordalia.chatproject.TfFragment.Wallet;

import viewutil.BindingUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Mingxi.MingXiFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.ArticleBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.entity.WithdrawalAmountBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;
import com.navigation.androidx.BarStyle;
import com.navigation.androidx.Style;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.regex.Pattern;

import picker.PickerDialog;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

import app.net.ChatApi;
import app.net.ResultCallback;

import richtext.RichTextBuilder;
import richtext.RichTextConfig;

import databinding.FmMyShouyiBinding;

import app.helper.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShouYiFragment extends LazyLoadViewBindingFragment<FmMyShouyiBinding> {

    /**
     * Same list as list1; list1 is the copy read for the fee and the withdrawal id.
     */
    private List<WithdrawalAmountBean.DataBean> list;
    private View view;

    /**
     * Saved in onCreateViewBinding so initRadio can inflate grid cells after the request returns.
     */
    private LayoutInflater inflater;
    /**
     * Null until the amount request succeeds; tixian returns silently while it is null.
     */
    private List<WithdrawalAmountBean.DataBean> list1;

    /**
     * Requests the article with key "sy" and renders its content into fuwenben; prepare runs on
     * the view before into. A tapped image opens the shared PickerDialog at that image's index,
     * with its options turned off.
     */
    private void initFuWenBen() {
        JSONObject params = new JSONObject();
        try {
            params.put("key", "sy");
        } catch (JSONException e) {
            // A failure to build the request body is rethrown unchecked rather than sending a
            // request without its key.
            throw new RuntimeException(e);
        }

        ChatApi.getInstance(getContext()).getArticle(params, new ResultCallback<BasicResponse<ArticleBean>>() {
            @Override
            public void onSucceed(BasicResponse<ArticleBean> result, String output) {
                String str_content = result.getData().getContent();
                Pattern pattern = RichTextConfig.DEFAULT_PATTERN;
                RichTextBuilder.Builder richTextbuilder = new RichTextBuilder.Builder(str_content);
                richTextbuilder.prepare(binding.fuwenben);
                richTextbuilder.imageClickListener = (location, imgs) -> {
                    PickerDialog dialog = PickerDialog.Holder.INSTANCE;
                    dialog.setActivity(getActivity());
                    dialog.currentIndex = location;
                    dialog.setImages(imgs);
                    dialog.optionEnabled = false;
                    dialog.show();
                 };
                richTextbuilder.into(binding.fuwenben);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        });
    }



    /**
     * Multiplied by the chosen amount's price to get the fee; stays 0, so the fee shows 0, until
     * the amount request succeeds.
     */
    private double shouxufei = 0;
    /**
     * Index of the chosen cell, used for the grid child, list1 and the withdrawal id.
     */
    private int   current = 0;

    /**
     * Rebuilds the grid from scratch, one cell per amount showing price and integral, then
     * preselects the first cell.
     */
    private void initRadio(List<WithdrawalAmountBean.DataBean> list){
        this.list = list;
       binding.tfRadioBox.removeAllViews();
        int index = 0;
       for (WithdrawalAmountBean.DataBean data : list){
           View radio_view = inflater.inflate(R.layout.tf_layout_shouyi_radio, binding.tfRadioBox, false);
           TextView tx_price_text = radio_view.findViewById(R.id.price);
           tx_price_text.setText(String.format("%s元", data.getPrice()));

           TextView tx_price_jifen = radio_view.findViewById(R.id.integral);
           tx_price_jifen.setText(String.format("%s积分", data.getIntegral()));

           binding.tfRadioBox.addView(radio_view);
           // index changes each pass, so a final copy is captured for the click lambda.
           int j = index;
           radio_view.setOnClickListener(v->{
                     selectRadio(j);
           });
           index ++;
       }

       selectRadio(0);

    }

    /**
     * Callback for fetchUserInfo, so fresh values replace the cached ones shown in initData.
     */
    private void showWalletInfo(UserInfoUserInfoBean user_2) {
        binding.balance.setText(String.valueOf(user_2.getWallet().getIntegral()));
        binding.income.setText(String.valueOf(user_2.getToday()));
    }

    /**
     * Restyles every cell, giving the chosen one the active background and red text and the rest
     * the default look, then updates the fee on the withdraw button.
     */
    private void selectRadio(int index){
        Logger2.i("tfgg", String.valueOf(index));
     current = index;
    for (int i = 0; i < binding.tfRadioBox.getChildCount(); i++) {
        View view = binding.tfRadioBox.getChildAt(i);
        if (i == current){
            view.findViewById(R.id.radio_view).setBackgroundResource(R.drawable.tf_tx_border_radius_active);
            ((TextView)view.findViewById(R.id.price)).setTextColor(Color.parseColor("#fffa3126"));
            ((TextView)view.findViewById(R.id.integral)).setTextColor(Color.parseColor("#fffa3126"));
        }else{
            view.findViewById(R.id.radio_view).setBackgroundResource(R.drawable.tf_tx_border_radius);
            ((TextView)view.findViewById(R.id.price)).setTextColor(Color.parseColor("#333333"));
            ((TextView)view.findViewById(R.id.integral)).setTextColor(Color.parseColor("#333333"));
        }
    }
        // BigDecimal arithmetic rounded HALF_UP to 2 places: price "100" with multiplier 0.05
        // gives 5.00, and a raw 0.125 shows as 0.13.
        BigDecimal multiplyResult = BigDecimal.valueOf(Double.parseDouble(list1.get(current).getPrice())).multiply(BigDecimal.valueOf(shouxufei));
        binding.tixian.setText(String.format("提现(手续费：%s元)", multiplyResult.setScale(2, RoundingMode.HALF_UP)));
    }

    @Override
    public void initData() {
        // Paired with hiddenDialog in both callbacks of the amount request below.
        showDialog();
        // Cached values appear at once, and the fetch below overwrites them when it returns.
        UserInfoUserInfoBean user_2 = ChatApp.getApp().getUser_2();
        binding.balance.setText(String.valueOf(user_2.getWallet().getIntegral()));
        binding.income.setText(String.valueOf(user_2.getToday()));
        UserHelper.fetchUserInfo(getActivity(), this::showWalletInfo);

        JSONObject params = new JSONObject();
        try {
            params.put("key", "rzqy");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/Wallet/getWithdrawalAmount", params, new ResultCallback<BasicResponse<WithdrawalAmountBean>>() {
            @Override
            public void onSucceed(BasicResponse<WithdrawalAmountBean> result, String output) {
                hiddenDialog();
                // Both fields are set before initRadio, because its selectRadio(0) reads list1 and
                // shouxufei for the fee line.
                shouxufei  = Double.parseDouble(result.getData().getWithdrawal());
                list1 = result.getData().getData();
                initRadio(result.getData().getData());
            }

            @Override
            public void onFail(String error) {
                hiddenDialog();

            }
        });

    }

    @Override
    public void initEvent() {
        binding.tixian.setOnClickListener(this::onWithdrawClick);

        binding.navigationBar.setOnClickListener(() -> onDetailClick());
    }
    @Override
    public  void onCustomStyle(Style style) {
        super.onCustomStyle(style);
        style.setToolbarTintColor(Color.WHITE);
        style.setTitleTextColor(Color.WHITE);
        style.setToolbarButtonTintColor(Color.WHITE);
        style.setToolbarBackgroundColor(0);
        style.setElevation(0);
        style.setNavigationBarColor(0);
        style.setStatusBarStyle(BarStyle.DarkContent);
        style.setStatusBarColor(0);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initView(View view) {
             initFuWenBen();
    }
    /**
     * Checks run in order: authentication equal to 1 stops with a prompt to verify identity, then
     * an empty account, then an empty name; a missing amount list returns without a message. On
     * success the user info is refreshed and the server message is shown in a dialog; a failure
     * shows the error in the same kind of dialog.
     */
    public void tixian() {
        UserInfoUserInfoBean user_2 = ChatApp.getApp().getUser_2();
        if (user_2.getAuthentication() == 1){
            ToastUtils.show("请先完成实名认证");
            return;
        }
        if (binding.etAccount.getText().toString().equals("")){
            ToastUtils.show("请输入支付宝账号");
            return;
        }
        if (binding.etName.getText().toString().equals("")){
            ToastUtils.show("请输入支付宝真实姓名");
            return;
        }

        if (list1 == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("id", list1.get(current).getId());
            params.put("account", binding.etAccount.getText().toString());
            params.put("name", binding.etName.getText().toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showDialog();
        ChatApi.getInstance(getContext()).httpUtils.postRequestASync("api/Wallet/setWithdrawal", params, new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onFail(String error) {
                hiddenDialog();
                UserHelper.showInfoDialog(getContext(),"提示", error, ()->{

                });
            }

            @Override
            public void onSucceed(BasicResponse<JSONObject> result, String output) {

                hiddenDialog();
                UserHelper.refreshUserInfo(getActivity());
                UserHelper.showInfoDialog(getContext(),"提示", result.getMsg(), ()->{

                });
            }
        });
    }

    @Override
    public FmMyShouyiBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        this.inflater = inflater;
        View root = inflater.inflate(R.layout.fm_my_shouyi, container, false);
        int id = R.id.balance;
        TextView balance = (TextView) BindingUtils.findChildViewById(R.id.balance, root);
        if (balance != null) {
            id = R.id.et_account;
            EditText etAccount = (EditText) BindingUtils.findChildViewById(R.id.et_account, root);
            if (etAccount != null) {
                id = R.id.et_name;
                EditText etName = (EditText) BindingUtils.findChildViewById(R.id.et_name, root);
                if (etName != null) {
                    id = R.id.fuwenben;
                    TextView fuwenben = (TextView) BindingUtils.findChildViewById(R.id.fuwenben, root);
                    if (fuwenben != null) {
                        id = R.id.income;
                        TextView income = (TextView) BindingUtils.findChildViewById(R.id.income, root);
                        if (income != null) {
                            id = com.rich.oauth.R.id.navigation_bar;
                            NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, root);
                            if (navigationBar != null) {
                                id = R.id.tf_radio_box;
                                GridLayout tfRadioBox = (GridLayout) BindingUtils.findChildViewById(R.id.tf_radio_box, root);
                                if (tfRadioBox != null) {
                                    id = R.id.tixian;
                                    TextView tvTixian = (TextView) BindingUtils.findChildViewById(R.id.tixian, root);
                                    if (tvTixian != null) {
                                        return new FmMyShouyiBinding((RelativeLayout) root, balance, etAccount, etName, fuwenben, income, navigationBar, tfRadioBox, tvTixian);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    private void onWithdrawClick(View view) {
        tixian();
    }
    /**
     * Opens the income-and-expense detail fragment, passing back_flag to presentFragment.
     */
    private void onDetailClick() {
        int back_flag = 1;
        presentFragment(new MingXiFragment("收支明细"), back_flag);
    }


    /** The refreshed user, for the shared dispatcher: the balance and income show. */
    public static void showWalletInfo(MyShouYiFragment fragment, UserInfoUserInfoBean user) {
        fragment.showWalletInfo(user);
    }
}
