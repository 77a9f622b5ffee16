/*
 * Shows the signed-in user's avatar, nickname and member title, then two pages of team members
 * with a time filter and a search by user ID. initView posts one request for team counts; its
 * success callback builds the two list pages and only then creates the time tabs, so tab events
 * always find fragmentList in place. A tab change or a picked date writes current, startTime and
 * endTime, and initRequest copies them into the visible page and reloads it. The enableCheck and
 * enableRadioChange flags coordinate programmatic radio checks with the listener.
 */
package com.lordalia.chatproject.TfFragment.Team;

import viewutil.BindingUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.TfggBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;
import com.lordalia.chatproject.view.TfNickName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.animation.dispatch.IndexedClickAdapter;
import app.animation.dispatch.NegativeClickListener;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.Transformation;

import app.net.ResultCallback;
import app.net.ChatApi;

import app.chat.ui.FragmentsAdapter;

import ui.binding.NicknameRowBinding;
import ui.binding.SearchTabBinding;

import app.helper.TabUtils;

import org.json.JSONObject;

public class Team extends LazyLoadViewBindingFragment<NicknameRowBinding> {
    /**
     * Created only after the counts request succeeds while the fragment has an activity.
     */
    private FragmentsAdapter adapter;
    /**
     * Page 0 is the direct-referral list and page 1 the team list, matching the tab title order in
     * onSucceed.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * View ids of the inflated radio buttons, in tabList order; indexOf maps a checked id back to
     * its tab position.
     */
    private List<Integer> radioButtonIds;
    private RadioGroup radioGroup;
    /**
     * Each id is passed to the list page as its wallet type; the custom tab's id is empty, and its
     * range travels in startTime and endTime.
     */
    List<TeamTabBean> tabList = Arrays.asList(new TeamTabBean("1", "昨天"), new TeamTabBean("4", "今天"), new TeamTabBean("", "自定义"));
    /**
     * Index into tabList for the selected time tab; 0 is the first tab, which initTabTime checks
     * by default.
     */
    private int current = 0;
    private String startTime = "";
    private String endTime = "";
    /**
     * Set by dateSelected just before it checks the custom tab, so tabChecked accepts that one
     * check instead of reverting it.
     */
    private boolean enableCheck = false;
    /**
     * Cleared while tabChecked restores the previous button, so the nested change callback that
     * setChecked fires is ignored.
     */
    private boolean enableRadioChange = true;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public NicknameRowBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fm_team, viewGroup, false);
        // i always holds the id being looked up, so the exception names the first required view
        // that is missing.
        int i = R.id.head_img;
        ImageView imageView = (ImageView) BindingUtils.findChildViewById(R.id.head_img, inflate);
        if (imageView != null) {
            i = R.id.my_level;
            TextView textView = (TextView) BindingUtils.findChildViewById(R.id.my_level, inflate);
            if (textView != null) {
                i = com.rich.oauth.R.id.navigation_bar;
                // The navigation bar must exist but is not kept in the binding.
                if ((NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, inflate) != null) {
                    i = R.id.nickname;
                    TfNickName tfNickName = (TfNickName) BindingUtils.findChildViewById(R.id.nickname, inflate);
                    if (tfNickName != null) {
                        i = R.id.team_main;
                        View teamMain = BindingUtils.findChildViewById(R.id.team_main, inflate);
                        if (teamMain != null) {
                            SearchTabBinding searchTabBinding = SearchTabBinding.bind(teamMain);
                            return new NicknameRowBinding((RelativeLayout) inflate, imageView, textView, tfNickName, searchTabBinding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Pairs a wallet-type id with the label shown on its radio button.
     */
    public class TeamTabBean {
        private String id;
        private String name;

        public TeamTabBean(String str, String str2) {
            this.id = str;
            this.name = str2;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    @Override
    public void initEvent() {
    }

    private void initTabTime() {
        this.radioGroup = ((NicknameRowBinding) this.binding).includedLayout.timeTabGroup;
        // Clearing the group first keeps a later rebuild from adding a second set of buttons.
        this.radioGroup.removeAllViews();
        this.radioButtonIds = new ArrayList();
        for (TeamTabBean teamTabBean : this.tabList) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.tf_team_custom_radio_button_layout, (ViewGroup) this.radioGroup, false);
            radioButton.setText(teamTabBean.getName());
            this.radioGroup.addView(radioButton);
            this.radioButtonIds.add(Integer.valueOf(radioButton.getId()));
        }
        // The last tab (custom range) opens a date picker when clicked
        this.radioGroup.findViewById(this.radioButtonIds.get(this.radioButtonIds.size() - 1).intValue()).setOnClickListener(new IndexedClickAdapter(9, this));
        // The first button is checked before the listener is attached, so the default selection
        // sends no request.
        this.radioGroup.check(this.radioButtonIds.get(0).intValue());
        // The holder is seeded with the first button's id, giving tabChecked a button to fall back
        // to if the custom tab is checked before any date is picked.
        this.radioGroup.setOnCheckedChangeListener(new TeamRadioCheckListener(this, new AtomicInteger(this.radioButtonIds.get(0).intValue()), 0));
    }

    private void initTeamList() {
        showDialog();
        ResultCallback<BasicResponse<TfggBean.TeamPageData>> resultCallback = new ResultCallback<BasicResponse<TfggBean.TeamPageData>>() {
            @Override
            public void onFail(String str) {
                Team.this.hiddenDialog();
            }

            @Override
            public void onSucceed(BasicResponse<TfggBean.TeamPageData> basicResponse, String str) {
                Team.this.hiddenDialog();
                // Tab titles carry the counts from the response; for example, zhitui 3 and count
                // 10 give the titles 直推(3) and 团队(10).
                String[] strArr = {"直推(" + basicResponse.getData().getZhitui() + ")", "团队(" + basicResponse.getData().getCount() + ")"};
                Team.this.fragmentList = new ArrayList();
                Team.this.fragmentList.add(new TeamBaseListFragment(""));
                Team.this.fragmentList.add(new TeamBaseListFragment("1"));
                // If the fragment is detached, no pages or time tabs are created, and later tab
                // code that reads fragmentList has nothing to act on.
                if (Team.this.getActivity() != null) {
                    Team team = Team.this;
                    team.adapter = new FragmentsAdapter(team.getActivity(), Team.this.fragmentList);
                    ((NicknameRowBinding) Team.this.binding).includedLayout.viewPager.setAdapter(Team.this.adapter);
                    TabUtils.setupTextTabLayout(strArr, ((NicknameRowBinding) Team.this.binding).includedLayout.tabLayout, ((NicknameRowBinding) Team.this.binding).includedLayout.viewPager, 0);
                    Team.this.initTabTime();
                }
            }
        };
        // The request body is an empty JSON object; the dialog shown above is hidden in both
        // callbacks.
        ChatApi.getInstance(this.activity).httpUtils.postRequestASync("api/user_info/getMemberTeama", new JSONObject(), resultCallback);
    }

    // Selecting the custom tab directly is reverted unless a date was just picked
    private void tabChecked(AtomicInteger atomicInteger, RadioGroup group, int i) {
        // Returns at once during a programmatic revert, which also leaves the id holder untouched.
        if (this.enableRadioChange) {
            if (i == this.radioButtonIds.get(this.radioButtonIds.size() - 1).intValue()) {
                if (!this.enableCheck) {
                    // Puts the check back on the previously checked button so the custom tab
                    // cannot stay selected without a picked range.
                    this.enableRadioChange = false;
                    ((RadioButton) radioGroup.findViewById(atomicInteger.get())).setChecked(true);
                    this.enableRadioChange = true;
                } else {
                    // Uses up the one-shot flag; the request is sent by dateSelected itself right
                    // after this check.
                    this.enableCheck = false;
                    this.current = this.radioButtonIds.indexOf(Integer.valueOf(i));
                }
            } else {
                this.current = this.radioButtonIds.indexOf(Integer.valueOf(i));
                initRequest();
            }
            // After a revert, this stores the previous button's id again, so the fallback stays
            // the same.
            atomicInteger.set(radioGroup.getCheckedRadioButtonId());
        }
    }

    private void selectDate() {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
        // today.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                Team.this.dateSelected(datePicker, i, i2, i3);
            }
        }, calendar.get(1), calendar.get(2), calendar.get(5)).show();
    }

    private void dateSelected(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months start at 0, hence the +1; month and day are not zero-padded, so year
        // Y, month index 2, day 5 gives Y-3-5.
        this.startTime = i + "-" + (i2 + 1) + "-" + i3;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date parse = simpleDateFormat.parse(this.startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            // Field 5 is DAY_OF_MONTH, so the range is the picked day up to the next one: Y-3-5
            // yields an endTime of Y-03-06, padded by the formatter.
            calendar.add(5, 1);
            this.endTime = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The flag must be set before setChecked, because setChecked runs tabChecked
        // synchronously.
        this.enableCheck = true;
        List<Integer> list = this.radioButtonIds;
        ((RadioButton) this.radioGroup.findViewById(list.get(list.size() - 1).intValue())).setChecked(true);
        // Sends the request even when the custom tab was already checked and setChecked caused no
        // change event.
        initRequest();
        ToastUtils.show("查询时间: " + this.startTime);
    }

    private void to_search() {
        String obj = ((NicknameRowBinding) this.binding).includedLayout.searchInput.getText().toString();
        // With empty input, only a hint toast is shown and nothing opens.
        if (obj.equals("")) {
            ToastUtils.show("请输入用户ID");
            return;
        }
        // The search fragment is opened first, then the input is cleared for the next search.
        presentFragment(new TeamSearch(obj), 1);
        ((NicknameRowBinding) this.binding).includedLayout.searchInput.setText("");
    }

    @Override
    public void initData() {
        // The VIP end time is read as a decimal string in seconds and turned into milliseconds; a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        UserInfoUserInfoBean user_2 = ChatApp.getApp().getUser_2();
        ((RequestBuilder) Glide.with(((NicknameRowBinding) this.binding).iconImage)
                .load(user_2.getHeadimg() + "?imageView2/2/w/141/q/50/format/jpg")
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(500)}))
                .into(((NicknameRowBinding) this.binding).iconImage);
        ((NicknameRowBinding) this.binding).nickNameView.setText(user_2.getNickname(), ChatApp.getApp().getUser_2().getIs_vip() == 1, Long.parseLong(ChatApp.getApp().getUser_2().getMember_info().getVip_end_time()) * 1000);
        // Member types 0 to 3 each set their own title; any other value leaves the title
        // unchanged.
        if (user_2.getMember_type() == 0) {
            ((NicknameRowBinding) this.binding).titleView.setText("普通用户");
            return;
        }
        if (user_2.getMember_type() == 1) {
            ((NicknameRowBinding) this.binding).titleView.setText("超级会员");
            return;
        }
        if (user_2.getMember_type() == 2) {
            ((NicknameRowBinding) this.binding).titleView.setText("运营商");
        } else if (user_2.getMember_type() == 3) {
            ((NicknameRowBinding) this.binding).titleView.setText("合伙人");
        }
    }

    /**
     * Only the page on screen gets the new filter and reloads; the other page keeps its earlier
     * settings until it is the current page during a later filter change.
     */
    public void initRequest() {
        TeamBaseListFragment teamBaseListFragment = (TeamBaseListFragment) this.fragmentList.get(((NicknameRowBinding) this.binding).includedLayout.viewPager.getCurrentItem());
        // startTime and endTime are not cleared when a preset tab is chosen, so any range picked
        // earlier is still passed with that tab's id.
        teamBaseListFragment.setWalletType(this.tabList.get(this.current).getId());
        teamBaseListFragment.setStart_time(this.startTime);
        teamBaseListFragment.setEnd_time(this.endTime);
        Logger2.print("tfgg", "刷新" + this.current);
        teamBaseListFragment.reload();
    }

    @Override
    public void initView(View view) {
        initTeamList();
        ((NicknameRowBinding) this.binding).includedLayout.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return Team.this.searchEditorAction(textView, i, keyEvent);
            }
        });
        ((NicknameRowBinding) this.binding).includedLayout.searchButton.setOnClickListener(new NegativeClickListener(3, this));
    }

    // Entry points used by the shared listener classes
    public static void onCustomTabClick(Team team, View view) {
        team.customTabClicked(view);
    }

    public static void onSearchButtonClick(Team team, View view) {
        team.searchButtonClicked(view);
    }

    public static void onTabChecked(Team team, AtomicInteger atomicInteger, RadioGroup radioGroup, int i) {
        team.tabChecked(atomicInteger, radioGroup, i);
    }

    private void customTabClicked(View view) {
        selectDate();
    }

    // Action id 3 is the IME search action
    private boolean searchEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 3) {
            return false;
        }
        to_search();
        return true;
    }

    private void searchButtonClicked(View view) {
        to_search();
    }
}
