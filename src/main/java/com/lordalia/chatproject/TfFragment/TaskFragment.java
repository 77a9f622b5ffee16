/*
 * Shows two lists of reward tasks, fetching data in two chained network calls. Creating the view
 * calls getSetting to get each task's reward amount into infos. On success it calls getTask to get
 * each task's completion flags into infos2, and then builds the rows. A row appears only when its
 * reward is above zero; its completion flag comes from the TaskBean method named getTask plus the
 * row's id. Tapping an unfinished row opens another fragment or claims a reward. Later resumes
 * refresh only the completion flags.
 */
package com.lordalia.chatproject.TfFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyRenZheng.ZhenRenFragment;
import com.lordalia.chatproject.TfFragment.Settings.EditUserInfo_Fragment;
import com.lordalia.chatproject.TfFragment.Settings.QianDaoFragment;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.entity.SettingsBean;
import com.lordalia.chatproject.entity.TaskBean;
import com.lordalia.chatproject.fragment.personal.PublishDynamicFragment;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.net.ResultCallback;
import app.net.ChatApi;

import app.helper.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskFragment extends BaseFragment {

    /**
     * The root inflated in onCreateView. Network callbacks rebuild the rows inside it.
     */
    private View view;
    /**
     * Kept from onCreateView because initItem inflates rows long after that method has returned.
     */
    private LayoutInflater inflater;
    /**
     * Reward amounts for each task. This stays null until getSetting succeeds, and initData
     * requires it.
     */
    private SettingsBean infos;
    /**
     * Completion flags for each task, read by reflection in initItem.
     */
    private TaskBean infos2;

    private void GetSetting(){
        showDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // onFail hides the dialog from showDialog; GetTask is never called.
        ChatApi.getInstance(getContext()).httpClient.postRequestASync("api/login/getSetting", jsonObject, new ResultCallback<BasicResponse<SettingsBean>>() {
            @Override
            public void onSucceed(BasicResponse<SettingsBean> response, String msg) {
                infos = response.getData();
                // getTask starts only after infos is set, because the row builder that getTask
                // triggers reads both infos and infos2.
                GetTask();
                hiddenDialog();

            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
            }
        });
    }

    /**
     * Fetches the completion flags and rebuilds both lists. onResume calls it, and so does a
     * successful getSetting.
     */
    private void GetTask(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi.getInstance(getContext()).httpClient.postRequestASync("api/Handle/getTask", jsonObject, new ResultCallback<BasicResponse<TaskBean>>() {
            @Override
            public void onSucceed(BasicResponse<TaskBean> response, String msg) {
                infos2 = response.getData();
                LogUtils.Logger2.log("tfgg", infos2.toString());
                // Passes the field view, so the rows are built in the root that onCreateView kept.
                initData(view);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
    /**
     * Each map holds an id, a button label, a title, a reward taken from infos, and an icon
     * resource. The id must match a getTask method on TaskBean. For example, id "11" reads
     * getTask11. Ids do not follow row order: the second list starts with 11 and then 5.
     */
    private void initData(View view) {
        List<Map<String,Object>> task1 = new ArrayList<>();
        //添加Item
        Map<String,Object> map1 = new HashMap<>();
        map1.put("id","1");
        map1.put("btn_title","去完成");
        map1.put("title","完善个人资料");
        map1.put("jiajinbi",infos.getPersonal());
        map1.put("icon",R.drawable.rw_icon1);
        task1.add(map1);

        Map<String,Object> map2 = new HashMap<>();
        map2.put("id","2");
        map2.put("btn_title","去完成");
        map2.put("title","上传照片");
        map2.put("jiajinbi",infos.getImg());
        map2.put("icon",R.drawable.rw_icon2);
        task1.add(map2);

        Map<String,Object> map3 = new HashMap<>();
        map3.put("id","3");
        map3.put("btn_title","去完成");
        map3.put("title","真人认证");
        map3.put("jiajinbi",infos.getAuthentication());
        map3.put("icon",R.drawable.rw_icon4);
        task1.add(map3);

        Map<String,Object> map4 = new HashMap<>();
        map4.put("id","4");
        map4.put("btn_title","去完成");
        map4.put("title","语音签名");
        map4.put("jiajinbi",infos.getVoice());
        map4.put("icon",R.drawable.rw_icon4);
        task1.add(map4);

        // The first four tasks fill taskBox1, and the rest fill taskBox2.
        initItem(view.findViewById(R.id.taskBox1),task1);

        List<Map<String,Object>> task2 = new ArrayList<>();

        Map<String,Object> map5 = new HashMap<>();
        map5.put("id","11");
        map5.put("btn_title","领取");
        map5.put("title","每日金币(VIP专享)");
        map5.put("jiajinbi",infos.getVipTask());
        map5.put("icon",R.drawable.rw_icon5);
        task2.add(map5);

        Map<String,Object> map6 = new HashMap<>();
        map6.put("id","5");
        map6.put("btn_title","去签到");
        map6.put("title","签到");
        map6.put("jiajinbi",infos.getSign());
        map6.put("icon",R.drawable.rw_icon6);
        task2.add(map6);

        Map<String,Object> map7 = new HashMap<>();
        map7.put("id","6");
        map7.put("btn_title","去完成");
        map7.put("title","发布动态");
        map7.put("jiajinbi",infos.getDynamic());
        map7.put("icon",R.drawable.rw_icon7);
        task2.add(map7);

        Map<String,Object> map8 = new HashMap<>();
        map8.put("id","7");
        map8.put("btn_title","去完成");
        map8.put("title","私信10名异性");
        map8.put("jiajinbi",infos.getLetter());
        map8.put("icon",R.drawable.rw_icon8);
        task2.add(map8);

        Map<String,Object> map9 = new HashMap<>();
        map9.put("id","8");
        map9.put("btn_title","去完成");
        map9.put("title","与10名异性语音通话");
        map9.put("jiajinbi",infos.getConversation());
        map9.put("icon",R.drawable.rw_icon9);
        task2.add(map9);

        Map<String,Object> map10 = new HashMap<>();
        map10.put("id","9");
        map10.put("btn_title","去完成");
        map10.put("title","与10名异性视频通话");
        map10.put("jiajinbi",infos.getVideo());
        map10.put("icon",R.drawable.rw_icon10);
        task2.add(map10);

        initItem(view.findViewById(R.id.taskBox2),task2);

    }

    /**
     * Starts with removeAllViews, so each rebuild after resume or a claim replaces the rows
     * instead of adding more.
     */
    private void initItem(LinearLayout view,List<Map<String,Object>> task1){
        LogUtils.Logger2.log("tfgg", task1.toString());
        view.removeAllViews();

        for (int i = 0; i < task1.size(); i++) {
            Map<String, Object> map = task1.get(i);
            Objects.requireNonNull(map.get("jiajinbi"));
            // The reward is parsed as a double. "0" hides the row, while "5" shows it with the
            // text "+5".
            if(Double.parseDouble(map.get("jiajinbi").toString())>0){
                View v1 = inflater.inflate(R.layout.tf_task_item, view, false);
                TextView title = v1.findViewById(com.rich.oauth.R.id.title);
                ImageView icon = v1.findViewById(R.id.rw_icon);
                TextView jiangli = v1.findViewById(R.id.jiangli);
                TextView btn = v1.findViewById(R.id.btn_click);
                title.setText((String) map.get("title"));

                Objects.requireNonNull(map.get("icon"));
                // The icon was stored as an Integer resource id, so toString and parseInt turn it
                // back into the same id.
                icon.setImageResource(Integer.parseInt(map.get("icon").toString()));
                jiangli.setText(String.format("+%s", map.get("jiajinbi")));

                try {
                    // The method name is built from the id: id "5" calls getTask5. The call's
                    // result must print as an integer, and 1 means the task is done.
                    Method method = infos2.getClass().getMethod("getTask" + map.get("id"));
                    Object result = method.invoke(infos2);

                    // A finished row gets the disabled look and no click listener. Each rebuild
                    // inflates fresh rows, so a row that was open before cannot keep an old
                    // listener.
                    if (Integer.parseInt(result.toString()) == 1) {
                        btn.setText("已完成");
                        btn.setBackgroundResource(R.drawable.orange_btn_disabled);
                        btn.setEnabled(false);
                    } else {
                        btn.setText((String)map.get("btn_title"));
                        btn.setEnabled(true);
                        // The loop counter is copied into a final local so the lambda can capture
                        // it.
                        int index = i;
                        v1.setOnClickListener(v -> onItemClick(map,index,v));
                    }
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    // Reflection errors are rethrown unchecked, so a missing getTask method stops
                    // the rebuild.
                    throw new RuntimeException(e);
                }

                view.addView(v1);
            }
        }

        // Both boxes are made fully opaque after their rows are built.
        View v = this.view.findViewById(R.id.box_view1);
        v.setAlpha(1.0f);

        v = this.view.findViewById(R.id.box_view2);
        v.setAlpha(1.0f);
    }

    /**
     * The checks are separate ifs, not else-ifs, but an id can equal only one string. Ids 1, 2 and
     * 4 open EditUserInfo_Fragment; 3 opens ZhenRenFragment, 5 opens QianDaoFragment, 6 opens
     * PublishDynamicFragment, and 11 claims through lingjinbi.
     */
    private void onItemClick(Map map,int index,View v){
        if ("1".equals(Objects.requireNonNull(map.get("id")))) {
            presentFragment(new EditUserInfo_Fragment(),1);
        }
        if ("2".equals(Objects.requireNonNull(map.get("id")))) {
            presentFragment(new EditUserInfo_Fragment(),1);
        }
        if ("3".equals(Objects.requireNonNull(map.get("id")))) {
            presentFragment(new ZhenRenFragment(), 1);
        }
        if ("4".equals(Objects.requireNonNull(map.get("id")))) {
            presentFragment(new EditUserInfo_Fragment(),1);
        }

        if ("5".equals(Objects.requireNonNull(map.get("id")))) {
            presentFragment(new QianDaoFragment(), 1);
        }
        if ("6".equals(Objects.requireNonNull(map.get("id")))) {
            presentFragment(new PublishDynamicFragment(),1);
        }
        if ("11".equals(Objects.requireNonNull(map.get("id")))) {
            lingjinbi(index);
        }
    }

    /**
     * Posts an empty JSON body to vipTask, with a loading dialog shown until the server answers.
     */
    private void lingjinbi(int index){
        JSONObject jsonObject = new JSONObject();
        showDialog();
        ChatApi.getInstance(activity).httpClient.postRequestASync("api/Handle/vipTask", jsonObject, new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String msg) {
                // Sets the VIP flag locally and rebuilds the lists, so the row shows as finished
                // without another getTask call.
                infos2.setTask11(1);
                initData(view);
                hiddenDialog();
                UserHelper.showInfoDialog(getContext(), "提示", "领取成功", new UserHelper.ConfirmListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
                // Shows the server's failure message in a notice dialog.
                UserHelper.showNoticeDialog(getContext(), msg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and root are stored before initView, because the network chain it starts
        // uses both.
        this.inflater = inflater;
        this.view = inflater.inflate(R.layout.fm_task, container, false);

        initView(view); // 初始化视图

        initClick(view); // 设置点击事件

        // 返回加载的布局视图
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.Logger2.log("tfgg", "显示");
        // On the first resume infos is usually still null, and the first load goes through
        // getSetting. After returning from a fragment this opened, only the flags are fetched
        // again, because the rewards are already known.
        if (infos != null) {
            GetTask();
        }
    }

    private void initClick(View view) {

    }

    private void initView(View view) {
        GetSetting();
    }


    /** A task row tapped, for the shared click listener. */
    public static void handleItemClick(TaskFragment fragment, Map map, int index, View v) {
        // A static route into the private onItemClick for code that has only the fragment
        // instance.
        fragment.onItemClick(map, index, v);
    }
}
