/*
 * Runs a one-to-one chat screen on top of a lazy-loading view-binding fragment. It reads the chat
 * partner from the fragment arguments, builds the message list, the input bar, the emoji pager and
 * the gift and more dialogs, and calls the server for remarks, blacklisting, read status, room
 * numbers and the close text. Recorded audio and picked or captured media go through uploadFile,
 * which adds fields to the server reply and hands it to the subclass's sendFileMsg. onCreate fills
 * memberDataDTO, uid, cid, isAccost and isKefu, and initData fills userInfoBean. initView and the
 * gift and call methods read those fields, so they need that setup first.
 */
package com.lordalia.chatproject.chatbrv;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.DialogFragment.InputAlertDialogFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GiftBean;
import com.lordalia.chatproject.entity.IndexDataBean;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.RoomBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.fragment.personal.EmojiAnimFragment;
import com.lordalia.chatproject.fragment.personal.EmojiFragment;
import com.lordalia.chatproject.fragment.personal.ReportFragment;
import com.lordalia.chatproject.chatbrv.ChatIMUtil;
import com.lordalia.chatproject.im.MyItemDecoration;
import com.lordalia.chatproject.network.HttpUtils;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.trtc.TUICallKit;
import com.lordalia.chatproject.view.bottomdialog.GiftBottomDialog;
import com.lordalia.chatproject.view.bottomdialog.MessageBottomDialog;
import com.hjq.http.listener.OnUpdateListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import request.RequestParams;

import app.net.ChatApi;

import app.chat.ui.FragmentsAdapter;

import databinding.RecyclerPageBinding;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import app.picture.GlideImageEngine;

import app.helper.DialogHelper;
import app.helper.ImageLoader;
import app.helper.PreferenceUtils;
import app.helper.ResultCallback;
import helper.ResultListener;

import LogUtils.Logger2;

import EventReporter.ToastUtils;

import files.FileUtils;

import recorder.AudioRecorder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses load messages (getListData), send messages (sendMsg) and send uploaded files
 * (sendFileMsg); this base class supplies the views, dialogs, recording and server calls around
 * them.
 */
public abstract class ChatBaseFragment extends LazyLoadViewBindingFragment<RecyclerPageBinding> {
    /**
     * The chat partner, read from the "Member" argument; when it is null, onCreate shows a tip
     * dialog and skips the rest of the setup.
     */
    protected MemberBean memberDataDTO;

    /**
     * Stays null until getGift builds it, so showGiftDialog and onResume do nothing before then.
     */
    protected GiftBottomDialog giftBottomDialog;
    protected int page = 1;
    protected final int limit = 20;

    /**
     * The partner's id as a string; it is sent as to_id, id, toid or uids in requests and is the
     * call target in tonghua.
     */
    protected String uid;
    /**
     * Conversation id from the "Cid" argument, "" when absent; saveFriendRemark sends it in its
     * event as chat_id.
     */
    protected String cid;
    /**
     * When false, playGiftAnim skips the animation but still reports the gift to the server.
     */
    protected boolean isVisiable = true;
    /**
     * The current user, set in initData; getGift and playGiftAnim dereference it, so they must not
     * run before initData.
     */
    protected UserInfoUserInfoBean userInfoBean;

    public static void setMemberData(MemberBean memberData) {

    }

