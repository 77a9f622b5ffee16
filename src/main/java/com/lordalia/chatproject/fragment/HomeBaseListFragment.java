/*
 * Drives a three-column grid of home-list entries (the type chosen through newInstance) inside a
 * SmartRefreshLayout, with pull-to-refresh and load-more both posting to api/index/index. Pages
 * are counted in the page field: a refresh sends page 1 and leaves page at 2, and each successful
 * load-more sends the current page and then advances it. The list stays hidden behind an
 * open-location panel until fine-location permission is held, and a refresh is ignored while the
 * list is hidden. Coordinates fetched on resume or after a permission grant are attached to
 * requests only when type is 0. Chat taps either send an accost request or open a chat screen,
 * depending on the entry's gift_log.
 */
package com.lordalia.chatproject.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.lordalia.chatproject.TfFragment.Settings.DaShanYuFragment;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.entity.HomeListItemBean;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.OnViewClickListener;
import com.rich.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ui.binding.HomeListBinding;

import decoration.SpaceDecoration;

import app.picture.DensityUtils;

import app.helper.DebouncedItemClickListener;
import app.helper.DialogHelper;
import app.helper.LocationHelper;
import helper.LocationPermissionHelper;
import helper.ResultListener;

import LogUtils.Logger2;

import app.net.ChatApi;
import app.net.ResultCallback;

import json.JsonParser;

import app.chat.ui.RecommendListAdapter;

