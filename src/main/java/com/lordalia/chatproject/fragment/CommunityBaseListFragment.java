/*
 * Loads one community category as a paged list, with the category passed in as the "type"
 * argument. initData, pull-to-refresh and load-more all go through getListData, which posts page,
 * limit, type and age to the dynamic-list endpoint. A refresh replaces the adapter's rows in place
 * and sends precise range notifications; a load-more appends rows. The shared page counter ties
 * the two paths together, and playback stops when the fragment pauses or stops.
 */
package com.lordalia.chatproject.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.CommunityListItemBean;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import app.net.ResultCallback;
import app.net.ChatApi;

import app.chat.ui.CommunityListAdapter;

import ui.binding.HomeListBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.helper.DebouncedItemChildClickListener;
import app.helper.TabUtils;
import util.PlaybackManager;

import app.compat.CallbackDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityBaseListFragment
        extends LazyLoadViewBindingFragment<HomeListBinding> {
    /**
     * Category id sent as "type"; it stays 0 when no arguments were set.
     */
    protected int type = 0;
    /**
     * Next page to request on load-more; each successful response moves it forward.
     */
    protected int page = 1;
    protected final String limit = "20";
    protected CommunityListAdapter adapter;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, so a missing "type" also selects category 0.
            type = bundle.getInt("type");
        }
        getListData(false, type, "");
    }

    @Override
    public void initView(View view) {
        TabUtils.setupRecyclerView(getContext(), binding.recyclerView);
        binding.recyclerView.setRefreshEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.resetNoMoreData();
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        // With change animations off, rows notified as changed after a refresh are rebound in
        // place without a crossfade.
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        }
        binding.recyclerView.getItemAnimator().setAddDuration(0);
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, type, "");
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(true, type, "");
            }
        });
        adapter = new CommunityListAdapter(getActivity());
        // With stable ids, RecyclerView matches rows by item id when the range notifications below
        // arrive.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        // The loading state stays until the first response switches to content, empty or error.
        binding.stateLayout.showLoadingStartEnable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment is no longer in the foreground.
        PlaybackManager.getInstance().stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        PlaybackManager.getInstance().stop();
    }

    /**
     * The type goes through the arguments Bundle, and initData reads it back when the list first
     * loads.
     */
    public static CommunityBaseListFragment newInstance(int type) {
        CommunityBaseListFragment fragment = new CommunityBaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomeListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeListBinding.inflate(inflater, container);
    }

    /**
     * An empty or null ageStr becomes "18,61"; page and limit are sent as strings and type as an
     * int.
     */
    public void getListData(boolean isLoadMore, int type, String ageStr) { //社区
        if (TextUtils.isEmpty(ageStr)) {
            ageStr = "18,61";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A refresh always asks for page 1. A load-more sends the counter, which is 2 right
            // after a successful refresh.
            jsonObject.put("page", isLoadMore ? String.valueOf(page) : String.valueOf(1));
            jsonObject.put("limit", limit);
            jsonObject.put("type", type);
            jsonObject.put("age", ageStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ChatApi chatApi = ChatApi.getInstance(activity);
        chatApi.client.postRequestASync("api/Dynamic/getDynamicList", jsonObject, new ResultCallback<BasicResponse<List<CommunityListItemBean>>>() {

            @Override
            public void onSucceed(BasicResponse<List<CommunityListItemBean>> response, String msg) {
                // An empty load-more page marks the layout as having no more data, which stops
                // further load-more triggers; otherwise the rows are appended.
                if (isLoadMore) {
                    if (response.getData().size() == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        adapter.addData(response.getData());
                        binding.refreshLayout.finishLoadMore(true);
                    }

                } else {
                    // The empty or content state depends only on whether the fresh first page has
                    // rows.
                    if (response.getData().size() == 0) {
                        binding.stateLayout.showEmpty();
                    } else {
                        binding.stateLayout.showContent();
                    }

                    CommunityListAdapter adapter1 = adapter;
                    List<CommunityListItemBean> listBeans = response.getData();
                    // The adapter's own backing list is cleared and refilled, so no new list is
                    // handed to the adapter.
                    List<CommunityListItemBean> list = adapter1.getData();
                    if (list != null) {
                        int oldSize = list.size();
                        list.clear();
                        list.addAll(listBeans);
                        // Positions are offset by the adapter's top header rows. For example, with
                        // 0 headers, 20 old rows and 5 new ones: rows 0–4 are changed and 15 rows
                        // starting at 5 are removed.
                        int start = adapter1.getCustomTopItemViewCount();
                        // Rows present in both lists are changed; extra old rows are removed and
                        // extra new rows are inserted.
                        adapter1.notifyItemRangeChanged(start, Math.min(oldSize, listBeans.size()));
                        if (oldSize > listBeans.size()) {
                            adapter1.notifyItemRangeRemoved(start + listBeans.size(), oldSize - listBeans.size());
                        } else if (listBeans.size() > oldSize) {
                            adapter1.notifyItemRangeInserted(start + oldSize, listBeans.size() - oldSize);
                        }
                    }

                    // Setting page to 1 before the increment below leaves it at 2 after a refresh.
                    // Each later successful load-more then advances it by one.
                    page = 1;
                    binding.refreshLayout.finishRefresh(true);
                }
                page++;
            }

            @Override
            public void onFail(String msg) {
                // A failed refresh shows the error state. A failed load-more only ends the loading
                // indicator, so the shown rows and the page counter stay as they are.
                if (!isLoadMore) {
                    binding.refreshLayout.finishRefresh(false);
                    binding.stateLayout.showError();
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

    }

    /**
     * Static entry point that receives the fragment explicitly and forwards to its private click
     * handler.
     */
    public static void onItemChildClick(CommunityBaseListFragment communityBaseListFragment, View view, int position) {
        communityBaseListFragment.onImageHeadClick(view, position);
    }


    private void onImageHeadClick(View view, int position) {
        //点击用户头像
        if (view.getId() == R.id.img_head) {
            // Only clicks on the avatar view act; they open the details screen for the uid of the
            // row at that position.
            presentFragment(PersonDetailsFragment.newInstance(adapter.getData().get(position).getUid().toString()), 0);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initEvent() {
        // Child-item clicks pass through a debouncing wrapper before reaching the dispatcher built
        // with this fragment.
        binding.recyclerView.setOnItemChildClickListener(new DebouncedItemChildClickListener(new CallbackDispatcher(11, this)));
    }
}
