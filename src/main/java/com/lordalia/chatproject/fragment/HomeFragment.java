/*
 * Builds the home screen: a banner carousel, a search icon and a tab strip over a pager of two
 * list pages. initView creates the two HomeBaseListFragment pages and the banner indicator.
 * initData may first request settings for a reward popup, then always requests banner data.
 * initEvent wires a search panel whose callbacks re-query the page currently shown. fragmentList
 * is filled in initView and read by search and receiveEvent, so those two depend on initView
 * having run first.
 */
package com.lordalia.chatproject.fragment;

import request.RequestParams;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.OtherWebFragment;
import com.lordalia.chatproject.activity.TestFragment;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.BannerBean;
import com.lordalia.chatproject.entity.IndexDataBean;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.entity.SettingsBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.OnViewClickListener;
import com.lordalia.chatproject.view.TopDialogFragment;
import com.lordalia.chatproject.view.pager2banner.Banner;
import com.lordalia.chatproject.view.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import app.net.ChatApi;
import app.net.ApiServerConfig;
import app.net.ResultCallback;

import app.chat.ui.BannerAdapter;
import app.chat.ui.FragmentsAdapter;

import ui.binding.BannerBinding;

import app.helper.DebouncedClickListener;
import app.helper.UserHelper;
import app.helper.TabUtils;

import viewutil.BindingUtils;

import org.json.JSONObject;

import LogUtils.Logger2;

public class HomeFragment extends LazyLoadViewBindingFragment<BannerBinding> {


    /**
     * Two tab labels, handed to TabUtils.setupTabLayout together with the two-page pager.
     */
    private String[] tabTitle = new String[]{"附近","推荐"};
    /**
     * Pager pages in position order; search and receiveEvent index this list by pager position and
     * cast each entry to HomeBaseListFragment.
     */
    private ArrayList<Fragment> fragmentList;
    private FragmentsAdapter adapter;


    /**
     * Posts to api/index/indexData. On success it stores the expression data on the app object,
     * installs a new BannerAdapter over the returned banners and shows a notice dialog with the
     * returned content text. onFail does nothing, so the banner keeps whatever adapter it had.
     */
    private void getBannerData(){
        ChatApi api = ChatApi.getInstance(activity);

        ResultCallback<BasicResponse<IndexDataBean>> resultCallback = new ResultCallback<BasicResponse<IndexDataBean>>() {
            @Override
            public void onSucceed(BasicResponse<IndexDataBean> entity, String model) {
                ChatApp.getApp().setExpressionsDTO(entity.getData().getGetExpressions());
                BannerAdapter adapter2 = new BannerAdapter(activity,entity.getData().getBanner());
                adapter2.clickListener = new OnViewClickListener<BannerBean>() {
                    @Override
                    public void onClick(View view, BannerBean data) {
                        // The developers' test page opens first, only while debugging is on, as
                        // the debug account login does.
                        if (Logger2.debugEnabled) presentFragment(new TestFragment(),1);
                        Intent myIntent = new Intent(activity, OtherWebFragment.class);
                        // A banner without a URL opens no page, but the debug test page above may
                        // already have been presented by then.
                        if (TextUtils.isEmpty(data.getUrl())){
                            return;
                        }
                        // Any URL containing "http" passes unchanged. Otherwise the configured
                        // host loses one trailing slash and the path is appended, so a host ending
                        // in "/x/" plus "/page" gives ".../x/page".
                        myIntent.putExtra("url",
                                data.getUrl().contains("http") ? data.getUrl():new ApiServerConfig().getHost().replaceAll("/$", "")+ data.getUrl());
                        startActivity(myIntent);

                    }
                };
                binding.banner.setAdapter(adapter2);
                // msg stays empty when the response has no content object; the dialog is shown
                // either way.
                String msg = "";
                if (entity.getData().getContent() != null){
                     msg = entity.getData().getContent().getContent();
                }

                // The confirm callback is empty, so closing the dialog has no other effect.
                UserHelper.showAlertDialog(getContext(), "随她官方", msg, "", "确认", false,(msg1) -> {
                }, "left");

            }

            @Override
            public void onFail(String msg) {

            }
        };
        // The request body comes from RequestParams, built against the same api instance that
        // sends it.
        JSONObject jsonObject = RequestParams.createDataParams(api);
        api.httpUtils.postRequestASync("api/index/indexData", jsonObject,resultCallback);

    }