import request.RequestParams;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBaseListFragment extends LazyLoadViewBindingFragment<HomeListBinding>{


    /**
     * Set by the search overload of getListData; nothing shown here reads it back.
     */
    protected boolean isSearch = false;
    /**
     * Age range carried into load-more requests; empty means the default range is applied. A
     * refresh clears it, so a searched range lasts only until the next pull-down.
     */
    protected String age = "";

    /**
     * Next page to request on load-more. The success handler moves it forward, so after a refresh
     * it is 2.
     */
    private int page = 1;

    private final String limit = "20";

    /**
     * Defaults to 1 when the fragment has no arguments; when arguments exist but lack "type",
     * getInt yields 0.
     */
    protected int type = 1;

    private RecommendListAdapter adapter;

    private List<HomeListItemBean> homeListItemBeanList;

    /**
     * Empty until a location callback succeeds, and reset to empty when one fails; sent only for
     * type 0.
     */
    private String latitude = "";

    private String longitude = "";

    /**
     * The type is passed through the arguments bundle so initData can read it back after the
     * fragment is recreated.
     */
    public static HomeBaseListFragment newInstance(int type) {
        HomeBaseListFragment fragment = new HomeBaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        // autoRefresh fires the OnRefreshListener set in initView, which performs the first load.
        binding.ermrToLayout.autoRefresh();
    }

    @Override
    public void initEvent() {
        binding.ermrList.setRefreshEnabled(false);
        // Each tap is wrapped in a debouncing listener before it opens the person details screen.
        binding.ermrList.setOnItemClickListener(new DebouncedItemClickListener((view,position)->{
            onItemClickInternal(view,position);
        }));
        //当用户开启定位就发送地址给后台 并且重新获取数据
        binding.llOpenLocation.tvOpenLocation.setOnClickListener(v -> {
            requestLocation(v);
        });
    }

    @Override
    public void initView(View view) {
        binding.ermrToLayout.setPadding(DensityUtils.dpToPx(16f),0,DensityUtils.dpToPx(16f),0);
        binding.ermrToLayout.setBackgroundColor( this.getResources().getColor(R.color.white));
        // Grid of 3 columns; the span lookup below decides whether an entry takes one column or
        // the whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,3);
        binding.ermrList.setLayoutManager(gridLayoutManager);
        SpaceDecoration spaceDecoration = new SpaceDecoration(this.binding.ermrList.getContext());
        spaceDecoration.setSpace(R.color.white,DensityUtils.dpToPx(5f));
        binding.ermrList.addItemDecoration(spaceDecoration);
        binding.ermrList.setRefreshEnabled(false);
        binding.ermrList.setLoadMoreEnabled(false);
        SmartRefreshLayout layout = binding.ermrToLayout;
        layout.setEnableLoadMore(true);
        layout.resetNoMoreData();
        binding.ermrToLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Nothing is loaded while the list is hidden behind the location prompt.
                if (binding.ermrToLayout.getVisibility() == View.GONE) {
                    return;
                }
                // A pull-down always restarts from page 1 with the default age range, discarding
                // any searched range.
                page = 1;
                age = "";
                getListData(false, type,age);
            }
        });
        binding.ermrToLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(true,type, age);
            }
        });
        adapter = new RecommendListAdapter(homeListItemBeanList);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Entries of view type 2 take one of the three columns, so three of them share a
                // row; every other view type fills the whole row.
                if (viewType == 2) {
                    return 1;
                }
                return 3;
            }
        });
        adapter.chatClickListener = new OnViewClickListener<HomeListItemBean>() {
            @Override
            public void onClick(View v, HomeListItemBean data) {
                int index = adapter.getItemPosition(data);
                // gift_log 0 sends an accost first; any other value goes straight to the chat
                // screen. The position is looked up from the data object, not taken from the view.
                if (data.getGift_log() == 0) {
                    chatUp(index,data.getId());
                } else {
                    toChatList(index);
                }
            }
        };
        adapter.headClickListener = new OnViewClickListener<HomeListItemBean>() {
            @Override
            public void onClick(View v, HomeListItemBean data) {
                String userId = String.valueOf(data.getId());
                presentFragment(PersonDetailsFragment.newInstance(userId), 200);
            }
        };
        binding.ermrList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        Logger2.d("HomeBaseListFragment","onResume" + type);

        super.onResume();
        //已开启定位时获取经纬度
        if (JsonParser.hasPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Runs on every resume, so the list reappears as soon as permission has been granted
            // elsewhere. The location is fetched asynchronously, and requests sent before it
            // returns carry the previous values.
            binding.clOpenLocation.setVisibility(View.GONE);
            binding.ermrToLayout.setVisibility(View.VISIBLE);
            //获取经纬度
            LocationHelper.getLocation(new ResultListener<Map<String,String>>() {
                @Override
                public void onFailed(String message) {
                    Logger2.d("获取经纬度F",message + "");
                    longitude = "";
                    latitude = "";

                }

                @Override
                public void onSuccess(Map<String,String> dataMap) {
                    Logger2.d("获取经纬度S",dataMap + "");
                    latitude = dataMap.get("latitude");
                    longitude = dataMap.get("longitude");
                }
            });
        } else {
            binding.clOpenLocation.setVisibility(View.VISIBLE);
            binding.ermrToLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the permission flow from the open-location button; a denial changes nothing, so the
     * prompt stays visible.
     */
    private void requestLocation(View v) {
        LocationPermissionHelper.request(activity, new ResultListener<String>() {
            @Override
            public void onSuccess(String s) {
                binding.ermrToLayout.setVisibility(View.VISIBLE);
                binding.clOpenLocation.setVisibility(View.GONE);
                //获取经纬度
                LocationHelper.getLocation(new ResultListener<Map<String,String>>() {
                    @Override
                    public void onFailed(String message) {
                        Logger2.d("获取经纬度F",message + "");
                        latitude = "";
                        longitude = "";

                    }

                    @Override
                    public void onSuccess(Map<String,String> dataMap) {
                        Logger2.d("获取经纬度S",s + "");
                        latitude = dataMap.get("latitude");
                        longitude = dataMap.get("longitude");
                        ToastUtils.show(600100);
                    }
                });
                // Called right away, not from the location callback, so this first request carries
                // whatever coordinates are stored at that moment.
                getListData(false,type,"");
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }



    /**
     * Reshapes only the first page of a nonzero type when it has more than 5 entries, editing the
     * beans in place. Example with 10 entries: indices 1, 2 and 3 get item type 2 and span 3, and
     * indices 0 and 4 to 9 get item type 1 and span 1. Load-more pages (page above 1) pass through
     * unchanged.
     */
    private List<HomeListItemBean> disposList(List<HomeListItemBean> list) {
        if (type == 0 || page != 1 || list.size() <= 5) {
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            HomeListItemBean bean = list.get(i);
            if (i > 0 && i < 4) {
                bean.setItemType(2);
                bean.setSpanSize(3);
            } else {
                bean.setItemType(1);
                bean.setSpanSize(1);
            }
        }
        return list;
    }




    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
        // Runs on every start, so the field gets a new empty list each time; the adapter is not
        // handed this new list here.
        homeListItemBeanList = new ArrayList<>();
    }

    /**
     * Search request: the JSON type and userId come from the arguments, but the field type still
     * decides whether coordinates are added. The index argument is not sent. Storing ageRang in
     * age makes later load-more pages keep this range.
     */
    public void getListData(int type, int index, String userId, String ageRang) {
        isSearch = true;
        age = ageRang;
        JSONObject obj = new JSONObject();
        try {
            obj.put("page", 1);
            obj.put("limit",limit);
            obj.put("age", ageRang);
            obj.put("type", type);
            obj.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getListData(false, obj);
    }

    /**
     * Shared by every list request. isLoadMore decides which refresh-layout state is finished and
     * whether results replace or extend the adapter data.
     */
    public void getListData(boolean isLoadMore, JSONObject obj) {
        if (type == 0) {
            try {
                obj.put("latitude", latitude);
                obj.put("longitude", longitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ChatApi chatApi = ChatApi.getInstance(activity);
        ResultCallback<BasicResponse<List<HomeListItemBean>>> callback = new ResultCallback<BasicResponse<List<HomeListItemBean>>>() {
            @Override
            public void onFail(String message) {
                // On a failed refresh the error view is shown. On a failed load-more, page is not
                // advanced, so the next attempt asks for the same page.
                if (!isLoadMore) {
                    binding.ermrToLayout.finishRefresh(false);
                    binding.vmvLoadView.showError();
                } else {
                    binding.ermrToLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSucceed(BasicResponse<List<HomeListItemBean>> object, String tag) {

                // When disposeResponse rejects the response, nothing below runs, including the
                // page increment.
                if (!disposeResponse(object)) {
                    return;
                }
                // The returned list is the same object as the response data, so both names refer
                // to the reshaped entries.
                List<HomeListItemBean> list = disposList(object.getData());
                //列表请求
                if (isLoadMore) {
                    //加载更多
                    if (object.getData().size() == 0) {
                        binding.ermrToLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // An empty load-more page is still followed by the page increment below,
                        // so a later load-more asks for the next page number.
                        adapter.addData(object.getData());
                        binding.ermrToLayout.finishLoadMore(true);
                    }
                } else {
                    //刷新
                    if (object.getData().size() == 0) {
                        binding.vmvLoadView.showEmpty();
                    } else {
                        binding.vmvLoadView.showContent();
                    }
                    // page is reset to 1 here and advanced to 2 below, which is the page the next
                    // load-more asks for.
                    adapter.setNewInstance(list);
                    page = 1;
                    //下拉刷新
                    binding.ermrToLayout.finishRefresh(true);
                }
                page++;
            }

        };
        chatApi.client.postRequestASync("api/index/index", obj, callback);
    }

    //打招呼
    private void chatUp(int index, int toId) {
        // Posts to_id to the setAccost endpoint. On success the entry at index gets gift_log 1, so
        // its next chat tap opens the chat instead of sending another accost.
        ChatApi chatApi = ChatApi.getInstance(activity);
        ResultCallback<BasicResponse<String>> callback = new ResultCallback<BasicResponse<String>>() {
            @Override
            public void onFail(String message) {
                Logger2.d("setAccostF","" + message);
                // When the failure message contains that keyword, confirming the tip dialog opens
                // the DaShanYuFragment screen; any other failure shows only the message.
                if (message.contains("搭讪")) {
                    DialogHelper.showTipDialog(activity, message + "", new helper.ResultCallback<String>() {

                        @Override
                        public void callBack(String message) {
                            presentFragment(new DaShanYuFragment(),0);
                        }
                    });
                } else {
                    DialogHelper.showTipDialog(activity, message + "", null);
                }
            }

            @Override
            public void onSucceed(BasicResponse<String> object, String tag) {
                // index was taken from the adapter when the tap happened, so the list must not
                // have been replaced in between.
                adapter.getData().get(index).setGift_log(1);
                adapter.notifyItemChanged(index);
                Logger2.d("setAccostS","" + object.getData());

            }
        };
        JSONObject obj = RequestParams.create(chatApi);
        try {
            obj.put("to_id", toId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatApi.client.postRequestASync("api/tencent_im/setAccost", obj, callback);
    }

    /**
     * Used by pull-to-refresh, load-more and the permission grant.
     */
    public void getListData(boolean isLoadMore, int type,String ageRange) {
        if (TextUtils.isEmpty(ageRange)) {
            // An empty or null range becomes "18,61", so a cleared age still sends an explicit
            // range.
            ageRange = "18,61";
        }
        JSONObject obj = new JSONObject();
        try {
            // A refresh always asks for page "1", ignoring the field. Load-more sends the stored
            // page, sent as a string here, whereas the search overload sends an int.
            obj.put("page", isLoadMore ? String.valueOf(page) : String.valueOf(1));
            obj.put("limit", limit);
            obj.put("type", type);
            obj.put("age", ageRange);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        getListData(isLoadMore, obj);
    }


    private void onItemClickInternal(View v, int pos) {


        // pos indexes the adapter's data, so it assumes the grid has no header rows in front of
        // it.
        String userId = String.valueOf(adapter.getData().get(pos).getId());

        presentFragment(PersonDetailsFragment.newInstance(userId), 200);

    }

    /**
     * Copies the entry's profile fields into a MemberBean for the chat screen; getMember_type
     * fills both type and member_type.
     */
    private void toChatList(int index) {
        HomeListItemBean listItemBean = adapter.getData().get(index);

        MemberBean memberBean = new MemberBean();
        memberBean.setNickname(listItemBean.getNickname());
        memberBean.setHeadimg(listItemBean.getHeadimg());
        memberBean.setId(listItemBean.getId());
        memberBean.setUserId(listItemBean.getUserId());
        memberBean.setMember_on_line(listItemBean.getMember_on_line());
        memberBean.setMember_info(listItemBean.getMember_info());
        memberBean.setYear(listItemBean.getYear());
        memberBean.setMonth(listItemBean.getMonth());
        memberBean.setDay(listItemBean.getDay());
        memberBean.setArea(listItemBean.getArea());
        memberBean.setType(listItemBean.getMember_type());
        memberBean.setMember_type(listItemBean.getMember_type());
        presentFragment(ChatMessageFragment.newInstance(memberBean),0);
    }


    @Override
    public HomeListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return HomeListBinding.inflate(inflater,parent);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Always returns the empty extras, so view models created through this fragment get no
        // arguments or saved-state handle from it.
        return CreationExtras.Empty.INSTANCE;
    }

    /** A row tap, for the shared callback dispatcher. */
    public static void onItemClick(HomeBaseListFragment fragment, View view, int position) {
        // Lets callers outside the instance reach the private tap handler; it runs the same path
        // as a debounced row tap.
        fragment.onItemClickInternal(view, position);
    }
}
