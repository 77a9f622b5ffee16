/*
 * Builds a team search screen: two member lists in a view pager, a row of date tabs and a search
 * box, with every trigger ending in initRequest. initRequest copies the selected tab id, the
 * picked start and end dates and the typed user id into the visible list fragment, then reloads
 * it. initView calls initTeamList, which fills fragmentList before initTabTime builds the tabs, so
 * the list exists before any request. The last tab opens a date picker; two flags let
 * onRadioChecked accept a check of that tab only after a date was chosen.
 */
package com.lordalia.chatproject.TfFragment.Team;

import viewutil.BindingUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.view.NavigationBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

import app.chat.ui.FragmentsAdapter;

import ui.binding.IncludedRowBinding;
import ui.binding.SearchTabBinding;

import app.helper.TabUtils;

public class TeamSearch extends LazyLoadViewBindingFragment<IncludedRowBinding> {
    private FragmentsAdapter adapter;
    private ArrayList<Fragment> fragmentList;
    /**
     * Set true only in the date picker callback, just before it checks the last tab;
     * onRadioChecked reads it once and resets it.
     */
    private boolean enableCheck = false;
    /**
     * Held false while onRadioChecked re-checks the previous button itself, so the callback that
     * re-check fires returns at once.
     */
    private boolean enableRadioChange = true;
    private List<Integer> radioButtonIds;
    private RadioGroup radioGroup;
    /**
     * Order matches the radio buttons and current indexes both; each id becomes the wallet type in
     * initRequest, and the last entry is the date-picker tab that onRadioChecked and selectDate
     * find by last position.
     */
    List<TeamTabBean> tabList = Arrays.asList(
            new TeamTabBean("1", "昨天"),
            new TeamTabBean("4", "今天"),
            new TeamTabBean("","自定义")
    );
    /**
     * Starts at 0 to match the first button, which initTabTime checks.
     */
    private int current = 0 ;
    private String searchValue = "";
    /**
     * startTime and endTime are set only by the date picker and stay empty until then; nothing
     * clears them when another tab is chosen later.
     */
    private String startTime = "";
    private String endTime = "";


    /**
     * The value prefills the search box and is passed to both list fragments.
     */
    public TeamSearch(String  searchValue) {
        this.searchValue = searchValue;
    }
    public TeamSearch() {}