    /**
     * Looks up the five required children one by one, setting id to the child being sought before
     * each lookup. The first missing child ends the chain, and its resource name goes into the
     * exception. Only when all five are found does it return a BannerBinding, with the root cast
     * to RelativeLayout.
     */
    @Override
    public BannerBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        int id = R.id.frag_home_img_search;
        ImageView imageView = (ImageView) BindingUtils.findChildViewById(R.id.frag_home_img_search, view);
        if (imageView != null) {
            id = R.id.frag_home_tab_title;
            TabLayout tabs = (TabLayout) BindingUtils.findChildViewById(R.id.frag_home_tab_title, view);
            if (tabs != null) {
                id = R.id.frag_home_viewpager_container;
                ViewPager2 pager = (ViewPager2) BindingUtils.findChildViewById(R.id.frag_home_viewpager_container, view);
                if (pager != null) {
                    id = R.id.home_banner;
                    Banner banner = (Banner) BindingUtils.findChildViewById(R.id.home_banner, view);
                    if (banner != null) {
                        id = R.id.rl_frag_home;
                        RelativeLayout indicatorLayout = (RelativeLayout) BindingUtils.findChildViewById(R.id.rl_frag_home, view);
                        if (indicatorLayout != null) {
                            return new BannerBinding((RelativeLayout) view, imageView, tabs, pager, banner, indicatorLayout);
                        }
                    }
                }
            }
        }
        // id still holds the child whose lookup failed; for example, if only the search icon was
        // found, this names the tab strip.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The settings request is sent only while the app reports the first-information state. The
     * banner request is sent on every call, and neither request waits for the other.
     */
    @Override
    public void initData() {
        if (ChatApp.getApp().isFirstInformation()){
            ChatApi api = ChatApi.getInstance(activity);
            JSONObject jsonObject = new JSONObject();
            ResultCallback<BasicResponse<SettingsBean>> resultCallback = new ResultCallback<BasicResponse<SettingsBean>>() {

                @Override
                public void onSucceed(BasicResponse<SettingsBean> dbResult, String message) {

                    // The value from getZhuce_zeng becomes the text of the reward popup.
                    showLingJinBiAlert(dbResult.getData().getZhuce_zeng());
                }

                @Override
                public void onFail(String msg) {

                }
            };

            api.httpUtils.postRequestASync("api/login/getSetting", jsonObject, resultCallback);

        }


        getBannerData();

    }

    /**
     * Reloads only the page that is showing. It passes that page's position, a sex code opposite
     * to the user's (1 gives 2, any other value gives 1) and the two search fields, which are null
     * if the map lacks those keys.
     */
    private void search(String nickName,String age){
        int position = binding.pager.getCurrentItem();
        ((HomeBaseListFragment)fragmentList.get(position)).getListData(position,ChatApp.getApp().getUser_2().getSex() == 1 ? 2:1,nickName,age);

    }


    @Override
    public void initEvent() {



        // One panel instance is kept and reused; the edit and submit callbacks run the same query.
        TopDialogFragment fragment = new TopDialogFragment();
        fragment.setCallBack(new TopDialogFragment.onSearchCallBack() {
            @Override
            public void onSearchEdit(HashMap<String, String> hashMap) {

                search(hashMap.get("name"), hashMap.get("age"));
            }
            @Override
            public void onSearchSubmit(HashMap<String, String> hashMap) {
                search(hashMap.get("name"), hashMap.get("age"));

            }
        });
        binding.imageView.setOnClickListener(new DebouncedClickListener(v -> {
            // A DialogFragment that is already added cannot be shown again, so the panel opens
            // only when it is not attached.
            if (!fragment.isAdded()){
                fragment.show(getParentFragmentManager(), "");
            }

        }));



        binding.indicatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消费布局的点击事件
            }
        });

    }

    @Override
    public void initView(View rootView) {
        // The indicator is red, and its selected state is a semi-transparent white, drawn 10 from
        // the banner's bottom.
        IndicatorView indicatorView = new IndicatorView(getContext())
                .setIndicatorColor(Color.RED)
                .setIndicatorSelectorColor(Color.parseColor("#75ffffff"))
                .setMarginBottom(10);
        binding.banner.setIndicator(indicatorView);

        fragmentList = new ArrayList<>();
        // The two pages differ only by the argument 0 or 1 given to newInstance, and they sit at
        // the same indexes in fragmentList.
        HomeBaseListFragment fragment1 = HomeBaseListFragment.newInstance(0);
        HomeBaseListFragment fragment2 = HomeBaseListFragment.newInstance(1);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        adapter = new FragmentsAdapter(activity,fragmentList);


        binding.pager.setAdapter(adapter);
        TabUtils.setupTabLayout(false,tabTitle,binding.tabs,binding.pager,1);

    }



    @Override
    public void onStart() {
        super.onStart();
        // Registering on each start lets receiveEvent get bus events such as code 600100.
        registerEventBus();
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Code 600100 reloads the page that is not showing: position 0 reloads page 1, and any
        // other position reloads page 0.
        if (event.getCode() == 600100){
            int position = binding.pager.getCurrentItem();
            if (position == 0){
                ((HomeBaseListFragment)fragmentList.get(1)).initData();
            }else {
                ((HomeBaseListFragment)fragmentList.get(0)).initData();
            }

        }
    }
    /**
     * Builds a dialog from home_image_alert with msg as the text of jinbi. The window background
     * is transparent, so only the layout itself is drawn. Tapping the background image closes the
     * dialog.
     */
    private void showLingJinBiAlert(String msg){

        androidx.appcompat.app.AlertDialog.Builder alterDialog = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View view1 = inflater.inflate(R.layout.home_image_alert, null);
        alterDialog.setView(view1);
        TextView jinbi = view1.findViewById(R.id.jinbi);
        ImageView image_bg = view1.findViewById(R.id.image_bg);

        jinbi.setText(msg);

        androidx.appcompat.app.AlertDialog create = alterDialog.create();

        image_bg.setOnClickListener(v -> {

            create.dismiss();
        });

        // The dialog's window exists once create() has returned, which is why the background is
        // set between create and show.
        create.getWindow().setBackgroundDrawableResource(R.color.transparent);
        create.show();



    }


    /** The reward popup's picture tapped, for the shared click listener: the popup closes. */
    public static void dismissAlert(androidx.appcompat.app.AlertDialog alert, View view) {
        alert.dismiss();
    }


    /** The search icon tapped, for the shared click listener: the search panel opens once. */
    public static void showTopDialog(HomeFragment fragment, TopDialogFragment dialog, View view) {
        if (!dialog.isAdded()) {
            dialog.show(fragment.getParentFragmentManager(), "");
        }
    }
}
