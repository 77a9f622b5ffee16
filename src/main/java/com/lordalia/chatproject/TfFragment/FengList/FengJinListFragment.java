/*
 * Loads the ban list from the server in pages of 20 and shows it in a refreshable recycler view
 * with load-more. The refresh listener calls getListData(false), which restarts at page 1 and
 * replaces the adapter data. The load-more listener calls getListData(true), which requests the
 * current page and appends it. The shared page counter advances after each successful response,
 * and is_load records that a response has arrived, so later resumes stop calling reload.
 */
package com.lordalia.chatproject.TfFragment.FengList;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MemberFengListBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import LogUtils.Logger2;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FengJinListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {
    private              boolean   is_load          = false;//数据是否第一次加载了
    private final String  limit = "20";
    private       FengJinAdapter adapter;
    private       int           page   = 1;


    /**
     * page is the next page to fetch. A refresh asks for page 1 and leaves page at 2 on success,
     * so the next load-more asks for 2, then 3. A failed request leaves page unchanged, so a retry
     * asks for the same page.
     */
    public void getListData(boolean is_add) {
        int loadPage = 1;
        if (!is_add) {
            page = 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(is_add ? page : loadPage));
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi.getInstance(activity).client.postRequestASync("api/user_info/memberFeng", jsonObject, new ResultCallback<BasicResponse<List<MemberFengListBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<MemberFengListBean>> result, String serviceResult) {
                // This is set before the null check, so even a response that arrives without a
                // recycler view counts as the first load.
                is_load = true;
                if (binding.recyclerView == null) {
                    return;
                }
                Logger2.log("tfgg", result.getData().toString());

                if (is_add) {
                    binding.recyclerView.loadMoreComplete();
                    // An empty page ends load-more, but page still advances below.
                    if (result.getData().size() == 0) {
                        binding.recyclerView.loadMoreEnd();
                    } else {
                        adapter.addData(result.getData());
                    }
                } else {
                    if (result.getData().size() == 0) {
                        // page was reset to 1 at the start of a refresh, so the empty-data view
                        // shows unless another request has advanced page in the meantime.
                        if (page == 1) {
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }
                    } else {
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    binding.recyclerView.setRefreshing(false);
                    adapter.setNewData(result.getData());
                }
                page++;
            }

            /**
             * service请求失败时调用
             */
            @Override
            public void onFail(String errorMsg) {
                // On failure, the indicator matching the request type is stopped so the list can
                // be refreshed or loaded again.
                hiddenDialog();
                if (binding.recyclerView == null) {
                    return;
                }
                if (is_add) {
                    binding.recyclerView.loadMoreComplete();
                } else {
                    binding.recyclerView.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The event bus is registered in onStart and unregistered both here and in onStop.
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // is_load turns true only on a successful response, so each resume before then calls
        // reload again.
        if (!is_load) {
            reload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册事件总线通知
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        ToastUtils.unregisterEventBus(this);
    }


    /**
     * Resets the page counter and shows the refresh indicator; the data request itself is made by
     * getListData.
     */
    public void reload() {
        //第一次加载
        page = 1;
        binding.recyclerView.setRefreshing(true);
    }


    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerListBinding.inflate(inflater, container);
    }

    @Override
    public void initView(View view) {
        adapter = new FengJinAdapter(getActivity());
        binding.recyclerView.setLoadMoreEnabled(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemChildClickListener((View v, int position) -> {
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void initEvent() {
        binding.recyclerView.setOnRefreshListener(this::refreshList);
        binding.recyclerView.setOnLoadMoreListener(this::loadMore);
    }

    private void refreshList() {
        getListData(false);
    }

    private void loadMore() {
        // loadMoreComplete is called when the asynchronous request has returned.
        getListData(true);
    }

    /** The list's refresh, for the shared callback dispatcher. */
    public static void onRefresh(FengJinListFragment fragment) {
        fragment.refreshList();
    }
}
