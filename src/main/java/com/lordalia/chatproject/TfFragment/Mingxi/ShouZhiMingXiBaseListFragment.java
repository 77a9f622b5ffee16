/*
 * Shows one filtered, paged list of wallet records in a pull-to-refresh list. The status filter
 * comes from the constructor and is kept across recreation through the saved-state bundle. The
 * refresh and load-more listeners both call getListData, which posts page, limit and status to the
 * wallet endpoint. On success it replaces or appends rows and moves the shared page counter on.
 * The is_load flag is set by the first successful reply, and onResume calls reload only while it
 * is still false.
 */
package com.lordalia.chatproject.TfFragment.Mingxi;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetWalletSendBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import LogUtils.Logger2;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouZhiMingXiBaseListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {

    private ShouZhiMingXiAdapter adapter;
    /**
     * Next page to request, reset to 1 for a reload and raised by one on each successful reply;
     * for example, a refresh asks for page 1 and leaves 2, so the following load-more asks for 2
     * and leaves 3.
     */
    private int page = 1;
    private final String limit = "20";
    private String status;
    /**
     * Set on the first successful reply and never cleared here, so later resumes do not reload
     * again.
     */
    private boolean is_load = false;
    public ShouZhiMingXiBaseListFragment(String status) {
        this.status = status;
    }

    /**
     * Used when the system recreates the fragment; status is then read back in onCreate from the
     * saved bundle.
     */
    public ShouZhiMingXiBaseListFragment() {
    }

    /** The filter is kept, so a page that the system recreates lists the same records. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("status", status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies no creation extras, so ViewModels made by the default factory get no arguments
        // from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup group) {
        return RecyclerListBinding.inflate(inflater, group);
    }

    @Override
    public void initView(View view) {
        adapter = new ShouZhiMingXiAdapter(getActivity());

        // Enabled so the empty-data layout can appear after an empty first reply; the success path
        // turns it off once rows arrive.
        binding.recyclerView.setStateViewEnabled(true);
        binding.recyclerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // A pull-down refresh always reloads from page 1, while reaching the end asks for whatever
        // page the counter holds.
        binding.recyclerView.setOnRefreshListener(() -> {
            loadFirstPage(this);
        });

        binding.recyclerView.setOnLoadMoreListener(() -> {
            loadMoreAndStopRefresh(this);
        });
    }

    public static void loadFirstPage(ShouZhiMingXiBaseListFragment sv) {
        sv.getListData(false);
    }

    public static void loadMoreAndStopRefresh(ShouZhiMingXiBaseListFragment sv) {
        sv.getListData(true);
        // Load-more footer is closed when its response arrives, not right after the request is
        // sent.
    }

    /**
     * loadMore     True Loading to the next page,False Reload
     */
    public void getListData( boolean loadMore) {
        // 如果加载更多就加载下一页，否则第一页（重新加载）
        if(!loadMore) {
            // Resetting before the request means the reply below sees page 1 and may show the
            // empty layout.
            page = 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", loadMore ? String.valueOf(page) : "1");
            jsonObject.put("limit", limit);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            // A JSONException while building the body is rethrown unchecked, so no request is
            // sent.
            throw new RuntimeException(e);
        }

        ResultCallback<BasicResponse<List<GetWalletSendBean>>> resultCallback = new ResultCallback<BasicResponse<List<GetWalletSendBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<GetWalletSendBean>> data, String msg) {
                is_load = true;
                // The reply can arrive when the list view reference is null; is_load is already
                // set, but no list state or counter is touched.
                if(binding.recyclerView == null) {
                    return;
                }
                Logger2.log("tfgg", data.getData().toString());
                // 上啦加载
                if(loadMore) {
                    // An empty next page marks the list as fully loaded so the footer stops asking
                    // for more; a non-empty one is appended.
                    if(data.getData().size() == 0) {
                        binding.recyclerView.loadMoreEnd();

                    }else{
                        adapter.addData(data.getData());
                        binding.recyclerView.loadMoreComplete();
                    }
                }else{
                    if(data.getData().size() == 0) {
                        // 如果是第一页并且加载后没有数据
                        if(page == 1) {
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }

                    }else{
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    // 关闭下拉刷新
                    binding.recyclerView.setRefreshing(false);
                    adapter.setNewData(data.getData());
                }
                // Runs after both branches, even for an empty load-more reply, so the counter
                // always ends one past the page just answered.
                page += 1;
            }

            @Override
            public void onFail(String error) {
                // Hides any progress dialog, then closes only the indicator this request opened;
                // page is left as it was, so a retry asks for the same page.
                hiddenDialog();
                if(binding.recyclerView == null) {
                    return;
                }
                if(loadMore) {
                    binding.recyclerView.loadMoreComplete();
                }else{
                    binding.recyclerView.setRefreshing(false);
                }
            }
        };
        // Asynchronous, so getListData returns before either callback runs.
        ChatApi.getInstance(activity).httpUtils.postRequestASync("api/Wallet/getWalletSend", jsonObject, resultCallback);
    }


    @Override
    public void onResume() {
        super.onResume();
        if(!is_load) {
            // reload resets the counter and turns the refresh indicator on; it sends no request
            // itself.
            reload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is undone in both onPause and onStop, so the fragment is registered
        // only from onStart until the next onPause.
        registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ToastUtils.unregisterEventBus(this);
    }

    /**
     * Lets a caller choose the page number that the next load-more request sends.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void reload() {
        // 重新加载就是第一页数据
        page = 1;
        Logger2.log("tfgg","reload");
        binding.recyclerView.setRefreshing(true);
    }
}
