/*
 * Shows a paged list of blacklist entries fetched from api/Handle/getBlack and lets the user
 * remove an entry by posting to api/Handle/setBlack. Pull-to-refresh requests page 1 and replaces
 * the adapter data, and load-more requests the stored page and appends to it. Both paths share the
 * page counter, which advances after each successful response. A child click in a row opens a
 * confirm dialog, and a ConfirmDispatcher is built with the row position and this fragment. The
 * static entry points lead to the private methods that load data and remove the row at that
 * position.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import androidx.lifecycle.viewmodel.CreationExtras;

import callbacks.ConfirmDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.HeiMingDanListBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import app.net.ChatApi;
import app.net.ResultCallback;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;
import app.helper.UserHelper;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class HeiMingDanListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding>{

    /**
     * Set on the first successful list response. Until then, each onResume calls reload.
     */
    private boolean is_load= false;
    /**
     * Next page to request. A refresh resets it to 1 and every success adds one, so after the
     * first page arrives it is 2.
     */
    private  int page=1;
    /**
     * Page size, sent as a string in the request body.
     */
    private final String limit="20";
    private HeiMingDanAdapter adapter;

    @Override
    public void initView(View view) {
        adapter=new HeiMingDanAdapter(this.getActivity());
        binding.recyclerView.setLoadMoreEnabled(true);
        binding.recyclerView.setAdapter(this.adapter);
        // position is the row's index in the adapter data and is later used to find and remove the
        // entry.
        binding.recyclerView.setOnItemChildClickListener((view1, position) -> {
            showRemoveConfirm(this, view1, position);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        binding.recyclerView.setOnRefreshListener(() -> {
            getListData(false);
        });
        binding.recyclerView.setOnLoadMoreListener(() -> {
            loadMoreAndFinishRefresh(this);
        });
    }

    /**
     * Posts a JSON body holding page and limit asynchronously. isLoadMore decides whether the
     * response is appended or replaces the list.
     */
    public void getListData(boolean isLoadMore){
        if (!isLoadMore){
            page=1;
        }
        JSONObject map=new JSONObject();
        // This local hides the field. A refresh always sends page 1, while load-more sends the
        // field's current value.
        int page=1;
        try {
            if (isLoadMore) {
                page = this.page;
            }
            map.put("page",String.valueOf(page));
            map.put("limit",limit);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked.
            throw new RuntimeException(e);
        }
        ChatApi chatApi= ChatApi.getInstance(this.activity);
        ResultCallback<BasicResponse<List<HeiMingDanListBean>>> callback = new ResultCallback<BasicResponse<List<HeiMingDanListBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<HeiMingDanListBean>> response, String s) {
                is_load=true;
                // The response can arrive after the view is gone, and this check then returns
                // early. is_load has already been set at that point.
                if(binding.recyclerView==null){
                    return;
                }
                Logger2.log("tfgg",response.getData().toString());
                if (isLoadMore) {
                    binding.recyclerView.loadMoreComplete();
                    // An empty page ends paging through loadMoreEnd instead of appending nothing.
                    if (response.getData().size() == 0) {
                        binding.recyclerView.loadMoreEnd();
                    } else {
                        adapter.addData(response.getData());
                    }
                } else {
                    if (response.getData().size() == 0) {

                        // The refresh path reset the field to 1 before sending, so an empty first
                        // page shows the empty-state layout.
                        if(HeiMingDanListFragment.this.page==1) {
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }
                    } else {
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    binding.recyclerView.setRefreshing(false);
                    adapter.setNewData(response.getData());
                }
                // Runs on both paths even when the page was empty. For example, a refresh leaves
                // page at 2, and each later load-more moves it up by one.
                HeiMingDanListFragment.this.page++;
            }

            @Override
            public void onFail(String s) {
                // Hides the dialog and ends the refresh or load-more. On failure the page counter
                // does not advance.
                hiddenDialog();
                if(binding.recyclerView==null){
                    return;
                }
                // Only the indicator that matches the request type is stopped.
                if (isLoadMore) {
                    binding.recyclerView.loadMoreComplete();
                } else {
                    binding.recyclerView.setRefreshing(false);
                }
            }
        };
        chatApi.httpUtils.postRequestASync("api/Handle/getBlack",map,callback);
    }

    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerListBinding.inflate(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens only here. onPause and onStop both unregister.
        registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the first load failed or never ran, every resume tries again.
        if (!is_load){
            reload();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ToastUtils.unregisterEventBus(this);
    }

    /**
     * Resets the counter and puts the list into its refreshing state.
     */
    public void reload() {
        page=1;
        binding.recyclerView.setRefreshing(true);
    }

    // Static entry points used by the listener dispatchers.
    public static void loadFirstPageFromFragment(HeiMingDanListFragment fragment) {
        fragment.loadFirstPage();
    }

    public static void showRemoveConfirm(HeiMingDanListFragment fragment, View view, int position) {
        fragment.showRemoveConfirmAt(view, position);
    }

    public static void loadMoreAndFinishRefresh(HeiMingDanListFragment fragment) {
        fragment.loadMoreData();
    }

    private void loadFirstPage() {
        getListData(false);
    }

    private void loadMoreData() {
        // The load-more indicator is finished when the data arrives.
        getListData(true);
    }

    public static void removeBlacklistItem(HeiMingDanListFragment fragment, int position) {
        fragment.removeBlacklistItemAt(position);
    }

    private void showRemoveConfirmAt(View view, int position) {
        // The dispatcher carries the row position so the confirm action can remove that row.
        UserHelper.showCancelDialog(getContext(), "提示", "是否移除黑名单？", new ConfirmDispatcher(position, this));
    }

    private void removeBlacklistItemAt(int position) {
        // position must still be a valid index into the adapter data. The entry's member id is
        // sent as the request id.
        HeiMingDanListBean bean = (HeiMingDanListBean) this.adapter.getData().get(position);
        removeHeiMingDan(bean.getMember().getId(),position);
    }

    private void removeHeiMingDan(int mid, int position) {
        JSONObject map=new JSONObject();
        showDialog();
        try {
            map.put("id",mid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi chatApi= ChatApi.getInstance(this.activity);
        ResultCallback<BasicResponse<JSONObject>> callback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> response, String s) {
                hiddenDialog();
                // The row is removed locally only after the server confirms, using the position
                // captured when the dialog opened. notifyDataSetChanged then redraws the whole
                // list.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                // Removing the last entry switches the list to the empty-state layout.
                if (adapter.getData().size()==0){
                    binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                }
            }

            @Override
            public void onFail(String s) {
                hiddenDialog();
            }
        };
        chatApi.httpUtils.postRequestASync("api/Handle/setBlack",map,callback);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty creation extras, so view models created through the default factory get no
        // extras from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }
}
