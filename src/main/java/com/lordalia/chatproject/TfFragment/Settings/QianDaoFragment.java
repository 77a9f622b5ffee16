/*
 * Shows a sign-in calendar one month at a time and lets the user sign for today. The year and
 * 0-based month fields select the shown month. The previous and next buttons shift them and call
 * initRiLi, which posts that month to api/Handle/getSigns; its callback lays out a 42-cell grid
 * that marks signed days and shows the total count. The sign button posts today's date to
 * api/Handle/sign through QianDaoFragment$2, which reloads the grid on success.
 * onCreateViewBinding must run before initRiLi's callback, since the callback uses the saved
 * inflater and the binding.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetSignsBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import LogUtils.Logger2;

import app.net.ChatApi;
import app.net.ResultCallback;

import ui.binding.GridPanelBinding;

import viewutil.BindingUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QianDaoFragment extends LazyLoadViewBindingFragment<GridPanelBinding> {

    /**
     * Saved in onCreateViewBinding; initRiLi's callback inflates every day cell with it, so it
     * must be set before any getSigns reply arrives.
     */
    private LayoutInflater inflater;

    private View view;

    /**
     * Steps back one month, wrapping across the year: month 0 becomes 11 of year - 1, then the
     * grid is fetched again.
     */
    public void decreaseMonth() {
        month--;
        if (month < 0) {
            year = year - 1;
            month = 11;
        }
        initRiLi();
    }

    /**
     * Mirror of decreaseMonth: month 11 becomes 0 of year + 1 before fetching.
     */
    public void increaseMonth() {
        month++;
        if (month > 11) {
            year = year + 1;
            month = 0;
        }
        initRiLi();
    }

    @Override
    public void initView(View view) {
        this.view = view;
        // Captured once, so the sign button always sends the date this view was set up on, and the
        // calendar opens on that month.
        dqCalendar = Calendar.getInstance();

        year = dqCalendar.get(Calendar.YEAR);
        month = dqCalendar.get(Calendar.MONTH);

    }

    private void selectDate() {
    }

    /**
     * Sends dqCalendar's date as the day to sign. month + 1 turns the 0-based Calendar.MONTH into
     * a calendar month, and no part is zero-padded, so month index 2 with day 5 becomes year-3-5.
     */
    private void qiandaoFun() {
        JSONObject object = new JSONObject();
        try {
            int year = dqCalendar.get(Calendar.YEAR);
            int month = dqCalendar.get(Calendar.MONTH);
            int day = dqCalendar.get(Calendar.DATE);
            object.put("date", String.format("%s-%s-%s", year, month + 1, day));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Logger2.log("tfgg", object.toString());
        // The dialog stays up until QianDaoFragment$2 hides it in either onSucceed or onFail.
        showDialog();
        ChatApi.getInstance(getContext()).client.postRequestASync("api/Handle/sign", object, new QianDaoFragment$2(this));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    private Calendar dqCalendar;
    /**
     * year and month pick the shown month; month is 0-based like Calendar.MONTH, and the step
     * methods keep it in 0..11.
     */
    private int year;
    private int month;

    @Override
    public void initEvent() {

        binding.navigationBar.setOnClickBackListener(new FragmentDismissListener(this));
        binding.prev.setOnClickListener(v->{
            decreaseMonth();
        });

        binding.next.setOnClickListener(v-> {
            increaseMonth();
        });

        binding.riqi.setOnClickListener(v-> {
            selectDate();
        });
        binding.qiandaoBtn.setOnClickListener(v-> {
            qiandaoFun();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Redraws the title for the shown month, then requests its signed days. The grid itself is
     * rebuilt only when the reply succeeds; on failure the old cells stay.
     */
    public void initRiLi() {
        binding.riqi.setText(year +"年"+ (month + 1) +"月");
        Calendar targetDate = Calendar.getInstance();
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
        try {
            // Parsing yyyy-MM leaves day 1 of the shown month, which the callback below uses as
            // its anchor.
            targetDate.setTime(sdf2.parse(year + "-" + (month +1)));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        JSONObject object = new JSONObject();
        try {
            // Unlike the sign request, this one zero-pads the month: month index 2 gives
            // year-03-01.
            object.put("date",String.format("%s-%s-01", year, (month +1 >= 10 ? month +1 : "0"+(month +1))));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        showDialog();
        ChatApi.getInstance(activity).client.postRequestASync("api/Handle/getSigns", object, new ResultCallback<BasicResponse<GetSignsBean>>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSucceed(BasicResponse<GetSignsBean> next, String succeedTips) {
                hiddenDialog();
                // getCount() is shown as the signed-day total, and the list from getData() is used
                // below to mark cells.
                binding.qianDay.setText(next.getData().getCount()+"天");
                riliList = new ArrayList<>();
                int yearNum = targetDate.get(Calendar.YEAR);//获取日期中的年份
                int MonthNum = targetDate.get(Calendar.MONTH)+1;//获取日期中的月份
                int DateNum = targetDate.get(Calendar.DATE);//获取日期中的天
                targetDate.set(Calendar.DAY_OF_MONTH, 1);  //设置为1号,当前日期既为本月第一天
                // DAY_OF_WEEK counts Sunday as 1, so in a Sunday-first grid this is one more than
                // the number of previous-month cells before day 1.
                int dayOfWeek = targetDate.get(Calendar.DAY_OF_WEEK);
                targetDate.set(Calendar.DAY_OF_MONTH, targetDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                int MaxDate = targetDate.get(Calendar.DATE);//获取本月最大天

                // Day 0 rolls the lenient Calendar back to the previous month's last day, which
                // the leading cells count back from.
                targetDate.set(Calendar.DAY_OF_MONTH, 0);
                int preMaxdate = targetDate.get(Calendar.DATE);

                Logger2.log("tfgg",next.getData().getData().toString() );

                // 42 cells make six full weeks, enough for any month plus its leading and trailing
                // days.
                for (int i = 0; i < 42; i++) {
                    RiliBean riliBean = new RiliBean();
                    // Leading cells: with day 1 on a Wednesday (dayOfWeek 4) and a 30-day previous
                    // month, i 0..2 give 28, 29 and 30.
                    if (i < dayOfWeek - 1) {
                        int dataTemp = preMaxdate - (dayOfWeek - 2 - i);
                        riliBean.setText(String.valueOf(dataTemp));
                        riliBean.setTime(String.format("%s-%s-%s", yearNum, MonthNum-1, dataTemp));
                        riliBean.is_benyue = false;
                    } else if (i < MaxDate + dayOfWeek - 1) {
                        int dataTemp = i - dayOfWeek + 2;
                        riliBean.setText(String.valueOf(dataTemp));
                        // Month and day are zero-padded so the string can be matched against the
                        // server's dates below.
                        riliBean.setTime(String.format("%s-%s-%s", yearNum, MonthNum >= 10 ? MonthNum : "0" + MonthNum, dataTemp >= 10 ? dataTemp : "0" + dataTemp));
                        riliBean.is_benyue = true;
                        riliBean.is_qiandao = false;
                        // A day counts as signed when any returned date contains its yyyy-MM-dd
                        // string. Only current-month cells are checked, so the others keep
                        // is_qiandao false.
                        for (GetSignsBean.DataBean dataBean : next.getData().getData()) {
                            if(dataBean.getDate().contains(riliBean.getTime())) {
                                riliBean.is_qiandao =  true;
                                break;
                            }
                        }

                    } else {
                        // Trailing cells restart from 1: with MaxDate 31 and dayOfWeek 4, i 34
                        // gives 34 - 33 = 1.
                        int dataTemp = i - (MaxDate + dayOfWeek - 2);
                        riliBean.setText(String.valueOf(dataTemp));
                        riliBean.setTime(String.format("%s-%s-%s", yearNum, MonthNum+1, dataTemp));
                        riliBean.is_benyue = false;
                    }
                    riliList.add(riliBean);

                }
                // Clears the previous month's cells before adding the 42 new ones.
                binding.riliBox.removeAllViews();
                Logger2.log("tfgg",riliList.toString() );
                for (RiliBean riliBean : riliList) {
                    View todayView = inflater.inflate(R.layout.tf_rili_td, binding.riliBox, false);
                    TextView tv = todayView.findViewById(R.id.day);
                    tv.setText(riliBean.getText());
                    // Cells outside the shown month are drawn at half opacity.
                    if(!riliBean.is_benyue) {
                        todayView.setAlpha(0.5f);
                    }
                    // Unsigned cells, which include every cell outside the shown month, get a
                    // transparent background and lose the duihao view.
                    if(!riliBean.is_qiandao) {
                        tv.setBackgroundResource(R.drawable.tf_transparent_bg);
                        todayView.findViewById(R.id.duihao).setVisibility(View.GONE);
                    }
                    binding.riliBox.addView(todayView);
                }
            }

            @Override
            public void onFail(String failTips) {
                hiddenDialog();
            }
        });

    }

    @Override
    public void initData() {
        initRiLi();
    }

    private List<RiliBean> riliList;

    /**
     * One grid cell. text is the day number shown, time is the date string used for matching,
     * is_benyue tells whether the cell lies in the shown month, and is_qiandao whether it was
     * found signed.
     */
    public class RiliBean {
        private String text;
        private String time;

        private boolean is_qiandao;
        private boolean is_benyue;


        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public boolean isIs_benyue() {
            return is_benyue;
        }

        public boolean isIs_qiandao() {
            return is_qiandao;
        }

        public void setIs_benyue(boolean is_benyue) {
            this.is_benyue = is_benyue;
        }

        public void setIs_qiandao(boolean is_qiandao) {
            this.is_qiandao = is_qiandao;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "RiliBean{" +
                    "text='" + text + '\'' +
                    ", time='" + time + '\'' +
                    ", is_qiandao=" + is_qiandao +
                    '}';
        }
    }

    /**
     * Looks up each required child in turn and builds the binding only when all seven are found;
     * the inflater is kept for the calendar cells.
     */
    @Override
    public GridPanelBinding onCreateViewBinding(LayoutInflater lf, ViewGroup parent) {
        inflater = lf;
        View view = lf.inflate(R.layout.fm_qiandao, parent, false);
        int id;
        id = com.rich.oauth.R.id.navigation_bar;
        NavigationBar navigationBar = (NavigationBar) BindingUtils.findChildViewById(id, view);
        if (navigationBar != null) {
            id = R.id.next;
            LinearLayout next = (LinearLayout) BindingUtils.findChildViewById(id, view);
            if (next != null) {
                id = R.id.prev;
                LinearLayout prev = (LinearLayout) BindingUtils.findChildViewById(id, view);
                if (prev != null) {
                    id = R.id.qian_day;
                    TextView qianDay = (TextView) BindingUtils.findChildViewById(id, view);
                    if (qianDay != null) {
                        id = R.id.qiandao_btn;
                        TextView qiandaoBtn = (TextView) BindingUtils.findChildViewById(id, view);
                        if (qiandaoBtn != null) {
                            id = R.id.rili_box;
                            GridLayout rili = (GridLayout) BindingUtils.findChildViewById(id, view);
                            if (rili != null) {
                                id = R.id.riqi;
                                TextView date = (TextView) BindingUtils.findChildViewById(id, view);
                                if (date != null) {
                                    return new GridPanelBinding((RelativeLayout) view, navigationBar, next, prev, qianDay, qiandaoBtn, rili,
                                            date);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID looked up, so the message names the first child that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