    private void initTabTime(){
        radioGroup = binding.includedLayout.timeTabGroup;
        // Clearing first keeps a repeat call from doubling the buttons and leaves radioButtonIds
        // in step with the group's children.
        radioGroup.removeAllViews();
        radioButtonIds = new ArrayList<>();
        for (TeamTabBean bean:tabList){
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.tf_team_custom_radio_button_layout, radioGroup, false);
            radioButton.setText(bean.getName());
            radioGroup.addView(radioButton);
            radioButtonIds.add(radioButton.getId());
        }
        // Only the last button gets a click listener: a tap opens the date picker, while
        // onRadioChecked keeps the tab unchecked until a date is picked.
        radioGroup.findViewById(radioButtonIds.get(radioButtonIds.size()-1)).setOnClickListener(this::onDateClick);
        // Checking before the change listener is set means this initial check does not call
        // initRequest.
        radioGroup.check(radioButtonIds.get(0));
        // Mutable holder captured by the listener lambda; it keeps the id of the last accepted
        // button so a refused check can be undone.
        AtomicInteger active_index = new AtomicInteger(radioButtonIds.get(0));
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(active_index, group, checkedId));
    };


    private void initTeamList(){
        binding.includedLayout.searchInput.setText(searchValue);
        String[] titles = {"直推", "团队"};

        fragmentList = new ArrayList();
        // Order matches the titles array; the two pages differ only by the first argument, "" or
        // "1".
        fragmentList.add(new TeamBaseListFragment("",true, searchValue));
        fragmentList.add(new TeamBaseListFragment("1",true, searchValue));

        // Without an activity no adapter, tabs or date buttons are built, though fragmentList is
        // already filled.
        if (getActivity() != null){
            adapter = new FragmentsAdapter(getActivity(), fragmentList);
            binding.includedLayout.viewPager.setAdapter(adapter);
            TabUtils.setupTabLayout(true, titles, binding.includedLayout.tabLayout, binding.includedLayout.viewPager, 0);
             initTabTime();
        }

    }

    /**
     * Example: the first tab is active and the user taps the last one with no date picked;
     * enableCheck is false, so the first button is re-checked with enableRadioChange off and
     * active_index ends back on the first id. After a date is picked, the check passes, current
     * becomes 2, and the request comes from selectDate instead of here.
     */
    private void onRadioChecked( AtomicInteger active_index,  RadioGroup group, int checkedId){
            if (!enableRadioChange) return;
            if (checkedId ==  radioButtonIds.get(radioButtonIds.size()-1)){
                if (!enableCheck) {
                    enableRadioChange = false;
                    ((RadioButton)group.findViewById(active_index.get())).setChecked(true);
                    enableRadioChange = true;
                }else{
                    enableCheck = false;
                    current = radioButtonIds.indexOf(checkedId);

                }
            }else{
                 current = radioButtonIds.indexOf(checkedId);
                 initRequest();
            }
        // Reached on every accepted branch, so the holder always ends on whatever button is now
        // checked.
        active_index.set(group.getCheckedRadioButtonId());
        return;
    }

    @Override
    public IncludedRowBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fm_team_search, container, false);
        int id = com.rich.oauth.R.id.navigation_bar;
        NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.navigation_bar, root);
        if (navigationBar != null) {
            id = R.id.team_main;
            View team_main = BindingUtils.findChildViewById(R.id.team_main, root);
            if (team_main != null) {
                SearchTabBinding includedLayout = SearchTabBinding.bind(team_main);
                return new IncludedRowBinding((RelativeLayout) root, includedLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    /**
     * The dialog opens on today; DatePickerDialog months start at 0, so index 2 is written as "3".
     * The string is not zero-padded, which the lenient parse below still accepts.
     */
    private void selectDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 创建 DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year1, month1, dayOfMonth) -> {
            startTime = year1 + "-" + (month1 + 1) + "-" +dayOfMonth;
            // 计算结束日期（下一天）
            SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            try {
               Date date = dateFormat.parse(startTime);
                // 添加一天
                Calendar calendar1  = Calendar.getInstance();
                calendar1.setTime(date);
                // Adding a day rolls over month and year, so day 31 in a 31-day month yields the
                // 1st of the next month; the end date is then formatted with padding.
                calendar1.add(Calendar.DAY_OF_MONTH, 1); // 添加一天

                endTime = dateFormat.format(calendar1.getTime()); // 获取结束日期
            } catch (ParseException e) {
                // On a parse failure endTime keeps its previous value while startTime is already
                // updated.
                e.printStackTrace();
            }
            // Must be set before the check below so onRadioChecked accepts the last tab.
            enableCheck = true;
            ((RadioButton)radioGroup.findViewById(radioButtonIds.get(radioButtonIds.size()-1))).setChecked(true);

                    // Called here because onRadioChecked's branch for the last tab sets current
                    // but sends no request.
                    initRequest();
            Toast.makeText(getContext(), "查询时间: " + startTime, Toast.LENGTH_SHORT).show();
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Id and label of one date tab: the label is shown on the button, the id is sent as the wallet
     * type.
     */
    public class TeamTabBean {
        private  String  id;

        private String name;

        public TeamTabBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
    private void onDateClick(View view) {
        selectDate();
    }

    /**
     * An empty box stops the search with a toast; date-tab changes call initRequest directly and
     * skip this check.
     */
    private void to_search(){
        if (binding.includedLayout.searchInput.getText().toString().equals("")){
            ToastUtils.show("请输入用户ID");
            return;
        }
        initRequest();

    }
    private void onSearchClick(View view) {
        to_search();
    }
    /**
     * Only the fragment on the visible pager page gets the new filters; the other page keeps its
     * last ones until it is visible during a later request.
     */
    public void initRequest() {
        String search_str = binding.includedLayout.searchInput.getText().toString();
        TeamBaseListFragment fragment= (TeamBaseListFragment) fragmentList.get(binding.includedLayout.viewPager.getCurrentItem());
        fragment.setWalletType(tabList.get(current).getId());
        fragment.setStart_time(startTime);
        fragment.setEnd_time(endTime);
        fragment.setUserId(search_str);
        Logger2.i("tfgg", "刷新" +current);
        fragment.reload();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        initTeamList();
        // Only the keyboard's search action runs the search; returning false for other actions
        // leaves them to the default handling.
        binding.includedLayout.searchInput.setOnEditorActionListener((v, keyCode, event) -> {
            if (keyCode == EditorInfo.IME_ACTION_SEARCH){
                 to_search();
                 return  true;
            }
            return  false;
        });
        binding.includedLayout.searchButton.setOnClickListener(this::onSearchClick);

    }

    @Override
    public void initEvent() {

    }


    /** The search button, for the shared click listener. */
    public static void onSearchClick(TeamSearch fragment, View view) {
        fragment.onSearchClick(view);
    }


    /** A date tab checked, for the shared listener. */
    public static void onRadioChecked(TeamSearch fragment, AtomicInteger active, RadioGroup group, int checkedId) {
        fragment.onRadioChecked(active, group, checkedId);
    }
}
