/*
 * Shows one member's profile page. On creation it reads the member id and an optional source type
 * from the arguments and builds a view binding by hand, checking every view; initData then sends
 * two separate requests, one for the profile and one for the first page of that member's posts.
 * The profile response is kept in currentUser and passed through setViewData and setLvType into
 * the header, stats, labels, voice entry and level tag, with each field hidden when it is empty or
 * when the member's privacy flags say so and the viewer is someone else. isOwn, set once in
 * onCreate, decides which privacy rules apply. Scroll and several clicks go through dispatch
 * wrappers built with this fragment, and the public static hooks at the end forward to the private
 * handlers, the scroll handler fading the title bar in as the page moves.
 */
package com.lordalia.chatproject.fragment.personal;

import request.RequestParams;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.callbacks.ActionTask;
import app.callbacks.SaveListenerAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.entity.CommunityListItemBean;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.MemberImageBean;
import com.lordalia.chatproject.entity.SettingsBean;
import com.lordalia.chatproject.entity.UserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.CompatScrollView;
import com.lordalia.chatproject.view.DoubleTextView;
import com.lordalia.chatproject.view.DrawableTextView;
import com.lordalia.chatproject.view.OnItemClickListener;
import com.lordalia.chatproject.view.RichTextDialog;
import com.lordalia.chatproject.view.TfNickName;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomListDialog;

import app.animation.dispatch.NegativeClickListener;
import app.animation.dispatch.IndexedClickAdapter;

import app.picture.DensityUtils;

import app.net.ResultCallback;
import app.net.ChatApi;

import app.chat.ui.GalleryAdapter;
import app.chat.ui.CommunityListAdapter;

import ui.binding.ProfileMenuBinding;
import ui.binding.ProfileBinding;

import app.helper.AppUtils;
import app.helper.DateFormatUtils;
import app.helper.DebouncedClickListener;
import util.PlaybackManager;

import viewutil.BindingUtils;


import EventReporter.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the base class for binding, activity, the title-bar views (titleRoot, tvHeadTitle,
 * ivHeadBack, ivHeadMore) and helpers such as presentFragment and showToast; initView calls
 * initTitle before it styles those title views.
 */
public class PersonDetailsFragment extends LazyLoadViewBindingFragment<ProfileBinding> {
    private CommunityListAdapter dynamicListAdapter;
    /**
     * Starts true and is set true again at the start of each profile request; only a successful
     * response sets it to false, so a failed load leaves it true.
     */
    private boolean isLoading = true;
    private Group manGroup;
    /**
     * Last profile returned by the server; it is null until the first successful getUserInfo, and
     * startChat reads it.
     */
    private UserInfoBean currentUser = null;
    /**
     * Voice clip URL played by playVoice; it stays empty unless a loaded profile has voice status
     * 2, and a later load with another status does not clear it.
     */
    private String voiceUrl = "";
    private String userId;
    /**
     * Source type from the "type" argument; getInt yields 0 when the key is missing, and a
     * non-zero value hides drawableSecond and is also passed to the post list adapter.
     */
    private int typeForm = 0;

    //是否是自己判断
    private boolean isOwn = false;

