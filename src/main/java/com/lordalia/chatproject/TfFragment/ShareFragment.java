/*
 * Drives a sharing screen. It builds its view binding from the fm_share layout. initData then
 * fires up to three asynchronous requests: an optional notice article, share settings and
 * invitation data. Their callbacks fill in text, share links and view visibility. The invitation
 * response is stored in infos, which initUI and initZhiTuiList both read, so they run only from
 * that request's success path or after it. Settings fill haibaoImgBgUrl, shareUrl and href, which
 * the share options, link copying and the poster screen depend on, while click handlers registered
 * in initEvent open sub-fragments, copy codes, submit a typed code or share through WeChat.
 */
package com.lordalia.chatproject.TfFragment;

import viewutil.BindingUtils;

import request.RequestParams;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.lordalia.chatproject.TfFragment.DialogFragment.ShareDialog;
import com.lordalia.chatproject.TfFragment.SelfBind.SelfBindFragment;
import com.lordalia.chatproject.TfFragment.Settings.ArticleFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.ArticleBean;
import com.lordalia.chatproject.entity.GetInvitationBean;
import com.lordalia.chatproject.entity.SettingsBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import EventReporter.ToastUtils;

import app.net.ChatApi;
import app.net.ResultCallback;

import ui.binding.OrderDetailBinding;

import app.helper.UserHelper;
import app.helper.WeChatShare;
import app.helper.AppUtils;
import app.tasks.MessageTask;

import LogUtils.Logger2;