    /**
     * attachToRoot is false because the fragment framework adds the returned root to the container
     * itself.
     */
    @Override
    public RecyclerPageBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return RecyclerPageBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * ViewModels created through the default factory get an empty CreationExtras instead of the
     * fragment's default extras.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the ToastUtils.unregisterEventBus call in onDestroyView.
        registerEventBus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            memberDataDTO = (MemberBean) bundle.getSerializable("Member");
            // Without a member, the tip dialog's confirm closes the fragment, and the early return
            // leaves uid, cid, isAccost and isKefu at their defaults.
            if (memberDataDTO == null) {
                DialogHelper.showTipDialog(activity, "没有获取到用户信息", new ResultCallback<String>() {
                    @Override
                    public void callBack(String someString) {
                        dismissFragment();
                    }
                });
                return;
            }
            Logger2.json("用户信息", new Gson().toJson(memberDataDTO));
            // A numeric id such as 1234 becomes the string "1234", which later requests and
            // TUICallKit use.
            uid = String.valueOf(memberDataDTO.getId());
            cid = bundle.getString("Cid", "");
            isAccost = bundle.getBoolean("isAccost", false);
            // Only an is_kefu value of 1 sets isKefu; any other value leaves it false.
            isKefu = memberDataDTO.getIs_kefu() == 1;
        }

    }

    /**
     * Builds the gift dialog from the app-wide gift list. For a kefu partner it returns without
     * touching the callback. For a null or empty list it reports onFailed(""). Otherwise it
     * selects only the first gift and shows the combined wallet balance. The chosen gift later
     * reaches callback.onSuccess.
     */
    public void getGift(final ResultListener<GiftBean> callback) {
        if (isKefu) {
            return;
        }
        final List<GiftBean> giftBeanList = ChatApp.getApp().getGiftList();
        if (giftBeanList == null || giftBeanList.size() == 0) {
            if (callback != null) {
                callback.onFailed("");
            }
            return;
        }

        // The list is shared through ChatApp, so flags from an earlier dialog are cleared before
        // the first entry is marked selected.
        for (GiftBean giftBean : giftBeanList) {
            giftBean.setSelected(false);
        }
        giftBeanList.get(0).setSelected(true);
        giftBottomDialog = new GiftBottomDialog(activity, giftBeanList);
        // Both wallet strings are parsed as doubles, summed and rounded to two places HALF_UP;
        // "10.005" plus "2" gives 12.005, shown as "12.01". A null or non-numeric string throws
        // here.
        BigDecimal balance = BigDecimal.valueOf(Double.parseDouble(userInfoBean.getWallet().getBalance()));
        BigDecimal zeng = BigDecimal.valueOf(Double.parseDouble(userInfoBean.getWallet().getZeng_balance()));
        BigDecimal total = balance.add(zeng);
        BigDecimal fixedMoney = total.setScale(2, RoundingMode.HALF_UP);
        giftBottomDialog.setMoney(String.valueOf(fixedMoney));
        giftBottomDialog.setHeadImage(memberDataDTO.getHeadimg());
        // The dialog's submit hands the chosen gift to notifyGiftSelected, which drops it when the
        // callback is null.
        giftBottomDialog.setOnSubmitClickListener(giftBean -> notifyGiftSelected(callback, giftBean));
    }

    private static void notifyGiftSelected(ResultListener<GiftBean> callback, GiftBean giftBean) {
        if (callback != null) {
            callback.onSuccess(giftBean);
        }
    }

    /**
     * Scans the whole gift list and returns the parsed price of the last gift whose id equals gid.
     * It returns -1.0 when the list is null or empty or no id matches; for example, gid 7 with
     * gifts 3 and 5 gives -1.0.
     */
    public Double getGiftPrice(int gid) {
        List<GiftBean> giftBeanList = ChatApp.getApp().getGiftList();
        if (giftBeanList == null || giftBeanList.size() == 0) {
            return -1.0;
        }
        double price = -1.0;
        for (GiftBean giftBean : ChatApp.getApp().getGiftList()) {
            if (giftBean.getId() == gid) {
                price = Double.parseDouble(giftBean.getPrice());
            }
        }
        return price;
    }


    @Override
    public void initData() {
        // userInfoBean must be set before any gift dialog or gift animation code runs.
        userInfoBean = ChatApp.getApp().getUser_2();
        // An empty string makes setClose fetch the close text from the server instead of showing
        // it.
        setClose("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the recorder flags so a recording still running stops when the fragment goes
        // away.
        resolveStopRecord();
        // Both dialogs are dismissed here so their windows do not outlive the fragment; either may
        // still be null.
        if (moreBottomDialog != null) {
            moreBottomDialog.disMiss();
        }
        if (giftBottomDialog != null) {
            giftBottomDialog.disMiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the gift dialog exists, the balance is recomputed from a fresh user object each
        // time the screen comes back, using the same sum and two-place HALF_UP rounding as
        // getGift.
        if (giftBottomDialog != null) {
            UserInfoUserInfoBean user = ChatApp.getApp().getUser_2();
            BigDecimal total = BigDecimal.valueOf(Double.parseDouble(user.getWallet().getBalance()))
                    .add(BigDecimal.valueOf(Double.parseDouble(user.getWallet().getZeng_balance())));
            giftBottomDialog.setMoney(String.valueOf(total.setScale(2, RoundingMode.HALF_UP)));
        }
    }

    /**
     * Set by resolveRecord; stopping works by clearing its keepRunning and isRecording flags
     * rather than by calling a method.
     */
    AudioRecorder mRecorder;
    private MessageBottomDialog moreBottomDialog;
    /**
     * Path of the current recording file; it is reset to "" after the file is deleted.
     */
    String filePath;
    /**
     * Set just before the recorder starts; resolveStopRecord subtracts it to get duration.
     */
    long startTime;

    /**
     * Puts emoji text at the cursor. When the cursor is -1 or at the end of the text, the text is
     * appended instead. For example, with "hello" and the cursor at 5, the emoji goes at the end;
     * with the cursor at 2, it goes between "he" and "llo".
     */
    private void insertBqText(String text) {
        int cursorPosition = binding.chatBottom.searchInput.getSelectionStart();
        Editable editable = binding.chatBottom.searchInput.getEditableText();
        if (cursorPosition >= 0 && cursorPosition < editable.length()) {
            editable.insert(cursorPosition, text);
        } else {
            editable.append(text);
        }
    }

    private void onFriendAddClick(View v) {
        setFriendAdd();
    }

    /**
     * Animated stickers are sent as a type-1 message with ext "bq" and the sticker URL in
     * ChatParams; the subclass does the sending.
     */
    private void sendBqMessage(String url) {
        ChatParams params = new ChatParams();
        params.setUrl(url);
        params.setType(1);
        sendMsg(1, "bq", params);
    }

    /**
     * Sets up the chat list. reverseLayout is true, so adapter position 0 is drawn at the bottom,
     * nearest the input bar.
     */
    private void initRecyclerView(Context context, RecyclerView chatList) {
        // 定义一个简单的线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        chatList.addItemDecoration(new MyItemDecoration(chatList.getContext()));
        // Zero durations plus disabled change animations make new and updated messages appear at
        // once, without the default fade.
        chatList.getItemAnimator().setAddDuration(0);
        chatList.getItemAnimator().setChangeDuration(0);
        RecyclerView.ItemAnimator itemAnimator = chatList.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Builds the emoji pager. Tab 0 is a static emoji page that inserts text into the input. Each
     * expression group from ChatApp adds a page that sends its sticker as a message. titles holds
     * one entry per tab: a placeholder at index 0 and the group's image URL after it.
     */
    private void initBqView() {
        List<String> titles = new ArrayList<>();
        titles.add("1");
        ArrayList<Fragment> list = new ArrayList<>();
        EmojiFragment bqFragment = EmojiFragment.newInstance();
        bqFragment.setCallBack(text -> insertBqText(text));
        list.add(bqFragment);
        TabLayout tabs = binding.chatBottom.tabs;
        tabs.addTab(tabs.newTab());
        //动态bq
        if (ChatApp.getApp().getExpressionsDTO().getData() != null) {
            List<IndexDataBean.GetExpressionsDTO.DataDTO> dtoList = ChatApp.getApp().getExpressionsDTO().getData();
            for (int i = 0; i < dtoList.size(); i++) {
                EmojiAnimFragment emojiAnimFragment = EmojiAnimFragment.newInstance(i);
                emojiAnimFragment.setCallBack(url -> sendBqMessage(url));
                list.add(emojiAnimFragment);
                TabLayout tabs2 = binding.chatBottom.tabs;
                tabs2.addTab(tabs2.newTab());
                // Index i + 1 in titles lines up with page i + 1, because page 0 is the static
                // emoji fragment.
                titles.add(dtoList.get(i).getImg());
            }
        }
        // The mediator is created here but attached only after the adapter is set below, because
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.chatBottom.tabs, binding.chatBottom.pager,
                (tab, position) -> configureBqTab(titles, tab, position));

        // Selection is shown by swapping the background of each tab's custom image view, white
        // rounded for selected and transparent otherwise.
        binding.chatBottom.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    ImageView tabImageView = tabView.findViewById(R.id.img_tab_title);
                    tabImageView.setBackgroundResource(R.drawable.bg_write_radus);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    ImageView tabImageView = tabView.findViewById(R.id.img_tab_title);
                    tabImageView.setBackgroundResource(R.color.transparent);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The adapter's page order matches the titles order, which configureBqTab relies on when
        // it looks up each tab's image.
        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(activity, list);
        binding.chatBottom.pager.setAdapter(fragmentsAdapter);
        tabLayoutMediator.attach();
    }

    /**
     * Gives each tab the bq layout with the default emoji icon. For positions above 0, it loads
     * the URL from titles over that icon.
     */
    private void configureBqTab(List titles, TabLayout.Tab tab, int pos) {
        tab.setCustomView(R.layout.tab_view_bq);
        View customView = tab.getCustomView();
        if (customView != null) {
            ImageView imageView = customView.findViewById(R.id.img_tab_title);
            imageView.setImageResource(R.drawable.icon_lt_bq);
            if (pos != 0) {
                ImageLoader.InstanceHolder.INSTANCE.loadImage(activity, (String) titles.get(pos), imageView);

            }
        }
    }

    /**
     * Refreshes id, avatar and nickname each time before showing. moreBottomDialog is built in
     * initView only when member data exists and the partner is not kefu, which is the same path
     * that calls showHeadMoreBtn.
     */
    private void showMoreDialog(View v) {
        moreBottomDialog.setId("" + memberDataDTO.getId());
        moreBottomDialog.setHeadImg(memberDataDTO.getHeadimg());
        moreBottomDialog.setNickName(memberDataDTO.getNickname());
        moreBottomDialog.show();
    }

    /**
     * Hides the warning banner and stores "1" under ChatTitleWarn; initView shows the banner only
     * when the stored value reads "0".
     */
    private void hideChatTitleWarn(View v) {
        binding.chatTitleWarn.setVisibility(View.GONE);
        PreferenceUtils.put("ChatTitleWarn", "1");
    }

    /**
     * Does nothing until getGift has created the dialog.
     */
    private void showGiftDialog(View v) {
        if (giftBottomDialog != null) {
            giftBottomDialog.show();
        }
    }

    /**
     * Posts the new remark to setFriendAdd. On success it shows the server message, updates the
     * member and the title, and posts a MessageEvent with code 101007 carrying remark and chat_id.
     * onFail does nothing, and the tag argument is not used.
     */
    private void saveFriendRemark(String remark, String tag) {
        ChatApi api = ChatApi.getInstance(activity);
        app.net.ResultCallback<BasicResponse<JSONObject>> callback = new app.net.ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String requestId) {
                DialogHelper.showTipDialog(activity, response.getMsg(), null);
                memberDataDTO.setRemark(remark);
                binding.chatTitle.titleText.setText(remark);
                HashMap<String, String> map = new HashMap<>();
                map.put("remark", remark);
                map.put("chat_id", cid);
                MessageEvent<HashMap<String, String>> messageEvent = new MessageEvent<>();
                messageEvent.setData(map);
                messageEvent.setCode(101007);
                ToastUtils.postEvent(messageEvent);
            }

            @Override
            public void onFail(String requestId) {

            }
        };
        JSONObject params = RequestParams.baseParams(api);
        try {
            params.put("to_id", uid);
            params.put("type", "Android");
            params.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is asynchronous, so the UI changes above happen only when the reply arrives.
        api.httpUtils.postRequestASync("api/tencent_im/setFriendAdd", params, callback);
    }

    /**
     * Asks for confirmation, then posts the partner id to setBlack. Success shows a toast; failure
     * only hides the loading dialog.
     */
    private void confirmBlacklist(View v) {
        DialogHelper.showConfirmDialog(activity, "是否加入黑名单", new ResultCallback() {
            @Override
            public void callBack(Object anObject) {
                ChatApi api = ChatApi.getInstance(activity);
                app.net.ResultCallback<BasicResponse<JSONObject>> callback = new app.net.ResultCallback<BasicResponse<JSONObject>>() {
                    @Override
                    public void onSucceed(BasicResponse<JSONObject> response, String requestId) {
                        showToast("已成功加入黑名单");
                    }

                    @Override
                    public void onFail(String requestId) {
                        hiddenDialog();
                    }
                };
                JSONObject params = RequestParams.baseParams(api);
                try {
                    params.put("id", uid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                api.httpUtils.postRequestASync("api/Handle/setBlack", params, callback);
            }
        });
    }

    private void openReportFragment(View v) {
        ReportFragment reportFragment = ReportFragment.newInstance(uid);
        // ReportFragment receives the partner id; 1 is passed through to presentFragment as-is.
        presentFragment(reportFragment, 1);
    }

    /**
     * Cleans up a failed recording: it deletes the partial file, clears filePath, and stops a
     * running recorder by clearing its flags.
     */
    private void resolveError() {
        FileUtils.delete(filePath);
        filePath = "";
        if (mRecorder != null && mRecorder.isRecording) {
            mRecorder.keepRunning = false;
            mRecorder.isRecording = false;
        }
    }

    /**
     * Toggles between text input and the press-to-talk button. Going to voice mode hides the
     * input, shows the keyboard icon and collapses an open toolbar; going back shows the input and
     * the voice icon again.
     */
    private void switchVoiceOrText() {
        if (binding.chatBottom.searchInput.getVisibility() == View.VISIBLE) {
            binding.chatBottom.searchInput.setVisibility(View.GONE);
            binding.chatBottom.iconTwo.setImageResource(R.drawable.icon_lt_jp);
            if (binding.chatBottom.toolbarLayout.getVisibility() == View.VISIBLE) {
                binding.chatBottom.toolbarLayout.setVisibility(View.GONE);
            }
            binding.chatBottom.pressedButton.setVisibility(View.VISIBLE);
        } else {
            binding.chatBottom.iconTwo.setImageResource(R.drawable.icon_lt_yuyin);
            binding.chatBottom.searchInput.setVisibility(View.VISIBLE);
            binding.chatBottom.pressedButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        // A click on the header's more button opens moreBottomDialog, which initView builds only
        // for non-kefu partners.
        ivHeadMore.setOnClickListener(v -> showMoreDialog(v));

        binding.chatBottom.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In voice mode the text input is restored first, so the toolbar always opens next
                // to the text field.
                if (binding.chatBottom.searchInput.getVisibility() == View.GONE) {
                    switchVoiceOrText();
                }
                binding.chatBottom.toolbarLayout.setVisibility(binding.chatBottom.toolbarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.imgClose.setOnClickListener(v -> hideChatTitleWarn(v));
        binding.chatBottom.iconTwo.setOnClickListener(v -> switchVoiceOrText());//输入文本语音切换
        // Each ACTION_UP on the message list hides the soft keyboard and collapses the toolbar. It
        // returns false so the list still scrolls and handles clicks.
        binding.chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View currentFocusedView = window.getCurrentFocus();
                            // With nothing focused there is no view to take a window token from,
                            // so a zero-size EditText tagged "keyboardTagView" is added to the
                            // decor view and focused.
                            if (currentFocusedView == null) {
                                View decorView = window.getDecorView();
                                currentFocusedView = decorView.findViewWithTag("keyboardTagView");
                                // The tag lookup makes the helper EditText get added to a window
                                // only once, not on every touch.
                                if (currentFocusedView == null) {
                                    currentFocusedView = new EditText(window.getContext());
                                    currentFocusedView.setTag("keyboardTagView");
                                    ((ViewGroup) decorView).addView(currentFocusedView, 0, 0);
                                }
                                currentFocusedView.requestFocus();
                            }
                            // hideSoftInputFromWindow needs a window token, which
                            // currentFocusedView now supplies in every branch.
                            InputMethodManager imm = (InputMethodManager) ChatApp.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                            }
                        }
                    }

                    if (binding.chatBottom.toolbarLayout.getVisibility() == View.VISIBLE) {
                        binding.chatBottom.toolbarLayout.setVisibility(View.GONE);
                    }
                }

                return false;
            }
        });
    }


    @Override
    public void initView(View view) {
        // Title bar setup runs before the member check, so the header is styled even when
        // memberDataDTO is null.
        initTitle(view);
        showHeadBackBtn();
        initRecyclerView(getContext(), binding.chatList);
        ivHeadBack.setImageResource(R.drawable.ic_back);
        ivHeadMore.setBackgroundResource(R.color.transparent);
        ivHeadMore.setImageResource(R.drawable.ic_more);
        tvHeadTitle.setTextColor(getResources().getColor(com.rich.oauth.R.color.white));
        binding.chatTitle.titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        setNavHeight(binding.chatTitle.titleBar);
        // Without member data, initView stops before the title, the emoji pager and the dialogs
        // are built.
        if (memberDataDTO == null) {
            return;
        }
        // The header shows the partner's remark when one is set and the nickname otherwise.
        if (TextUtils.isEmpty(memberDataDTO.getRemark())) {
            setTile(memberDataDTO.getNickname());
        } else {
            setTile(memberDataDTO.getRemark());
        }

        initBqView();

        // For a kefu partner, three bottom icons are hidden and the method returns before the more
        // dialog, the warning banner and the gift click handler are set up.
        if (isKefu) {
            binding.chatBottom.iconFive.setVisibility(View.GONE);
            binding.chatBottom.iconSeven.setVisibility(View.GONE);
            binding.chatBottom.iconSix.setVisibility(View.GONE);
            return;
        } else {
            showHeadMoreBtn();
        }
        moreBottomDialog = new MessageBottomDialog(activity, 1);
        moreBottomDialog.setBeizhuListener(v -> onFriendAddClick(v));
        moreBottomDialog.setBlackListListener(v -> confirmBlacklist(v));
        moreBottomDialog.setReportListener(v -> openReportFragment(v));
        // The banner shows only when the stored ChatTitleWarn value reads "0"; hideChatTitleWarn
        // writes "1" so it stays hidden afterwards.
        String title_warn = (String) PreferenceUtils.get("0", "ChatTitleWarn");
        if ("0".equals(title_warn)) {
            binding.chatTitleWarn.setVisibility(View.VISIBLE);
        } else {
            binding.chatTitleWarn.setVisibility(View.GONE);
        }
        // Horizontal, non-reversed layout for the bottom bar's item list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.chatBottom.itemList.setLayoutManager(linearLayoutManager);
        // The gift icon opens the dialog only after getGift has created it.
        binding.chatBottom.iconFive.setOnClickListener(v -> showGiftDialog(v));//礼物
    }


    /**
     * Plays the gift animation when isVisiable is true. When someone other than the current user
     * sent the gift, it also posts the partner uid to setGiftuid. For example, a senderId equal to
     * the current user's id only plays the animation.
     */
    public void playGiftAnim(int senderId, String url) {
        Logger2.d("处理播放动画4", "uid:" + senderId + "\tmyId:" + userInfoBean.getId());
        if (isVisiable) {
            startSVGAActivity(url);
        }
        if (senderId == userInfoBean.getId()) {
            Logger2.i("处理播放动画5", "" + uid);
            return;
        }
        Logger2.i("处理播放动画6", "" + uid);
        ChatApi api = ChatApi.getInstance(activity);
        app.net.ResultCallback<BasicResponse<JSONObject>> callback = new app.net.ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String requestId) {
                Logger2.i("处理播放动画7", "" + response.toString());
            }

            @Override
            public void onFail(String requestId) {

            }
        };
        JSONObject params = RequestParams.baseParams(api);
        try {
            params.put("to_id", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.httpUtils.postRequestASync("api/tencent_im/setGiftuid", params, callback);
    }

    /**
     * Set to true only after the recorder starts; resolveStopRecord sets it back to false.
     */
    boolean mIsRecord = false;

    /**
     * Length in milliseconds of the last stopped recording; uploadFile adds it to type-2 uploads.
     */
    long duration = 0;

    /**
     * 开始录音
     */
    public void resolveRecord() {
        filePath = FileUtils.getFilesPath();
        // Recordings go in the app-specific external "mp3" directory, which is created when it is
        // missing.
        filePath = activity.getExternalFilesDir("mp3").getPath();
        File file = new File(filePath);
        // If the directory cannot be created, the method shows a toast and returns before any
        // recorder exists.
        if (!file.exists() && !file.mkdirs()) {
            Toast.makeText(getActivity(), "创建文件失败", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Each recording gets a fresh random UUID name, so a new recording never overwrites an
        // earlier file.
        filePath = filePath + "/" + UUID.randomUUID().toString() + ".mp3";
        mRecorder = new AudioRecorder(new File(filePath));
        // The handler receives the recorder's messages on the thread that creates it; message 22
        // shows a microphone-permission toast and cleans up through resolveError.
        mRecorder.messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 22) {
                    Toast.makeText(getActivity(), "没有麦克风权限", Toast.LENGTH_SHORT).show();
                    resolveError();
                }
            }
        };
        try {
            // startTime is taken just before start, so duration counts from this moment.
            startTime = System.currentTimeMillis();
            mRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "录音出现异常", Toast.LENGTH_SHORT).show();
            return;
        }
        mIsRecord = true;
    }

    /**
     * 停止录音
     */
    public void resolveStopRecord() {

        // duration is computed only when a recording was running; for example, a start at 1000 ms
        // and a stop at 4500 ms give 3500.
        if (mRecorder != null && mRecorder.isRecording) {
            mRecorder.keepRunning = false;
            mRecorder.isRecording = false;
            duration = System.currentTimeMillis() - startTime;
        }

        // Cleared even when nothing was recording.
        mIsRecord = false;
    }

    /**
     * Stops any recording, deletes its file and clears filePath.
     */
    public void resolveDelRecord() {
        resolveStopRecord();
        FileUtils.delete(filePath);
        filePath = "";
    }

    /**
     * type 1 picks images and type 2 picks videos; any other type leaves picType at 0. select true
     * opens the camera, false opens the gallery with at most one item. Images are uploaded from
     * Luban's onSuccess once compressed; videos are uploaded from onResult. Both paths pass type 1
     * to uploadFile.
     */
    public void selectPicVideo(boolean select, int type) {
        int picType = 0;
        switch (type) {
            case 1:
                picType = SelectMimeType.ofImage();
                break;
            case 2:
                picType = SelectMimeType.ofVideo();
                break;
        }
        if (select) {
            PictureSelector.create(getContext())
                    .openCamera(picType)
                    .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                            Luban.Builder builder = Luban.with(context);
                            builder.load(source);
                            // Camera shots skip compression below 100 KB; the gallery branch uses
                            // a 10 KB threshold.
                            builder.ignoreBy(100);
                            builder.setCompressListener(new OnNewCompressListener() {

                                @Override
                                public void onError(String source, Throwable e) {
                                    // A compression error reports a null result for that source,
                                    // and nothing is uploaded.
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }

                                @Override
                                public void onStart() {

                                }


                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    // The upload runs only when the callback is non-null, and it
                                    // starts right after the result is reported back to
                                    // PictureSelector.
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                        uploadFile(1, compressFile.getAbsolutePath());
                                    }
                                }
                            });
                            builder.launch();
                        }
                    })
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            Logger2.d("onResult", result.toString() + "");
                            // Only videos are uploaded from the selection result; image uploads
                            // happen in the compress listener above.
                            if (type == 2) {
                                if (result.size() > 0) {
                                    uploadFile(1, result.get(0).getRealPath());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            PictureSelector.create(getContext())
                    .openGallery(picType)
                    .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                            Luban.Builder builder = Luban.with(context);
                            builder.load(source);
                            builder.ignoreBy(10);
                            builder.setCompressListener(new OnNewCompressListener() {

                                @Override
                                public void onError(String source, Throwable e) {
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }

                                @Override
                                public void onStart() {

                                }


                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                        uploadFile(1, compressFile.getAbsolutePath());
                                    }
                                }
                            });
                            builder.launch();
                        }
                    })
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            Logger2.d("onResult", result.toString() + "");
                            if (type == 2) {
                                if (result.size() > 0) {
                                    uploadFile(1, result.get(0).getRealPath());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

    }

    /**
     * Read from the "isAccost" argument in onCreate, false by default.
     */
    protected boolean isAccost = false;

    /**
     * With an empty string, fetches the close text for uid from getClose; a non-empty "close"
     * value in the reply calls this method again to show it. With a non-empty string, shows
     * closeText and sets its text. The second call always passes non-empty text, so it ends there;
     * an empty "close" shows nothing.
     */
    public void setClose(String s) {
        if (TextUtils.isEmpty(s)) {
            ChatApi api = ChatApi.getInstance(activity);
            app.net.ResultCallback<BasicResponse<JSONObject>> callback = new app.net.ResultCallback<BasicResponse<JSONObject>>() {
                @Override
                public void onSucceed(BasicResponse<JSONObject> response, String requestId) {
                    String close = response.getData().optString("close");
                    if (!TextUtils.isEmpty(close)) {
                        setClose(close);
                    }
                }

                @Override
                public void onFail(String requestId) {

                }
            };
            JSONObject params = RequestParams.baseParams(api);
            try {
                params.put("toid", uid);
            } catch (JSONException e) {
            }
            api.httpUtils.postRequestASync("api/tencent_im/getClose", params, callback);
        } else {
            if (binding.chatTitle.closeText.getVisibility() == View.GONE) {
                binding.chatTitle.closeText.setVisibility(View.VISIBLE);
            }
            binding.chatTitle.closeText.setText(s);
        }
    }

    /**
     * Opens a remark input dialog; its confirm passes the entered value to saveFriendRemark.
     */
    public void setFriendAdd() {
        InputAlertDialogFragment dialog = new InputAlertDialogFragment("修改备注", "", "请输入备注", "beizhu");
        dialog.show(getChildFragmentManager(), "dashan_text");
        dialog.setOnConfirmListener((value, tag) -> saveFriendRemark(value, tag));
    }

    public abstract void getListData(String ext);

    protected boolean isKefu = false;

    /**
     * Sends a message of the given type; for example, sendBqMessage calls it with type 1, ext "bq"
     * and a sticker URL.
     */
    public abstract void sendMsg(int type, String ext, ChatParams params);
    /**
     * Receives the upload reply's data object with "type" added, plus "duration" when type is 2.
     */
    public abstract void sendFileMsg(JSONObject object);

    /**
     * Requests a room number for a call to toid, then sends a signaling invite to toid. On invite
     * success, inviteID, to_id and type are filled in and the RoomBean goes to callBack. A failed
     * room request is only logged, a failed invite shows a toast, and a null callBack still sends
     * the invite.
     */
    public void setRoomNumJob(final int type, final int toid, final ResultCallback<RoomBean> callBack) {
        ChatApi api = ChatApi.getInstance(activity);
        app.net.ResultCallback<BasicResponse<RoomBean>> callback = new app.net.ResultCallback<BasicResponse<RoomBean>>() {
            @Override
            public void onSucceed(BasicResponse<RoomBean> basicResponse, String requestId) {
                Logger2.d("getRoomNumS", basicResponse.getData() + "");
                RoomBean roomBean = basicResponse.getData();
                ChatIMUtil.getInstance().sendSignalingInvite(String.valueOf(toid), "", true, new app.net.ResultCallback<String>() {
                    @Override
                    public void onSucceed(String data, String requestId) {
                        if (callBack != null) {
                            roomBean.setInviteID(data);
                            roomBean.setTo_id(toid);
                            roomBean.setType(type);
                            callBack.callBack(roomBean);
                        }
                    }

                    @Override
                    public void onFail(String failedMsg) {
                        showToast(failedMsg);
                    }
                });

            }

            @Override
            public void onFail(String requestId) {
                Logger2.d("getRoomNumF", "" + requestId);
            }
        };
        JSONObject params = RequestParams.baseParams(api);
        try {
            params.put("to_id", toid);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.httpUtils.postRequestASync("api/tencent_im/setRoomNumJob", params, callback);
    }

    /**
     * Makes the same setRoomNumJob request without the invite and hands the RoomBean straight to
     * callBack, which must not be null.
     */
    public void setRoomNumJob2(final int type, final int toid, final ResultCallback<RoomBean> callBack) {
        ChatApi api = ChatApi.getInstance(activity);
        app.net.ResultCallback<BasicResponse<RoomBean>> callback = new app.net.ResultCallback<BasicResponse<RoomBean>>() {
            @Override
            public void onSucceed(BasicResponse<RoomBean> basicResponse, String requestId) {
                Logger2.d("getRoomNumS", basicResponse.getData() + "");
                RoomBean roomBean = basicResponse.getData();
                callBack.callBack(roomBean);

            }

            @Override
            public void onFail(String requestId) {
                Logger2.d("getRoomNumF", "" + requestId);
            }
        };
        JSONObject params = RequestParams.baseParams(api);
        try {
            params.put("to_id", toid);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.httpUtils.postRequestASync("api/tencent_im/setRoomNumJob", params, callback);
    }

    /**
     * Starts a call unless Constants.isConnected says one is in progress. It gets a room number,
     * then calls uid through TUICallKit with that room. userData carries the caller (current
     * user), the called member and the room id as JSON. A null or non-numeric uid makes
     * Integer.parseInt throw.
     */
    public void tonghua(int type) {
        if (Constants.isConnected) {
            DialogHelper.showTipDialog(activity, "当前正在通话中", null);
            return;
        }
        setRoomNumJob2(type, Integer.parseInt(uid), new ResultCallback<RoomBean>() {
            @Override
            public void callBack(RoomBean roomBean) {
                TUICallKit tuiCallKit = TUICallKit.createInstance(activity);
                tuiCallKit.enableFloatWindow(true);
                TUICallDefine.CallParams params = new TUICallDefine.CallParams();
                TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
                roomId.strRoomId = String.valueOf(roomBean.getRoomNum());
                params.roomId = roomId;

                JSONObject jsonData = new JSONObject();
                Gson gson = new Gson();
                // Both users are serialized with Gson and parsed back into JSONObjects so they
                // nest as objects, not strings, in userData.
                String json = gson.toJson(ChatApp.getApp().getUser_2());
                String json2 = gson.toJson(memberDataDTO);
                try {
                    JSONObject json_caller = new JSONObject(json);
                    JSONObject json_called = new JSONObject(json2);
                    jsonData.put("caller", json_caller);
                    jsonData.put("called", json_called);
                    jsonData.put("roomId", roomId.strRoomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.userData = jsonData.toString();
                TUICommonDefine.Callback callback = new TUICommonDefine.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Logger2.d("callF", "errorCode:" + errorCode + "\terrorMsg:" + errorMsg);
                    }
                };
                // type 1 gives an audio call; 2 or any other value gives a video call.
                TUICallDefine.MediaType mediaType = type == 1 ? TUICallDefine.MediaType.Audio : TUICallDefine.MediaType.Video;
                tuiCallKit.call(uid, mediaType, params, callback);
            }
        });
    }

    /**
     * Clears the local unread count for uid first, then reports to sms_status. On success it posts
     * a MessageEvent with code 10011 carrying uid; failure does nothing.
     */
    public void smsStatus() {
        ChatIMUtil.cleanUnreadMessageCount(false, uid);
        ChatApi api = ChatApi.getInstance(activity);
        app.net.ResultCallback<BasicResponse<JSONObject>> callback = new app.net.ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String requestId) {
                MessageEvent<String> event = new MessageEvent<>();
                event.setData(uid);
                event.setCode(10011);
                ToastUtils.postEvent(event);
            }

            @Override
            public void onFail(String requestId) {

            }
        };
        JSONObject params = RequestParams.baseParams(api);
        try {
            params.put("uids", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.httpUtils.postRequestASync("api/tencent_im/sms_status", params, callback);
    }

    /**
     * Uploads an existing file with a loading dialog, which both the success and failure paths
     * hide. A reply with code 1 has "type" (and "duration" for type 2) added to its data and goes
     * to sendFileMsg. Any other code shows the server message, and an exception shows its message.
     */
    public void uploadFile(final int type, String path) {
        File file = new File(path);
        // A missing file shows a toast and returns before the loading dialog is shown.
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在");
            return;
        }
        showDialog();
        HttpUtils.getInstance(activity).upLoadFileASync(type, file, new OnUpdateListener<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> basicResponse) {
                hiddenDialog();
                if (basicResponse.getCode() == 1) {
                    Logger2.d("uploadFileS", basicResponse.getData().toString() + "");
                    try {
                        JSONObject object = basicResponse.getData();
                        if (type == 2) {
                            // duration holds the length of the last stopped recording, so a type-2
                            // upload assumes resolveStopRecord ran before it.
                            object.put("duration", duration);
                        }
                        object.put("type", type);
                        sendFileMsg(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger2.d("uploadFileF", basicResponse.getMsg() + "");
                    ToastUtils.showToast(basicResponse.getMsg());
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFail(Exception e) {
                hiddenDialog();
                Logger2.d("uploadFileF", e.getMessage() + "");
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
