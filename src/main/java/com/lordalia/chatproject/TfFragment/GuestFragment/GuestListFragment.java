/*
 * Shows a paged list of footprint records fetched from the server. Pull-to-refresh and load-more
 * both call getListData, which posts a page number and a fixed limit of 20 and fills a
 * GuestAdapter from the reply. page is the next page for load-more: a refresh resets it to 1 and
 * each successful reply adds one. is_load stays false until the first reply succeeds, and until
 * then onResume calls reload.
 */
package com.lordalia.chatproject.TfFragment.GuestFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetFootprintBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import LogUtils.Logger2;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {
    private GuestAdapter adapter;
    /**
     * Set by the first successful reply, even when the view is gone by then, and never cleared.
     */
    private boolean is_load = false;

    /**
     * Example: a refresh requests page 1 and leaves page at 2, the next load-more asks for 2 and
     * leaves 3.
     */
    private int page = 1;
    private final String limit = "20";

    @Override
    public void initView(View v) {
        adapter = new GuestAdapter(getActivity());
        binding.recyclerView.setStateViewEnabled(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemChildClickListener((view, position) -> {
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerListBinding.inflate(inflater,container);

    }


    @Override
    public void initEvent() {
        binding.recyclerView.setOnRefreshListener(this::refreshListData);
        binding.recyclerView.setOnLoadMoreListener(this::loadMoreListData);
    }

    private void refreshListData() {

        getListData(false);

    }

    private void loadMoreListData() {
        // Load-more is finished when the response arrives, not as soon as the request is sent.
        getListData(true);

    }

    /**
     * Resets paging and puts the list into its refreshing state; it posts no request itself.
     */
    public void reload() {
        this.page = 1;
        binding.recyclerView.setRefreshing(true);
    }

    public void getListData(boolean isLoadMore) {

        // A refresh always restarts at page 1, whatever page load-more reached.
        if (!isLoadMore) {
            this.page = 1;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("page", String.valueOf(isLoadMore ? this.page : 1));
            json.put("limit", this.limit);
        } catch (JSONException e) {
            // A JSON error is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
        ChatApi helper = ChatApi.getInstance(activity);
        ResultCallback<BasicResponse<List<GetFootprintBean>>> callback = new ResultCallback<BasicResponse<List<GetFootprintBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<GetFootprintBean>> publicRes, String localDatas) {
                is_load=true;
                // The reply can arrive after the view is destroyed. In that case no view is
                // touched and page does not advance.
                if (binding.recyclerView == null) return;
                Logger2.log("tfgg",publicRes.getData().toString());
                if (isLoadMore) {
                    binding.recyclerView.loadMoreComplete();
                    // An empty page ends load-more; otherwise the rows are appended.
                    if(publicRes.getData().size()==0) {
                        binding.recyclerView.loadMoreEnd();
                    }else{
                      adapter.addData(publicRes.getData());
                    }

                } else {
                    // An empty first page shows the empty-data layout, and any rows turn the state
                    // view off. In both cases setNewData then replaces the list contents.
                    if(publicRes.getData().size()==0){
                        if(page==1) {
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }
                    }else {
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    binding.recyclerView.setRefreshing(false);
                    adapter.setNewData(publicRes.getData());

                }
                // page advances after both refresh and load-more replies.
                page++;
            }

            @Override
            public void onFail(String message) {
                // A failure hides the dialog and ends the refresh or load-more; page and is_load
                // stay unchanged.
                hiddenDialog();
                if (binding.recyclerView == null) return;
                if (isLoadMore) {
                    binding.recyclerView.loadMoreComplete();
                } else {
                    binding.recyclerView.setRefreshing(false);
                }
            }
        };
        helper.httpUtils.postRequestASync("api/user_info/getFootprint", json, callback);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the first load on each resume until a reply has succeeded.
        if(!is_load) reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on start; unregistering runs on both pause and stop.
        registerEventBus();
    }


    @Override
    public void onStop() {
        super.onStop();
        ToastUtils.unregisterEventBus(this);

    }


    /** Load-more, for the shared dispatcher. */
    public static void loadMoreListData(GuestListFragment fragment) {
        fragment.loadMoreListData();
    }
}