import com.bumptech.glide.request.transition.Transition;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ShareFragment extends LazyLoadViewBindingFragment<OrderDetailBinding> {

    /**
     * Kept from onCreateViewBinding so initZhiTuiList can inflate list rows long after the view
     * was created.
     */
    private LayoutInflater inflater;
    /**
     * Invitation response from initPageData; it is null until that request succeeds and is read by
     * initUI and initZhiTuiList.
     */
    GetInvitationBean infos;
    private View view;
    /**
     * WeChat API handle, created and registered in initView with the app id taken from Constants.
     */
    private IWXAPI wxApi;


    @Override
    public void initData() {
        // The three requests run asynchronously and may complete in any order; each callback
        // touches only its own views and fields, except that initUI needs infos from initPageData.
        initAlert();
        initTips();
        initPageData();
        // Shows the current user's own code immediately, without waiting for any request.
        binding.yqCode.setText(ChatApp.getApp().getUser_2().getCode());
    }

    @Override
    public void initView(View view) {
        String mAppID = Constants.wx_pay_appid;
        wxApi = WXAPIFactory.createWXAPI(getActivity(),mAppID);//实例化这个API对象
        wxApi.registerApp(mAppID);  //注册到WX客户端
    }

    @Override
    public OrderDetailBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {
        this.inflater = inflater;
        // Inflated without attaching; the root is later cast to RelativeLayout when the binding is
        // built, so the layout's root must be that type.
        View rootView = inflater.inflate(com.heituwangl.www.R.layout.fm_share, group, false);
        // 依次查找必需的子控件，缺失时记录其ID用于报错
        int missingId = com.heituwangl.www.R.id.bind_btn;
        // Each lookup first records its id in missingId; at the first null the nested ifs fall
        // through, so missingId names the absent view. For example, if chongzhi is missing,
        // missingId holds R.id.chongzhi and the exception below names that resource.
        TextView bindBtn = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.bind_btn, rootView);
        if (bindBtn != null) {
            missingId = com.heituwangl.www.R.id.bind_code_box;
            LinearLayout bindCodeBox = (LinearLayout) BindingUtils.findChildViewById(com.heituwangl.www.R.id.bind_code_box, rootView);
            if (bindCodeBox != null) {
                missingId = com.heituwangl.www.R.id.chongzhi;
                TextView chongzhi = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.chongzhi, rootView);
                if (chongzhi != null) {
                    missingId = com.heituwangl.www.R.id.content_bg;
                    // content_bg and navigation_bar are only checked for presence; neither is
                    // passed to the binding.
                    if ((ImageView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.content_bg, rootView) != null) {
                        missingId = com.heituwangl.www.R.id.copy_btn;
                        TextView copyBtn = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.copy_btn, rootView);
                        if (copyBtn != null) {
                            missingId = com.heituwangl.www.R.id.count;
                            TextView count = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.count, rootView);
                            if (count != null) {
                                missingId = com.heituwangl.www.R.id.et_yq_code;
                                EditText inputField = (EditText) BindingUtils.findChildViewById(com.heituwangl.www.R.id.et_yq_code, rootView);
                                if (inputField != null) {
                                    missingId = com.heituwangl.www.R.id.ljyq;
                                    TextView ljyq = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.ljyq, rootView);
                                    if (ljyq != null) {
                                        missingId = com.heituwangl.www.R.id.my_code_box;
                                        LinearLayout myCodeBox = (LinearLayout) BindingUtils.findChildViewById(com.heituwangl.www.R.id.my_code_box, rootView);
                                        if (myCodeBox != null) {
                                            missingId = com.rich.oauth.R.id.navigation_bar;
                                            if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, rootView) != null) {
                                                missingId = com.heituwangl.www.R.id.shenqing_bind;
                                                TextView shenqingBind = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.shenqing_bind, rootView);
                                                if (shenqingBind != null) {
                                                    missingId = com.heituwangl.www.R.id.shouyi;
                                                    TextView shouyi = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.shouyi, rootView);
                                                    if (shouyi != null) {
                                                        missingId = com.heituwangl.www.R.id.tips_box;
                                                        TextView tipsBox = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.tips_box, rootView);
                                                        if (tipsBox != null) {
                                                            missingId = com.heituwangl.www.R.id.yq_code;
                                                            TextView yqCode = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.yq_code, rootView);
                                                            if (yqCode != null) {
                                                                missingId = com.heituwangl.www.R.id.yq_list;
                                                                LinearLayout yqList = (LinearLayout) BindingUtils.findChildViewById(com.heituwangl.www.R.id.yq_list, rootView);
                                                                if (yqList != null) {
                                                                    missingId = com.heituwangl.www.R.id.yqxz;
                                                                    TextView yqxz = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.yqxz, rootView);
                                                                    if (yqxz != null) {
                                                                        missingId = com.heituwangl.www.R.id.zizhu_bind;
                                                                        TextView zizhuBind = (TextView) BindingUtils.findChildViewById(com.heituwangl.www.R.id.zizhu_bind, rootView);
                                                                        if (zizhuBind != null) {
                                                                            // Reached only when every lookup above found its
                                                                            // view; the binding receives the root plus fifteen
                                                                            // child views.
                                                                            return new OrderDetailBinding((RelativeLayout) rootView,
                                                                                    bindBtn, bindCodeBox, chongzhi, copyBtn, count,
                                                                                    inputField, ljyq, myCodeBox, shenqingBind, shouyi,
                                                                                    tipsBox, yqCode, yqList, yqxz, zizhuBind);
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
        // Resolves the id to its resource name for the message, so inflation fails loudly instead
        // of returning a partial binding.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies no extras to the default ViewModel factory.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initEvent() {
        initClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initPageData() {
        // The request body is an empty JSON object.
        JSONObject json = new JSONObject();
        ChatApi chatApi = ChatApi.getInstance(getContext());
        ResultCallback<BasicResponse<GetInvitationBean>> callback = new ResultCallback<BasicResponse<GetInvitationBean>>() {
            @Override
            public void onSucceed(BasicResponse<GetInvitationBean> response, String alert) {
                // infos must be assigned before initUI and initZhiTuiList run, because both read
                // it.
                infos = response.getData();
                binding.count.setText(String.valueOf(response.getData().getCount()));
                binding.chongzhi.setText(String.valueOf(response.getData().getChongzhi()));
                binding.shouyi.setText(String.valueOf(response.getData().getShouyi()));
                initUI();
                initZhiTuiList();
            }

            @Override
            public void onFail(String errorMsg) {
                // Shows the failure text with a no-op close action; infos stays null and the three
                // counters keep their layout text.
                UserHelper.showInfoDialog(getContext(), "提示", errorMsg, () -> {

                });
            }
        };
        chatApi.client.postRequestASync("api/user_info/getInvitation", json, callback);
    }


    /**
     * Poster background URL and share base URL, both filled only by a successful initTips and null
     * before that.
     */
    private String haibaoImgBgUrl;
    private String shareUrl;
    /**
     * Starts empty and becomes shareUrl with the user's code appended, for example shareUrl S and
     * code AB12 give S?code=AB12; link copying, both WeChat shares and the poster screen use it as
     * is.
     */
    private String href = "";
    /**
     * Fixed title, summary and thumbnail URL passed to every WeChat webpage share.
     */
    private String title = "想脱单,上随她";
    private String summary = "想脱单，上随她，单身男女都在用的脱单APP。自助、普惠、真实、高效。在随她，用户可以通过文字、一对一语音、视频等多种方式与同城附近的异性聊天互动";
    private String imageUrl = "https://www.share-app.example/static/images/logo.png";

    private void initTips() {
        JSONObject json = new JSONObject();
        ChatApi chatApi = ChatApi.getInstance(getContext());
        ResultCallback<BasicResponse<SettingsBean>> callback = new ResultCallback<BasicResponse<SettingsBean>>() {
            @Override
            public void onSucceed(BasicResponse<SettingsBean> response, String alert) {
                Logger2.debug("tfgg", response.getData().toString());
                // Besides the tips text, this sets the poster URL and share base URL later used by
                // toHaiBao and by href.
                binding.tipsBox.setText(response.getData().getTuiguangyu());
                haibaoImgBgUrl = response.getData().getPoster();
                shareUrl = response.getData().getFenxiang_url();
                //url生成
                href = shareUrl + "?code=" + ChatApp.getApp().getUser_2().getCode();
            }

            @Override
            public void onFail(String errorMsg) {
                // 不显示信息提示
            }
        };
        chatApi.client.postRequestASync("api/login/getSetting", json, callback);
    }

    private void initAlert() {
        // The notice is requested only when is_xwgf is not 2; any other value, including 0, leads
        // to the dialog.
        if (ChatApp.getApp().getUser_2().getIs_xwgf() != 2) {
            JSONObject json = new JSONObject();
            try {
                json.put("key", "xwgf");
            } catch (JSONException e) {
                // Wraps the checked exception so a failure while building the body stops here
                // rather than sending a request without the key.
                throw new RuntimeException(e);
            }
            ChatApi.getInstance(getContext()).getArticle(json, new ResultCallback<BasicResponse<ArticleBean>>() {

                @Override
                public void onSucceed(BasicResponse<ArticleBean> response, String alert) {
                    // Shows the article content with cancel and confirm buttons; confirming
                    // reports through is_xwgf(), and cancelling closes this fragment.
                    UserHelper.showAlertDialog(getContext(),
                            "提示",
                            response.getData().getContent(),
                            "取消",
                            "确定",
                            true,
                            isConfirm -> {
                                // 确认事件处理
                                if (isConfirm) {
                                    is_xwgf();
                                } else {
                                    // 取消事件处理 dismiss掉fragement
                                    dismissFragment();
                                }
                            }, "left");
                }

                @Override
                public void onFail(String errorMsg) {
                    // A failed article load only shows a toast; the fragment stays open and no
                    // dialog appears.
                    ToastUtils.show(errorMsg);
                }
            });
        }
    }

    private void initClick() {
        // Both article entries open ArticleFragment with a title and a key; every sub-screen here
        // is presented with the same argument 1.
        binding.yqxz.setOnClickListener(v -> presentFragment(new ArticleFragment("邀请须知","yqxz"), 1));
        binding.zizhuBind.setOnClickListener(view -> presentFragment(new SelfBindFragment(), 1));
        binding.shenqingBind.setOnClickListener(this::onApplyBindClick);
        binding.copyBtn.setOnClickListener(this::onCopyCodeClick);
        binding.bindBtn.setOnClickListener(this::onBindCodeClick);
        // Opens the share dialog, whose options are routed to onShareOptionClick.
        binding.ljyq.setOnClickListener(this::onShowShareDialog);
    }

    final void initUI() {

        //适配状态栏--顶部栏
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.yqxz.getLayoutParams();
        // The top margin is dpToPx(10) plus the status bar height, for example 30 + 72 = 102 px,
        // which pushes the top row below the status bar.
        int dp10 = UserHelper.dpToPx(getContext(), 10.0F);
        layoutParams.setMargins(0, dp10 + ChatApp.statusHeight, 0, 0);
        binding.yqxz.setLayoutParams(layoutParams);

        // These visibility rules read infos, so initUI needs a prior successful initPageData. With
        // pid 0, authentication 1 and newTime 1, bindCodeBox and shenqingBind show, while
        // myCodeBox, zizhuBind and ljyq are gone.
        UserInfoUserInfoBean user = ChatApp.getApp().getUser_2();
        //是否显示我的上限
        if (user.getPid() != 0 && user.getAuthentication() > 1) {
            binding.myCodeBox.setVisibility(View.VISIBLE);
        } else {
            binding.myCodeBox.setVisibility(View.GONE);
        }
        //是否显示我的领取
        if (user.getPid() == 0 && infos.getNewTime() == 1) {
            binding.bindCodeBox.setVisibility(View.VISIBLE);
        } else {
            binding.bindCodeBox.setVisibility(View.GONE);
        }

        // shenqingBind is the exact complement of zizhuBind and ljyq: authentication above 1 shows
        // the latter two, and 1 or below shows only shenqingBind.
        if (user.getAuthentication() > 1) {
            binding.zizhuBind.setVisibility(View.VISIBLE);
            binding.ljyq.setVisibility(View.VISIBLE);
        } else {
            binding.zizhuBind.setVisibility(View.GONE);
            binding.ljyq.setVisibility(View.GONE);
        }

        if (user.getAuthentication() <= 1) {
            binding.shenqingBind.setVisibility(View.VISIBLE);
        } else {
            binding.shenqingBind.setVisibility(View.GONE);
        }
    }

    final void initZhiTuiList() {
        // Clears old rows first so that repeated calls do not duplicate entries.
        binding.yqList.removeAllViews();
        List<GetInvitationBean.DataBean> data = infos.getData();
        for (GetInvitationBean.DataBean info : data) {
            // Inflated with the list as parent for layout params but not attached, since addView
            // attaches it below. A sex value of 1 gets one label and any other value gets the
            // other, while the status text is the same for every row.
            View simpleView = inflater.inflate(com.heituwangl.www.R.layout.tf_my_yaoqing_list_item, binding.yqList, false);
            ((TextView)simpleView.findViewById(com.heituwangl.www.R.id.nickname)).setText(info.getNickname());
            ((TextView)simpleView.findViewById(com.heituwangl.www.R.id.sex)).setText(info.getSex() == 1 ? "男" : "女");
            ((TextView)simpleView.findViewById(com.heituwangl.www.R.id.status)).setText("已邀请");
            binding.yqList.addView(simpleView);
        }


    }


    final void is_xwgf() {
        ChatApi chatApi = ChatApi.getInstance(getContext());
        ResultCallback<BasicResponse<ArticleBean>> callback = new ResultCallback<BasicResponse<ArticleBean>>() {
            @Override
            public void onSucceed(BasicResponse<ArticleBean> response, String alert) {
                // On success the user info is refreshed with MessageTask(6) as the follow-up; the
                // response body itself is not read.
                UserHelper.fetchUserInfo(getActivity(), new MessageTask(6));
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        };
        // The body comes from RequestParams.build with no extra keys added.
        JSONObject json = RequestParams.build(chatApi);
        chatApi.client.postRequestASync("api/user_info/is_xwgf", json, callback);
    }

    private void onShareOptionClick(View view) {
        // Dispatches on the id of the tapped dialog item; ids other than the four listed do
        // nothing.
        int id = view.getId();

        if (id == com.heituwangl.www.R.id.weixin) {
            shareWechat();

        } else if (id == com.heituwangl.www.R.id.pengyouquan) {
            shareFriendCircle();

        } else if (id == com.heituwangl.www.R.id.lianjie) {
            // Copies href, which stays empty until initTips succeeds.
            AppUtils.copyToClipboard(getContext(), href);

        } else if (id == com.heituwangl.www.R.id.haibao) {
            toHaiBao();

        }
    }

    private void onShowShareDialog(View view) {
        ShareDialog shareDialog = new ShareDialog(getContext());
        shareDialog.show();
        // The listener is set after show(), and each menu click is forwarded to
        // onShareOptionClick.
        shareDialog.SetMenuClick(view1 -> onShareOptionClick(view1));
    }

    private void shareFriendCircle() {
        // Loads imageUrl as a bitmap first, and the share happens only in onResourceReady. No
        // failure handler is overridden, so a failed load shares nothing. The final false is the
        // only difference from shareWechat.
        Glide.with(getContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WeChatShare.shareWebpage(getContext(), href, title, summary, resource, false);
            }

            // The bitmap is used only inside onResourceReady and is not kept, so there is nothing
            // to release here.
            @Override
            public void onLoadCleared(Drawable placeholder) {
                // 这里可以处理加载清除时的操作，但通常情况下不需要做任何事情
            }
        });
    }

    private void shareWechat() {
        // Same flow as shareFriendCircle, but passes true as the last argument.
        Glide.with(getContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WeChatShare.shareWebpage(getContext(), href, title, summary, resource, true);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // 这里可以处理加载清除时的操作，但通常情况下不需要做任何事情
            }
        });
    }

    private void onCopyCodeClick(View view) {
        // Copies the user's own code, the same value shown in yqCode.
        AppUtils.copyToClipboard(getContext(), ChatApp.getApp().getUser_2().getCode());
    }

    private void onApplyBindClick(View view) {
        // Opens the article screen with the key sqbd.
        presentFragment(new ArticleFragment("申请绑定", "sqbd"), 1);
    }

    private void onBindCodeClick(View view) {
        bindCodeFun();
    }


    private void bindCodeFun() {
        Logger2.debug("tfgg", binding.inputField.getText().toString());
        // Only an exactly empty string is rejected here; whitespace-only input is sent as typed.
        if (binding.inputField.getText().toString().equals("")) {
            ToastUtils.show("邀请码不能为空");
            return;
        }
        ChatApi chatApi = ChatApi.getInstance(getContext());
        String code = binding.inputField.getText().toString();

        // On success the server's alert text is shown, then user info is re-fetched and initUI
        // re-runs so the boxes reflect the updated pid and authentication.
        ResultCallback<BasicResponse<SettingsBean>> callback = new ResultCallback<BasicResponse<SettingsBean>>() {
            @Override
            public void onSucceed(BasicResponse<SettingsBean> response, String alert) {
                UserHelper.showTipDialog(getContext(), alert, isConfirm -> {

                });
                UserHelper.fetchUserInfo(getActivity(), user -> initUI());
            }

            @Override
            public void onFail(String errorMsg) {
                UserHelper.showNoticeDialog(getContext(), errorMsg);
            }
        };
        // The body is the RequestParams.build output plus the typed code under the key code; a
        // JSONException from put is ignored and the request is still sent.
        JSONObject json = RequestParams.build(chatApi);
        try {
            json.put("code", code);
        } catch (JSONException e) {
            // JSON异常
        }
        chatApi.client.postRequestASync("api/user_info/setInvitation", json, callback);
    }

    private void toHaiBao() {
        // Passes the poster background URL and href from initTips; both are unset if that request
        // has not yet succeeded.
        presentFragment(new ShareHaiBaoFragment(haibaoImgBgUrl, href), 1);
    }


}
