/*
 * Builds the signed-in user's profile page from the cached user that ChatApp holds.
 * onCreateViewBinding inflates the layout and checks that every required child view is present.
 * initView then wires the click handlers and calls initData, which fills the header and VIP state
 * from that cached object and starts an asynchronous getTask request that later fills the
 * increment badge. Most taps push another page through presentFragment, while the two support
 * buttons first fetch a support account from the server and then open a chat with it. An event
 * with code 40001 runs initData again, and the notice ticker flips only between onResume and
 * onPause.
 */
package com.lordalia.chatproject.fragment;

import viewutil.BindingUtils;

import request.RequestParams;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.button.MaterialButton;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.FengList.FengJinFragment;
import com.lordalia.chatproject.TfFragment.GuestFragment.GuestFragment;
import com.lordalia.chatproject.TfFragment.MyFriend.MyFriendFragment;
import com.lordalia.chatproject.TfFragment.MyRenZheng.MyRenZhengFragment;
import com.lordalia.chatproject.TfFragment.Settings.EditUserInfo_Fragment;
import com.lordalia.chatproject.TfFragment.Settings.SettingsFragment;
import com.lordalia.chatproject.TfFragment.ShareFragment;
import com.lordalia.chatproject.TfFragment.TaskFragment;
import com.lordalia.chatproject.TfFragment.Team.Team;
import com.lordalia.chatproject.TfFragment.VipFragment;
import com.lordalia.chatproject.TfFragment.Wallet.MyShouYiFragment;
import com.lordalia.chatproject.activity.ChongZhiActivity;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.UserInfoCenter;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.PublicNoticeView;
import com.lordalia.chatproject.view.TfNickName;
import com.navigation.androidx.Style;
import com.navigation.androidx.BarStyle;