    /**
     * Stores only the member id under "id", so typeForm reads back as 0 in onCreate.
     */
    public static PersonDetailsFragment newInstance(String id) {
        PersonDetailsFragment fragment = new PersonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the source type under "type" next to the id; onCreate reads both keys back.
     */
    public static PersonDetailsFragment newInstance(String id, int typeForm) {
        PersonDetailsFragment fragment = new PersonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", typeForm);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets the colour, background and text of the level tag from the profile's wealth level; for
     * another member whose privacy level flag is 1 the tag is hidden and nothing else is changed.
     */
    private void setLvType(UserInfoBean userInfoBean) {
        if (!isOwn && userInfoBean.getPrivacy().getLevel() == 1) {  // 1隐藏
            binding.menu.tvTagLv.setVisibility(View.GONE);
            return;
        }
        binding.menu.tvTagLv.setVisibility(View.VISIBLE);
        // Every non-digit character is removed before parsing, so "LV12" gives 12; an empty level
        // gives 0.
        int realLv = TextUtils.isEmpty(userInfoBean.getWealthData().getLevel()) ? 0 : Integer.parseInt(userInfoBean.getWealthData().getLevel().replaceAll("\\D", ""));
        String colourLv = "";
        // Only sex 1 gets a graded colour; for example level 12 fails the "above 14" test, passes
        // "above 10" and takes "#718EDB", while level 3 falls through to "#B1BBD1". Any other sex
        // gets "#F1604F" whatever the level.
        if (userInfoBean.getSex() == 1) { //男
            if (realLv > 14) {  //大于14级  黄色
                colourLv = "#F3B75F";
            } else if (realLv > 10) {  //大于10级  蓝色
                colourLv = "#718EDB";
            } else if (realLv > 5) {  //大于5级  绿色
                colourLv = "#74C3C1";
            } else {  //不超过5级  灰色
                colourLv = "#B1BBD1";
            }
        } else { //女
            colourLv = "#F1604F"; //直接红色
        }

        // The tag_bg drawable is cast to GradientDrawable, and its alpha of 30 is set before its
        // colour; if the drawable is null only the text colour changes.
        GradientDrawable bgLv = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.tag_bg);
        if (bgLv != null) {
            bgLv.setAlpha(30);
            bgLv.setColor(Color.parseColor(colourLv));
            binding.menu.tvTagLv.setBackground(bgLv);
        }
        binding.menu.tvTagLv.setTextColor(Color.parseColor(colourLv));

        // The label is "LV" plus the parsed number, so a profile with no level shows "LV0".
        binding.menu.tvTagLv.setText("LV" + realLv);
        binding.menu.tvTagLv.setVisibility(userInfoBean.getPrivacy().getLevel() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the header and stat views from one profile. It reads manGroup and userId, so initView
     * and onCreate must have run first, and it ends by handing the level tag to setLvType.
     */
    private void setViewData(UserInfoBean userInfoBean) {
        //界面基本信息处理
        setTile(userInfoBean.getNickname() + "");
        // 显示返回按钮
        showHeadBackBtn();
        //自己和自己禁止点三个点
        if (!userId.equals(ChatApp.getApp().getUser_2().getId() + "")) {
            // Uses the same id comparison as isOwn; the more button and its menu are wired only
            // for other members, and the menu keeps a reference to this profile object.
            showHeadMoreBtn();
            this.initHeadMoreEvent(userInfoBean);
        }

        // For sex 2 manGroup is left as it is. Any other value fills the wealth and title text,
        // and shows the group when at least one of the two is non-empty.
        if (userInfoBean.getSex() == 2) {
            //女性
            binding.menu.imgSex.setImageResource(R.drawable.icon_woman1);
        } else {
            //男性
            binding.menu.imgSex.setImageResource(R.drawable.icon_man1);
            String fortune = userInfoBean.getWealth();
            String euphemism = userInfoBean.getWealthData().getName();
            if (!TextUtils.isEmpty(fortune)) {
                binding.menu.tvContent.setText(DateFormatUtils.formatText("财富值：" + fortune));  //财富值
            }
            if (!TextUtils.isEmpty(euphemism)) {
                binding.menu.tvRankTitle.setText(DateFormatUtils.formatText("称号：" + euphemism)); //称号
            }
            if (!TextUtils.isEmpty(fortune) || !TextUtils.isEmpty(euphemism)) {
                //说明两个财富信息至少显示一个
                manGroup.setVisibility(View.VISIBLE);
            } else {
                //说明都不显示了
                manGroup.setVisibility(View.GONE);
            }
        }


        // When the wealth group is gone, the current constraints are cloned, the name's end margin
        // is set to 10dp and the result is applied back, after which a layout pass is requested.
        if (manGroup.getVisibility() == View.GONE) {
            ConstraintSet set = new ConstraintSet();
            set.clone(this.binding.menu.personalRoot);
            int right = DensityUtils.dpToPx(10.0F);
            //调整昵称控件的边距
            set.setMargin(R.id.tv_name, ConstraintSet.END, right);
            set.applyTo(this.binding.menu.personalRoot);
            this.binding.menu.personalRoot.setConstraintSet(null);
            this.binding.menu.personalRoot.requestLayout();
        }

        //会员状态处理
        binding.menu.imgVip.setVisibility(userInfoBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);

        //年龄处理
        int age = AppUtils.calculateAge(String.valueOf(userInfoBean.getYear()), userInfoBean.getMonth(), userInfoBean.getDay());
        // An age of 0 from calculateAge hides the stat with INVISIBLE rather than GONE, so it
        // keeps its space; city and distance below follow the same rule.
        if (age != 0) {
            binding.statSecond.setBottomText(age + "岁");
            binding.statSecond.setVisibility(View.VISIBLE);
        } else {
            //如果为0隐藏，年龄
            binding.statSecond.setVisibility(View.INVISIBLE);
        }
        // The real tag is shown whenever the merge field is non-empty.
        binding.menu.tvTagReal.setVisibility(TextUtils.isEmpty(userInfoBean.getMerge()) ? View.GONE : View.VISIBLE);

        //在线状态处理
        binding.menu.imgOnline.setVisibility(((!isOwn && userInfoBean.getPrivacy().getOn_line() == 1) || userInfoBean.getIs_zaixian() != 2) ? View.GONE : View.VISIBLE);


        //所在地区处理
        if ((isOwn || userInfoBean.getPrivacy().getHometown() != 1) && !TextUtils.isEmpty(userInfoBean.getCity())) {
            // City is shown for one's own profile, or when the hometown privacy flag is not 1, and
            // only if a city is present; the exact value "市辖区" is replaced by the province.
            binding.statFirst.setBottomText("市辖区".equals(userInfoBean.getCity()) ? userInfoBean.getProvince() : userInfoBean.getCity());
            binding.statFirst.setVisibility(View.VISIBLE);
        } else {
            //如果为空隐藏，所在地区
            binding.statFirst.setVisibility(View.INVISIBLE);
        }

        //距离处理
        if ((isOwn || userInfoBean.getPrivacy().getPosition() != 1) && !TextUtils.isEmpty(userInfoBean.getDistance()) && !"0".equals(userInfoBean.getDistance())) {
            // Distance passes the same kind of check on the position privacy flag and is also
            // hidden when it equals "0"; otherwise "km" is appended, so "3.2" shows as "3.2km".
            binding.statThird.setBottomText(userInfoBean.getDistance() + "km");
            binding.statThird.setVisibility(View.VISIBLE);
        } else {
            //如果为空隐藏，距离
            binding.statThird.setVisibility(View.INVISIBLE);
        }

        //昵称 vip处理
        binding.menu.tvName.setText(userInfoBean.getNickname(), userInfoBean.getIs_vip() == 1);
        //id处理
        binding.menu.tvUserId.setText("ID:" + userInfoBean.getUserId());
        //个性签名处理
        binding.titleText.setText(userInfoBean.getMember_info().getAutograph());
        // The avatar is loaded only when a context exists, the URL is non-empty and, if the
        // context is an Activity, that activity is not finishing.
        Context context = getContext();
        String headurl = userInfoBean.getHeadimg();
        ImageView imageView = binding.menu.imgHead;
        if (context != null && !TextUtils.isEmpty(headurl)) {
            // URLs containing "mp4" get one query suffix and all others get a width-150 jpg
            // suffix; the result is loaded with circle cropping.
            String tempUrl = headurl.contains("mp4") ? headurl + "?vframe/jpg/offset/1" : headurl + "?imageView2/2/w/150/format/jpg";
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                // 界面还存活就加载圆形头像
                com.bumptech.glide.Glide.with(context).load(tempUrl)
                        .circleCrop().into(imageView);
            }
        }

        //用户标签处理
        List<String> labelsList = new ArrayList<>();
        // Labels are collected in a fixed order: occupation, height, weight, education, income,
        // emotion and the residence field; a height or weight of 0 is skipped.
        labelsList.add(userInfoBean.getMember_info().getOccupation());
        int height = userInfoBean.getMember_info().getHeight();
        if (height != 0) {
            labelsList.add(height + "cm");
        }
        int weight = userInfoBean.getMember_info().getWeight();
        if (weight != 0) {
            labelsList.add(weight + "kg");
        }
        labelsList.add(userInfoBean.getMember_info().getEducation());
        labelsList.add(userInfoBean.getMember_info().getIncome());
        labelsList.add(userInfoBean.getMember_info().getEmotion());
        labelsList.add(userInfoBean.getMember_info().getResidentia());
        // removeAll drops every empty or null entry, so fields that are missing leave no blank
        // labels.
        labelsList.removeAll(Arrays.asList("", null)); //移除字符串为空和null的元素
        this.binding.labelsFirst.setLabels(labelsList);
        // After the labels are set, position 3 of the first label view is marked as selected.
        binding.labelsFirst.setSelects(3);

        // Impressions are split on the ASCII comma first and only otherwise on the full-width
        // comma, so a mixed value such as "a,b，c" gives "a" and "b，c". An empty value leaves
        // labelsSecond unchanged.
        String impression = userInfoBean.getMember_info().getOpposite(); //印象
        if (!TextUtils.isEmpty(impression)) {
            List<String> impressionList;
            if (impression.contains(",")) {
                //如果传过来的是分割符,
                impressionList = new ArrayList<>(Arrays.asList(impression.split(",")));
            } else if (impression.contains("，")) {
                impressionList = new ArrayList<>(Arrays.asList(impression.split("，")));
            } else {
                //这里默认为印象只有一个
                impressionList = new ArrayList<>();
                impressionList.add(impression);
            }
            impressionList.removeAll(Arrays.asList("", null)); //移除字符串为空和null的元素
            binding.labelsSecond.setLabels(impressionList);
        }

        // Voice status 2 shows the duration with a '' suffix, so 15 becomes "15''", and stores the
        // clip URL for playVoice.
        if (userInfoBean.getMember_info().getVoice_status() == 2) {
            //状态为2时显示语音
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(userInfoBean.getMember_info().getVoice_time() + "''");
            voiceUrl = userInfoBean.getMember_info().getVoice();
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }

        setLvType(userInfoBean);
    }


    /**
     * 打开聊天界面
     */
    private void toChatList(UserInfoBean userInfoBean) {
        //将个人信息转换MemberBean对象
        MemberBean memberBean = new MemberBean();
        // Builds a MemberBean from the profile one field at a time, and only these fields reach
        // ChatMessageFragment, which is opened through presentFragment with 0 as the second
        // argument.
        memberBean.setNickname(userInfoBean.getNickname());
        memberBean.setHeadimg(userInfoBean.getHeadimg());
        memberBean.setId(userInfoBean.getId());
        memberBean.setUserId(userInfoBean.getUserId());
        memberBean.setMember_on_line(userInfoBean.getMember_on_line());
        memberBean.setMember_info(userInfoBean.getMember_info());
        memberBean.setYear(userInfoBean.getYear());
        memberBean.setMonth(userInfoBean.getMonth());
        memberBean.setDay(userInfoBean.getDay());
        memberBean.setArea(userInfoBean.getArea());
        // The type is copied from the user info's member_type.
        memberBean.setType(userInfoBean.getMember_type());
        memberBean.setMember_type(userInfoBean.getMember_type());
        //打开聊天界面
        ChatMessageFragment chatMessageFragment = ChatMessageFragment.newInstance(memberBean);
        presentFragment(chatMessageFragment, 0);
    }

    /**
     * Loads the profile for the given id. On success it sets the follow label from is_follow,
     * fills the views and then builds the photo gallery; on failure the message is toasted and the
     * views stay as they were.
     */
    private void getUserInfo(String userId) {
        isLoading = true;
        ChatApi.getInstance(activity).getUserInfo(userId, new ResultCallback<BasicResponse<UserInfoBean>>() {
            @Override
            public void onSucceed(BasicResponse<UserInfoBean> response, String method) {
                currentUser = response.getData();
                if (currentUser.getIs_follow() == 1) {
                    //已关注
                    binding.drawableFirst.setText("已关注");
                } else {
                    binding.drawableFirst.setText("关注");
                }
                setViewData(currentUser);
                // The gallery uses each member image URL in order; with none, the avatar URL
                // becomes the only page, so the pager always gets at least one item.
                ArrayList<String> imgList = new ArrayList<>();
                for (MemberImageBean memberImageBean : currentUser.getMember_img()) {
                    imgList.add(memberImageBean.getImg());
                }
                if (imgList.size() == 0) {
                    imgList.add(currentUser.getHeadimg() + "");
                }
                GalleryAdapter galleryAdapter = new GalleryAdapter(getContext(), imgList);
                binding.viewPager.setAdapter(galleryAdapter);

                isLoading = false;
            }

            @Override
            public void onFail(String msg) {

                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 根据滑动距离更改标题栏透明度
     *
     * @param topHeadHeight Y轴偏移量
     * @param slideDetermineHeight 判断的高度
     */
    private void TitleAlphaChange(int topHeadHeight, float slideDetermineHeight) {
        // Alpha is the ratio of the two magnitudes scaled to 255, so an offset of 75 against a
        // threshold of 150 gives 127: the title text and bar become about half opaque and the back
        // and more backgrounds get 128. A call with (1, 1) gives 255. handleTitleScroll passes an
        // offset only when it is within the threshold.
        float abs = Math.abs(topHeadHeight);
        float abs1 = Math.abs(slideDetermineHeight);
        int i = (int) (abs / abs1 * 255);
        tvHeadTitle.setTextColor(Color.argb(i, 51, 51, 51));
        titleRoot.getBackground().setAlpha(i);
        ivHeadBack.getBackground().setAlpha(255 - i);
        ivHeadMore.getBackground().setAlpha(255 - i);
    }

    /**
     * Always asks for page 1 with 10 items. A JSONException while building the body is only
     * printed, and the request is still sent.
     */
    public void getDynamicList(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", "1");
            jsonObject.put("limit", "10");
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ChatApi.getInstance(activity).httpClient.postRequestASync("api/Dynamic/getDynamicList", jsonObject, new ResultCallback<BasicResponse<List<CommunityListItemBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<CommunityListItemBean>> response, String method) {
                // Non-empty data replaces the adapter contents. Empty data shows the empty-state
                // layout instead, and a failure is ignored, so the list stays as it was.
                if (response.getData().size() != 0) {
                    dynamicListAdapter.setNewData(response.getData());
                }

                if (response.getData().size() == 0) {
                    binding.recyclerList.setStateView(R.layout.tf_layout_empty_data);
                }

            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty extras object, so no default creation extras are supplied to
        // view-model factories for this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from newInstance; isOwn compares the id string with the logged-in
        // user's id converted to a string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("id");
            typeForm = bundle.getInt("type");
            isOwn = userId.equals(ChatApp.getApp().getUser_2().getId() + "");
        }
    }

    @Override
    public ProfileBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and looks up each required child by id. id and menuId hold the
        // lookup in progress, so a missing view throws a NullPointerException that names its
        // resource.
        View rootView = inflater.inflate(R.layout.activity_personal_details, container, false);
        int id;
        missingView: {
            id = R.id.bottom_menu;
            LinearLayout bottomMenu = (LinearLayout) BindingUtils.findChild(R.id.bottom_menu, rootView);
            if (bottomMenu == null) {
                break missingView;
            }
            id = R.id.dtv_age;
            DoubleTextView dtvAge = (DoubleTextView) BindingUtils.findChild(R.id.dtv_age, rootView);
            if (dtvAge == null) {
                break missingView;
            }
            id = R.id.dtv_city;
            DoubleTextView dtvCity = (DoubleTextView) BindingUtils.findChild(R.id.dtv_city, rootView);
            if (dtvCity == null) {
                break missingView;
            }
            id = R.id.dtv_distance;
            DoubleTextView dtvDistance = (DoubleTextView) BindingUtils.findChild(R.id.dtv_distance, rootView);
            if (dtvDistance == null) {
                break missingView;
            }
            // The header include is looked up on the root, and its own children are then searched
            // inside it; it is cast to LinearLayout when it is wrapped.
            id = R.id.include_personal_item;
            View includeView = BindingUtils.findChild(R.id.include_personal_item, rootView);
            if (includeView == null) {
                break missingView;
            }
            // 头部个人信息布局中的控件，缺失时按该布局的资源报错
            int menuId;
            // A failure inside this inner block breaks out to the throw that names menuId, and the
            // name is resolved through the include view's resources.
            missingMenuView: {
                menuId = R.id.frag_personal_root;
                ConstraintLayout personalRoot = (ConstraintLayout) BindingUtils.findChild(R.id.frag_personal_root, includeView);
                if (personalRoot == null) {
                    break missingMenuView;
                }
                menuId = R.id.group_personal_man;
                // The group and date views here, and root_view further down, are checked for
                // presence but not passed to either binding; initView looks the group up again by
                // id.
                if ((Group) BindingUtils.findChild(R.id.group_personal_man, includeView) == null) {
                    break missingMenuView;
                }
                menuId = R.id.img_head;
                ImageView imgHead = (ImageView) BindingUtils.findChild(R.id.img_head, includeView);
                if (imgHead == null) {
                    break missingMenuView;
                }
                menuId = R.id.img_online;
                View imgOnline = BindingUtils.findChild(R.id.img_online, includeView);
                if (imgOnline == null) {
                    break missingMenuView;
                }
                menuId = R.id.img_sex;
                ImageView imgSex = (ImageView) BindingUtils.findChild(R.id.img_sex, includeView);
                if (imgSex == null) {
                    break missingMenuView;
                }
                menuId = R.id.img_vip;
                ImageView imgVip = (ImageView) BindingUtils.findChild(R.id.img_vip, includeView);
                if (imgVip == null) {
                    break missingMenuView;
                }
                menuId = R.id.tv_content;
                TextView tvContent = (TextView) BindingUtils.findChild(R.id.tv_content, includeView);
                if (tvContent == null) {
                    break missingMenuView;
                }
                menuId = R.id.tv_date;
                if ((TextView) BindingUtils.findChild(R.id.tv_date, includeView) == null) {
                    break missingMenuView;
                }
                menuId = R.id.tv_name;
                TfNickName tvName = (TfNickName) BindingUtils.findChild(R.id.tv_name, includeView);
                if (tvName == null) {
                    break missingMenuView;
                }
                menuId = R.id.tv_rank_title;
                TextView tvRankTitle = (TextView) BindingUtils.findChild(R.id.tv_rank_title, includeView);
                if (tvRankTitle == null) {
                    break missingMenuView;
                }
                menuId = R.id.tv_tag_lv;
                TextView tvTagLv = (TextView) BindingUtils.findChild(R.id.tv_tag_lv, includeView);
                if (tvTagLv == null) {
                    break missingMenuView;
                }
                menuId = R.id.tv_tag_real;
                TextView tvTagReal = (TextView) BindingUtils.findChild(R.id.tv_tag_real, includeView);
                if (tvTagReal == null) {
                    break missingMenuView;
                }
                menuId = R.id.tv_user_id;
                TextView tvUserId = (TextView) BindingUtils.findChild(R.id.tv_user_id, includeView);
                if (tvUserId == null) {
                    break missingMenuView;
                }
                ProfileMenuBinding menuBinding = new ProfileMenuBinding((LinearLayout) includeView,
                        personalRoot, imgHead, imgOnline, imgSex, imgVip,
                        tvContent, tvName, tvRankTitle, tvTagLv, tvTagReal,
                        tvUserId);
                // From here the lookups are on rootView again, and failures use the outer id even
                // though they sit inside the inner block.
                id = R.id.list_dynamic;
                ByRecyclerView listDynamic = (ByRecyclerView) BindingUtils.findChild(R.id.list_dynamic, rootView);
                if (listDynamic == null) {
                    break missingView;
                }
                id = R.id.root_view;
                if ((ConstraintLayout) BindingUtils.findChild(R.id.root_view, rootView) == null) {
                    break missingView;
                }
                id = R.id.scrollview_root;
                CompatScrollView scrollView = (CompatScrollView) BindingUtils.findChild(R.id.scrollview_root, rootView);
                if (scrollView == null) {
                    break missingView;
                }
                id = R.id.tag_impression;
                LabelsView tagImpression = (LabelsView) BindingUtils.findChild(R.id.tag_impression, rootView);
                if (tagImpression == null) {
                    break missingView;
                }
                id = R.id.tag_like;
                LabelsView tagLike = (LabelsView) BindingUtils.findChild(R.id.tag_like, rootView);
                if (tagLike == null) {
                    break missingView;
                }
                id = R.id.tv_gz;
                DrawableTextView tvGz = (DrawableTextView) BindingUtils.findChild(R.id.tv_gz, rootView);
                if (tvGz == null) {
                    break missingView;
                }
                id = R.id.tv_signature;
                TextView tvSignature = (TextView) BindingUtils.findChild(R.id.tv_signature, rootView);
                if (tvSignature == null) {
                    break missingView;
                }
                id = R.id.tv_sl;
                DrawableTextView tvSl = (DrawableTextView) BindingUtils.findChild(R.id.tv_sl, rootView);
                if (tvSl == null) {
                    break missingView;
                }
                id = R.id.tv_voice;
                TextView tvVoice = (TextView) BindingUtils.findChild(R.id.tv_voice, rootView);
                if (tvVoice == null) {
                    break missingView;
                }
                id = R.id.viewpager_gallery;
                ViewPager2 viewPager = (ViewPager2) BindingUtils.findChild(R.id.viewpager_gallery, rootView);
                if (viewPager == null) {
                    break missingView;
                }
                // The root is cast to RelativeLayout, and the arguments must follow
                // ProfileBinding's parameter order.
                return new ProfileBinding((RelativeLayout) rootView,
                        bottomMenu, dtvAge, dtvCity, dtvDistance, menuBinding, listDynamic,
                        scrollView, tagImpression, tagLike, tvGz, tvSignature,
                        tvSl, tvVoice, viewPager);
            }
            String resourceName = includeView.getResources().getResourceName(menuId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(View view) {
        // The title views start fully transparent, and handleTitleScroll raises their alpha as the
        // page scrolls.
        initTitle(view);
        //背景和文本及图标颜色为透明色，之后根据滑动动态设置透明度
        titleRoot.setBackgroundColor(Color.argb(0, 255, 255, 255));
        tvHeadTitle.setTextColor(Color.argb(0, 51, 51, 51));
        ivHeadBack.setBackgroundResource(R.drawable.head_title_btn_bg_shpae);   //设置返回按钮背景
        ivHeadBack.setImageResource(R.drawable.ic_back);
        // Scroll events go through a wrapper built with this fragment and a number; the static
        // hooks at the end are the entry points for such wrappers.
        binding.scrollView.setOnScrollListener(new SaveListenerAdapter(10, this));
        //播放语音
        binding.subtitleText.setOnClickListener(new DebouncedClickListener(new NegativeClickListener(8, this)));
        // manGroup is found here from the root view rather than from the binding, so setViewData
        // must not run before initView.
        manGroup = view.findViewById(R.id.group_personal_man);
        //禁止滚动
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;// 直接返回false
            }
        });
        dynamicListAdapter = new CommunityListAdapter(getContext(), typeForm);
        binding.recyclerList.setAdapter(dynamicListAdapter);
        // binding.root is hidden on one's own profile.
        binding.root.setVisibility(isOwn ? View.GONE : View.VISIBLE);
        if (typeForm != 0) {
            binding.drawableSecond.setVisibility(View.GONE);
        }
        // Clicks on the level tag are debounced in the same way as the other clicks.
        binding.menu.tvTagLv.setOnClickListener(new DebouncedClickListener(new IndexedClickAdapter(15, this)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice playback when the page is paused.
        PlaybackManager.getInstance().stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with the event bus on every start.
        registerEventBus();
    }

    @Override
    public void initData() {
        // Both requests are sent together and finish independently, so the posts can appear before
        // the header or after it.
        this.getUserInfo(userId);
        getDynamicList(userId);
    }

    @Override
    public void initEvent() {
        // The follow button and the second action button get debounced dispatch listeners built
        // with this fragment.
        binding.drawableFirst.setOnClickListener(new DebouncedClickListener(new IndexedClickAdapter(16, this)));
        binding.drawableSecond.setOnClickListener(new DebouncedClickListener(new ClickDispatchListener(this, 1)));
    }

    /**
     * Builds a new bottom menu on each tap of the more button: report is always listed, followed
     * by one block entry chosen from the black flag of the captured profile.
     */
    private void initHeadMoreEvent(UserInfoBean userInfoBean) {
        ivHeadMore.setOnClickListener(new DebouncedClickListener((v -> {
            List<String> list = new ArrayList<>();
            list.add("举报");
            // A black value of 0 lists "取消拉黑" and any other value lists "拉黑"; after a successful
            // request the flag changes between 0 and 1, so the next menu shows the other entry.
            if (userInfoBean.getBlack() == 0) {
                list.add("取消拉黑");
            } else {
                list.add("拉黑");
            }
            CustomBottomListDialog customItemDialog = new CustomBottomListDialog(activity, list);
            customItemDialog.showTitle(false);
            customItemDialog.setOnItemClickListener(new ActionTask(16, new OnItemClickListener<String>() {
                @Override
                public void onClick(String s) {
                    if ("举报".equals(s)) {
                        // Report opens ReportFragment for this member's id.
                        presentFragment(ReportFragment.newInstance(userId), 1);
                    } else if ("拉黑".equals(s) || "取消拉黑".equals(s)) {
                        ChatApi chatApi = ChatApi.getInstance(activity);
                        // The block request carries the common fields from RequestParams plus the
                        // member id; a failure only hides the dialog.
                        JSONObject jsonObject = RequestParams.create(chatApi);
                        try {
                            jsonObject.put("id", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        chatApi.httpClient.postRequestASync("api/Handle/setBlack", jsonObject, new ResultCallback<BasicResponse<JSONObject>>() {
                                    @Override
                                    public void onSucceed(BasicResponse<JSONObject> response, String method) {
                                        // The toast text depends on the flag before it changes: 1
                                        // gives the added message and any other value gives the
                                        // removed message.
                                        if (userInfoBean.getBlack() == 1) {
                                            showToast("已成功加入黑名单");
                                            userInfoBean.setBlack(0);
                                        } else {
                                            showToast("已移除黑名单");
                                            userInfoBean.setBlack(1);
                                        }

                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        hiddenDialog();
                                    }
                                });
                    }
                }
            }));
            customItemDialog.show();
        })));
    }

    /**
     * Uses currentUser, which is set by a successful getUserInfo.
     */
    private void startChat(View view) {
        toChatList(currentUser);
    }

    /**
     * 添加/取消关注
     */
    private void toggleFollow(View view) {
        ChatApi chatApi = ChatApi.getInstance(activity);
        // userId has to be numeric; a non-numeric id makes parseInt throw before any request is
        // sent.
        int followId = Integer.parseInt(userId);
        ResultCallback<BasicResponse<String>> callback = new ResultCallback<BasicResponse<String>>() {
            @Override
            public void onSucceed(BasicResponse<String> response, String method) {
                // On success the label is flipped based on its current text, not on data from the
                // response; a failure changes nothing.
                if ("关注".equals(binding.drawableFirst.getText().toString())) {
                    binding.drawableFirst.setText("已关注");
                } else {
                    binding.drawableFirst.setText("关注");
                }

            }

            @Override
            public void onFail(String msg) {
            }
        };
        JSONObject jsonObject = RequestParams.create(chatApi);
        try {
            jsonObject.put("id", followId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatApi.httpClient.postRequestASync("api/Handle/setFollow", jsonObject, callback);
    }

    /**
     * 获取设置并弹出等级说明
     */
    private void showLevelRules(View view) {
        // Sends an empty JSON body, while the follow and block requests start from RequestParams;
        // the returned level text is shown in a rich-text dialog.
        ChatApi chatApi = ChatApi.getInstance(activity);
        JSONObject jsonObject = new JSONObject();
        ResultCallback<BasicResponse<SettingsBean>> callback = new ResultCallback<BasicResponse<SettingsBean>>() {
            @Override
            public void onSucceed(BasicResponse<SettingsBean> response, String method) {
                String dengji = response.getData().getDengji();
                RichTextDialog dialog = new RichTextDialog(activity, true);
                dialog.setMessage(dengji);
                dialog.show();
            }

            @Override
            public void onFail(String msg) {
            }
        };
        chatApi.httpClient.postRequestASync("api/login/getSetting", jsonObject, callback);
    }

    private void playVoice(View view) {
        try {
            // Plays whatever voiceUrl holds, which may be empty; an IOException is printed and
            // ignored.
            PlaybackManager.getInstance().play(voiceUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fade threshold is 1.5 times the title bar's bottom, so a bottom of 100px gives 150. When
     * is is false and top is within the threshold, the bar turns white and fades in; past the
     * threshold everything is fully opaque and the icons turn dark. When is is true and top is
     * within the threshold, the bar fades and the light icons come back. When is is true and top
     * is past the threshold, nothing changes.
     */
    private void handleTitleScroll(int vertical, int top, boolean is) {
        float slideDetermineHeight = titleRoot.getBottom() * 1.5f;
        if (!is && top <= slideDetermineHeight) {
            titleRoot.setBackgroundColor(Color.WHITE); //换成白色的
            TitleAlphaChange(top, slideDetermineHeight); //透明状态栏渐变
        } else if (!is && top > slideDetermineHeight) {
            TitleAlphaChange(1, 1);
            ivHeadBack.setImageResource(R.drawable.ic_back_dark);
            ivHeadMore.setImageResource(R.drawable.ic_more_dark);
            tvHeadTitle.setTextColor(Color.parseColor("#333333")); //设置title字体颜色
        } else if (is && top <= slideDetermineHeight) {
            TitleAlphaChange(top, slideDetermineHeight);
            ivHeadBack.setImageResource(R.drawable.ic_back);
            ivHeadMore.setImageResource(R.drawable.ic_more);
        }
    }

    // 供点击和滚动分发类调用
    public static void onVoiceClick(PersonDetailsFragment fragment, View view) {
        // Each hook only forwards to the matching private handler of the given fragment instance.
        fragment.playVoice(view);
    }

    public static void onLevelClick(PersonDetailsFragment fragment, View view) {
        fragment.showLevelRules(view);
    }

    public static void onTitleScroll(PersonDetailsFragment fragment, int vertical, int top, boolean is) {
        fragment.handleTitleScroll(vertical, top, is);
    }

    public static void onChatClick(PersonDetailsFragment fragment, View view) {
        fragment.startChat(view);
    }

    public static void onFollowClick(PersonDetailsFragment fragment, View view) {
        fragment.toggleFollow(view);
    }
}