import app.helper.AppUtils;
import app.net.ChatApi;
import app.net.ResultCallback;
import EventReporter.ToastUtils;
import LogUtils.Logger2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ui.binding.NoticeDetailBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterFragment extends LazyLoadViewBindingFragment<NoticeDetailBinding> {

    /**
     * Root view handed to initView, kept so that Glide.with(view) ties the avatar load to this
     * view's lifecycle.
     */
    private View view;
    /**
     * Avatar view taken from the binding in initData; it also carries the click that opens the
     * user's own details page.
     */
    private ImageView user_center_head_img;
    private ContextThemeWrapper contextThemeWrapper;

    @Override
    public void initView(View view) {
        // Must be stored before initData runs, because initData passes it to Glide.
        this.view = view;
        // The navigation rows are wired only here, once; initData can run again on an event and
        // sets only the avatar listener, replacing it each time.
        initClick();
        initData();
    }

    @Override
    public void initEvent() {
        // The two support buttons differ only in the flag passed to getKeFu: true adds is_jubao to
        // the request.
        binding.actionButtonOne.setOnClickListener(v -> openJubaoKefu(v));
        binding.actionButtonTwo.setOnClickListener(v -> openKefu(v));
    }

    @Override
    public void initData() {
        // The ticker gets the same four fixed lines again each time initData runs.
        getPublicNotice();
        user_center_head_img = binding.logoImage;
        // Glide applies the transformations in array order, so CenterCrop fills the target first
        // and RoundedCorners then rounds the cropped result; the query string is appended to
        // whatever head image address the cached user holds.
        Glide.with(view).load(ChatApp.getApp().getUser_2().getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg").transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(500)}).into(user_center_head_img);
        user_center_head_img.setOnClickListener(v -> {
            openPersonDetails(v);
        });
        // Only an is_vip value of exactly 1 counts as VIP; every other value takes the non-VIP
        // branch below.
        final boolean isVip = ChatApp.getApp().getUser_2().getIs_vip() == 1;
        // Long.parseLong throws NumberFormatException on an empty or non-numeric string, so this
        // line needs a numeric end time even for non-VIP users; the value is then multiplied by
        // 1000 to be compared with Date.getTime, which is in milliseconds.
        final long vipEndTime = Long.parseLong(ChatApp.getApp().getUser_2().getMember_info().getVip_end_time());
        binding.nickNameView.setText(ChatApp.getApp().getUser_2().getNickname(), isVip, vipEndTime * 1000);
        binding.detailText.setText(String.format("ID：%s", ChatApp.getApp().getUser_2().getUserId()));
        binding.headerText.setText(String.valueOf(ChatApp.getApp().getUser_2().getLike()));
        binding.captionText.setText(String.valueOf(ChatApp.getApp().getUser_2().getFootprint()));
        // Three outcomes: an unexpired VIP sees the expiry date and a renew label, an expired VIP
        // sees an expiry notice with the same date and an open label, and a non-VIP sees the
        // promotion text and the open label.
        if (isVip) {//是VIP
            // Worked case: a vipEndTime of 2000 becomes 2000000 and counts as unexpired only while
            // the current millisecond time is below it; because the comparison is strict, an equal
            // time already takes the expired branch.
            if (vipEndTime * 1000 > new Date().getTime()) {//未到期
                binding.infoText.setText(String.format("到期时间:%s", AppUtils.formatTime(vipEndTime, "yyyy/MM/dd")));
                binding.noticeText.setText("续费会员");
            } else {
                binding.infoText.setText(String.format("您的会员已到期\n到期时间:%s", AppUtils.formatTime(vipEndTime, "yyyy/MM/dd")));
                binding.noticeText.setText("开通会员");
            }
        } else {
            binding.infoText.setText("开通过尊享专属特权");
            binding.noticeText.setText("开通会员");
        }
        //网络层初始化
        ChatApi chatApi = ChatApi.getInstance(getActivity());
        // Handles the getTask reply; of the returned UserInfoCenter, only the zengjia count is
        // read.
        ResultCallback<BasicResponse<UserInfoCenter>> resultCallback = new ResultCallback<BasicResponse<UserInfoCenter>>() {
            @Override
            public void onSucceed(BasicResponse<UserInfoCenter> response, String trid) {
                //接口访问成功
                UserInfoCenter userInfoCenter = response.getData();
                // A positive count is shown as a plus sign and the number, so 5 becomes "+5". Zero
                // or a negative count hides the text with alpha 0, which keeps it in the layout so
                // neighbouring views do not shift.
                if (userInfoCenter.getZengjia() > 0) {
                    binding.zengjiaText.setText(String.format(Locale.CHINA, "+%d", userInfoCenter.getZengjia()));
                    // Alpha is restored here because an earlier run may have hidden the text.
                    binding.zengjiaText.setAlpha(1f);
                } else {
                    binding.zengjiaText.setAlpha(0);
                }
            }

            // On failure the badge keeps the text and alpha it had before.
            @Override
            public void onFail(String err_msg) {
                //接口访问失败|数据处理失败
            }
        };
        //构建接口参数
        JSONObject params = RequestParams.buildParams(chatApi);
        // The call returns at once, so initData finishes before onSucceed runs and the badge
        // updates after the rest of the page.
        chatApi.httpUtils.postRequestASync("api/Handle/getTask", params, resultCallback);
    }

    /**
     * Called only from initView; setting a listener again would replace the old one rather than
     * add to it.
     */
    private void initClick() {
        binding.contentLayout.setOnClickListener(v -> openFengJin(v));
        binding.actionButtonSeven.setOnClickListener(v -> openSettings(v));
        binding.actionButtonThree.setOnClickListener(v -> openRenZheng(v));
        binding.actionButtonFour.setOnClickListener(v -> openTeam(v));
        // This text and the title text both open the same editing page.
        binding.editUserInfoText.setOnClickListener(v -> openUserInfoEditor(v));

        binding.titleText.setOnClickListener(v -> openEditUserInfo(v));
        binding.extraLayout.setOnClickListener(v -> openVip(v));
        binding.actionButtonFive.setOnClickListener(v -> openMyShouYi(v));
        // Recharge is the only row that starts an Activity instead of presenting a fragment.
        binding.primaryButton.setOnClickListener(v -> openRecharge(v));
        binding.actionButtonSix.setOnClickListener(v -> openShare(v));
        binding.actionButtonEight.setOnClickListener(v -> openTask(v));
        binding.bottomLayout.setOnClickListener(v -> openMyFriend(v));
        binding.guestLayout.setOnClickListener(v -> openGuest(v));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and is paired with the unregister call in
        // onDestroy.
        registerEventBus();//注册EventBus
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the ticker locally with four fixed lines and makes no network call. A tap anywhere on
     * the ticker opens the same page as the fengjin row, whichever line is showing.
     */
    private void getPublicNotice() {
        ArrayList<String> options = new ArrayList<>();
        options.add("*******因“冒充平台客服”违规被封号");
        options.add("*******因“恶意导流”违规被封号");
        options.add("*******因“低俗视频聊天”违规被封号");
        options.add("*******因“发送涩情信息”违规被封号");
        binding.noticeView.init(options);
        binding.noticeView.setItemClickListener(new PublicNoticeView.OnItemClickListener() {
            @Override
            public void click() {
                presentFragment(new FengJinFragment(), 1);
            }
        });
        binding.noticeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping starts here and stops in onPause, so the ticker animates only while the
        // fragment is resumed.
        binding.noticeView.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止播放
        binding.noticeView.stopFlipping();
    }

    /**
     * Android needs a public no-argument constructor to recreate the fragment, for example after a
     * configuration change.
     */
    public UserCenterFragment() {

    }

    ///////////////////////////////////////////////////两个客服/////////////////////////////
    //客服|仲裁
    private void getKeFu(boolean isJuBao) {
        //网络层初始化
        ChatApi chatApi = ChatApi.getInstance(activity);
        // Copies the reply into a MemberBean. Because optString gives an empty string and optInt
        // gives 0 for a missing key, a partial reply still builds a member. is_kefu is set to 1
        // whatever the reply says.
        ResultCallback<BasicResponse<JSONObject>> resultCallback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String trid) {
                Logger2.debug("getKeFu", response.getData().toString());
                MemberBean kefuInfo = new MemberBean();
                kefuInfo.setHeadimg(response.getData().optString("headimg"));
                kefuInfo.setId(response.getData().optInt("id"));
                kefuInfo.setNickname(response.getData().optString("nickname"));
                kefuInfo.setSex(response.getData().optInt("sex"));
                kefuInfo.setCharm(response.getData().optString("charm"));
                kefuInfo.setPid(response.getData().optInt("pid"));
                kefuInfo.setMember_type(response.getData().optInt("member_type"));
                kefuInfo.setUserId(response.getData().optString("userId"));
                kefuInfo.setIs_kefu(1);
                // The chat opens only on success; onFail does nothing, so a failed request leaves
                // this page as it was.
                presentFragment(ChatMessageFragment.newInstance(kefuInfo), 1);
            }

            @Override
            public void onFail(String err_msg) {
            }
        };
        //构建接口参数
        final JSONObject params = RequestParams.buildParams(chatApi);
        try {
            // The flag is added only when it is true, so a plain support request leaves out
            // is_jubao rather than sending 0.
            if (isJuBao) params.put("is_jubao", 1);
        } catch (JSONException e) {
        }
        //访问接口
        chatApi.httpUtils.postRequestASync("api/tencent_im/getKefu", params, resultCallback);
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Only code 40001 reloads the page; any other code gets nothing beyond the superclass
        // handling.
        switch (event.getCode()) {
            case 40001:
                // Refills the header, VIP state and ticker and sends getTask again, so each such
                // event costs one more request.
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscriber that onCreate registered, which ends event delivery to this
        // fragment.
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onCustomStyle(Style configuration) {
        super.onCustomStyle(configuration);
        // Sets light status bar content for this page on top of the base style.
        configuration.setStatusBarStyle(BarStyle.LightContent);
    }

    private void openFengJin(View v) {
        presentFragment(new FengJinFragment(), 1);
    }

    private void openSettings(View v) {
        presentFragment(new SettingsFragment(), 1);
    }

    private void openTask(View v) {
        presentFragment(new TaskFragment(), 1);
    }

    private void openMyFriend(View v) {
        // MyFriendFragment is built with 1 passed to its constructor.
        presentFragment(new MyFriendFragment(1), 1);
    }

    private void openGuest(View v) {
        presentFragment(new GuestFragment(), 1);
    }

    private void openRenZheng(View v) {
        presentFragment(new MyRenZhengFragment(), 1);
    }

    private void openTeam(View v) {
        presentFragment(new Team(), 1);
    }

    private void openUserInfoEditor(View v) {
        presentFragment(new EditUserInfo_Fragment(), 1);
    }

    private void openEditUserInfo(View v) {
        presentFragment(new EditUserInfo_Fragment(), 1);
    }

    private void openVip(View v) {
        presentFragment(new VipFragment(), 1);
    }

    private void openMyShouYi(View v) {
        presentFragment(new MyShouYiFragment(), 1);
    }

    private void openRecharge(View v) {
        startActivity(new Intent(getActivity(), ChongZhiActivity.class));
    }

    private void openShare(View v) {
        presentFragment(new ShareFragment(), 1);
    }

    private void openPersonDetails(View v) {
        // Turns the cached user's id into a string by concatenation and, unlike the other pages
        // opened here, passes 0 as the second argument to presentFragment.
        presentFragment(PersonDetailsFragment.newInstance("" + ChatApp.getApp().getUser_2().getId()), 0);
    }

    private void openJubaoKefu(View v) {
        getKeFu(true);
    }

    private void openKefu(View v) {
        getKeFu(false);
    }

    @Override
    public NoticeDetailBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {
        // Inflates without attaching to the parent; the root must be a LinearLayout because of the
        // cast in the return below.
        View root = inflater.inflate(R.layout.fm_user_center, group, false);
        //缺少任何控件时抛出异常
        int id;
        // Labeled block: each lookup assigns id before its null check, so a break leaves id naming
        // the first missing view and the code after the block builds the exception from it. Only
        // when all 24 views are found does the return run. A view that exists but has another type
        // throws ClassCastException at its cast instead.
        missingView:
        {
            id = R.id.MyLike;
            TextView likeText = (TextView) BindingUtils.findChildViewById(id, root);
            if (likeText == null) {
                break missingView;
            }
            id = R.id.chongzhi;
            MaterialButton chongzhi = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (chongzhi == null) {
                break missingView;
            }
            id = R.id.edit_info_tips;
            TextView editInfoTips = (TextView) BindingUtils.findChildViewById(id, root);
            if (editInfoTips == null) {
                break missingView;
            }
            id = R.id.edit_user_info;
            TextView editUserInfo = (TextView) BindingUtils.findChildViewById(id, root);
            if (editUserInfo == null) {
                break missingView;
            }
            id = R.id.fengjin;
            LinearLayout fengjin = (LinearLayout) BindingUtils.findChildViewById(id, root);
            if (fengjin == null) {
                break missingView;
            }
            id = R.id.footprint;
            TextView footprint = (TextView) BindingUtils.findChildViewById(id, root);
            if (footprint == null) {
                break missingView;
            }
            id = R.id.guest;
            LinearLayout guest = (LinearLayout) BindingUtils.findChildViewById(id, root);
            if (guest == null) {
                break missingView;
            }
            id = R.id.llJbKf;
            MaterialButton llJbKf = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (llJbKf == null) {
                break missingView;
            }
            id = R.id.llKf;
            MaterialButton llKf = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (llKf == null) {
                break missingView;
            }
            id = R.id.my_authentication;
            MaterialButton myAuthentication = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (myAuthentication == null) {
                break missingView;
            }
            id = R.id.my_like;
            LinearLayout myLike = (LinearLayout) BindingUtils.findChildViewById(id, root);
            if (myLike == null) {
                break missingView;
            }
            id = R.id.my_team;
            MaterialButton myTeam = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (myTeam == null) {
                break missingView;
            }
            id = R.id.myshouyi;
            MaterialButton myshouyi = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (myshouyi == null) {
                break missingView;
            }
            id = R.id.openVipBtn;
            TextView openVipBtn = (TextView) BindingUtils.findChildViewById(id, root);
            if (openVipBtn == null) {
                break missingView;
            }
            id = R.id.pnv_fengjin;
            PublicNoticeView pnvFengjin = (PublicNoticeView) BindingUtils.findChildViewById(id, root);
            if (pnvFengjin == null) {
                break missingView;
            }
            id = R.id.share;
            MaterialButton share = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (share == null) {
                break missingView;
            }
            id = R.id.to_settings;
            MaterialButton toSettings = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (toSettings == null) {
                break missingView;
            }
            id = R.id.to_vip;
            LinearLayout toVip = (LinearLayout) BindingUtils.findChildViewById(id, root);
            if (toVip == null) {
                break missingView;
            }
            id = R.id.totask;
            MaterialButton totask = (MaterialButton) BindingUtils.findChildViewById(id, root);
            if (totask == null) {
                break missingView;
            }
            id = R.id.user_center_head_img;
            ImageView headImg = (ImageView) BindingUtils.findChildViewById(id, root);
            if (headImg == null) {
                break missingView;
            }
            id = R.id.user_center_id;
            TextView userIdText = (TextView) BindingUtils.findChildViewById(id, root);
            if (userIdText == null) {
                break missingView;
            }
            id = R.id.user_center_nickname;
            TfNickName nickname = (TfNickName) BindingUtils.findChildViewById(id, root);
            if (nickname == null) {
                break missingView;
            }
            id = R.id.vip_tips;
            TextView vipTips = (TextView) BindingUtils.findChildViewById(id, root);
            if (vipTips == null) {
                break missingView;
            }
            id = R.id.zengjia;
            TextView zengjia = (TextView) BindingUtils.findChildViewById(id, root);
            if (zengjia == null) {
                break missingView;
            }
            // The argument order must match NoticeDetailBinding's constructor; swapping two views
            // of the same type would still compile but would bind the wrong widgets.
            return new NoticeDetailBinding((LinearLayout) root, likeText, chongzhi, editInfoTips, editUserInfo, fengjin,
                    footprint, guest, llJbKf, llKf, myAuthentication, myLike, myTeam, myshouyi, openVipBtn, pnvFengjin,
                    share, toSettings, toVip, totask, headImg, userIdText, nickname, vipTips, zengjia);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message names the exact view, such as zengjia, that the layout
        // lacks.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty creation extras, so ViewModels built by the default factory get none of
        // this fragment's arguments through them.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Adds nothing to the base behaviour; the page is set up in initView.
        super.onViewCreated(view, bundle);
    }


    // For the shared click routers: the rows of the page.
    public static void openMyFriend(UserCenterFragment fragment, View v) {
        // Forwards to the private opener on the given instance; a null fragment throws
        // NullPointerException here.
        fragment.openMyFriend(v);
    }

    public static void openMyShouYi(UserCenterFragment fragment, View v) {
        fragment.openMyShouYi(v);
    }

    public static void openGuest(UserCenterFragment fragment, View v) {
        fragment.openGuest(v);
    }

    public static void openRecharge(UserCenterFragment fragment, View v) {
        fragment.openRecharge(v);
    }

    public static void openTask(UserCenterFragment fragment, View v) {
        fragment.openTask(v);
    }

    public static void openVip(UserCenterFragment fragment, View v) {
        fragment.openVip(v);
    }

    public static void openRenZheng(UserCenterFragment fragment, View v) {
        fragment.openRenZheng(v);
    }

    public static void openJubaoKefu(UserCenterFragment fragment, View v) {
        // Unlike the other forwarders, this one goes through getKeFu(true), so a network request
        // runs before any page opens.
        fragment.openJubaoKefu(v);
    }
}
