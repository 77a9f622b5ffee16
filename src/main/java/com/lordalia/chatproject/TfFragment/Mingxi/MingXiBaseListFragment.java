/*
 * Shows one paged list of wallet records, chosen by the status and type filters given to the
 * constructor. When both filters are empty, it requests withdrawal records and shows them with a
 * TiXianMingXiAdapter. Otherwise it requests wallet-send records with a ShouZhiMingXiAdapter.
 * initView and getListData test the same condition, so each reply goes to the adapter that was
 * created. Refresh and load-more share getListData, page holds the next page, and is_load makes
 * onResume reload until the first reply succeeds.
 */
package com.lordalia.chatproject.TfFragment.Mingxi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetWalletSendBean;
import com.lordalia.chatproject.entity.GetWithdrawalBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import LogUtils.Logger2;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MingXiBaseListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {

    /**
     * Both filters must be non-null, since initView and getListData call equals on them. The
     * one-argument constructor leaves type empty and the no-argument one leaves both empty.
     */
    private String status="";
    private String type="";
    /**
     * Only one of the two adapters is created for a given fragment; the other stays null.
     */
    private TiXianMingXiAdapter adapter;
    private ShouZhiMingXiAdapter adapters;
    private boolean is_load=false;
    /**
     * Next page for load-more: a refresh requests 1 and its reply leaves 2.
     */
    private int page = 1;
    private final String limit = "20";
    public MingXiBaseListFragment(String status,String type) {
        this.status = status;
        this.type = type;
    }

    public MingXiBaseListFragment(String status) {
        this.status = status;
    }

    public MingXiBaseListFragment() {
    }

    /** The filters are kept, so a page that the system recreates lists the same records. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("status", status);
        outState.putString("type", type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run before initView, so the adapter choice uses the saved filters rather than the
        // empty defaults of the no-argument constructor.
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void initView(View v) {
        // Empty status and type select the withdrawal list; any other pair selects the wallet-send
        // list.
        if(status.equals("")&& type.equals("")) {
            adapter = new TiXianMingXiAdapter(getActivity());
            binding.recyclerView.setAdapter(adapter);
        }
        else {
            adapters = new ShouZhiMingXiAdapter(getActivity());
            binding.recyclerView.setAdapter(adapters);
        }
        binding.recyclerView.setStateViewEnabled(true);
        binding.recyclerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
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
        // Load-more is finished when the response arrives.
        getListData(true);

    }

    /** Ends the refresh or the load-more that a failed request started. */
    private void endLoading(boolean isLoadMore) {
        // A failure can arrive after the view is gone.
        if (binding.recyclerView == null) return;
        if (isLoadMore) {
            binding.recyclerView.loadMoreComplete();
        } else {
            binding.recyclerView.setRefreshing(false);
        }
    }

    public void reload() {
        // Resets paging and shows the refreshing state; it sends no request itself.
        this.page = 1;
        Logger2.log("tfgg","reload");
        binding.recyclerView.setRefreshing(true);
    }
    /**
     * Sets the page that the next load-more asks for; a refresh still resets it to 1.
     */
    public void setPage(int page) {
        this.page=page;
    }
    public void getListData(boolean isLoadMore) {

        // A refresh always restarts at page 1.
        if (!isLoadMore) {
            this.page = 1;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("page", String.valueOf(isLoadMore ? this.page : 1));
            json.put("limit", this.limit);
            // Both filters go to either endpoint, even when empty.
            json.put("status", this.status);
            json.put("type", this.type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // This must match the test in initView, because each branch writes only to its own
        // adapter.
        if(status.equals("")&& type.equals("")) {

            ChatApi helper = ChatApi.getInstance(activity);
            ResultCallback<BasicResponse<List<GetWithdrawalBean>>> callback = new ResultCallback<BasicResponse<List<GetWithdrawalBean>>>() {
                @Override
                public void onSucceed(BasicResponse<List<GetWithdrawalBean>> publicRes, String localDatas) {
                    is_load = true;
                    // A late reply after the view is gone sets is_load and changes nothing else.
                    if (binding.recyclerView == null) return;
                    Logger2.log("tfgg", publicRes.getData().toString());
                    if (isLoadMore) {
                        binding.recyclerView.loadMoreComplete();
                        // An empty load-more page ends loading; otherwise the rows are appended.
                        if (publicRes.getData().size() == 0) {
                            binding.recyclerView.loadMoreEnd();
                        } else {
                            adapter.addData(publicRes.getData());
                        }

                    } else {
                        // An empty first page shows the empty-data layout, and any rows turn the
                        // state view off. setNewData then replaces the list contents.
                        if (publicRes.getData().size() == 0) {
                            if (page == 1) {
                                binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                            }
                        } else {
                            binding.recyclerView.setStateViewEnabled(false);
                        }
                        binding.recyclerView.setRefreshing(false);
                        adapter.setNewData(publicRes.getData());

                    }
                    // page advances after every successful reply.
                    page++;
                }

                @Override
                public void onFail(String message) {
                    // On failure, page and is_load keep their values, so the next load-more asks
                    // for the same page.
                    hiddenDialog();
                    endLoading(isLoadMore);
                }
            };
            helper.httpUtils.postRequestASync("api/Wallet/getWithdrawal", json, callback);
        }
        else {
            ChatApi helper = ChatApi.getInstance(activity);
            ResultCallback<BasicResponse<List<GetWalletSendBean>>> callback = new ResultCallback<BasicResponse<List<GetWalletSendBean>>>() {
                @Override
                public void onSucceed(BasicResponse<List<GetWalletSendBean>> publicRes, String localDatas) {
                    is_load = true;
                    // Same handling as the withdrawal branch, but with the wallet-send adapter.
                    if (binding.recyclerView == null) return;
                    Logger2.log("tfgg", publicRes.getData().toString());
                    if (isLoadMore) {
                        binding.recyclerView.loadMoreComplete();
                        if (publicRes.getData().size() == 0) {
                            binding.recyclerView.loadMoreEnd();
                        } else {
                            adapters.addData(publicRes.getData());
                        }

                    } else {
                        if (publicRes.getData().size() == 0) {
                            if (page == 1) {
                                binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                            }
                        } else {
                            binding.recyclerView.setStateViewEnabled(false);
                        }
                        binding.recyclerView.setRefreshing(false);
                        adapters.setNewData(publicRes.getData());

                    }
                    page++;
                }

                @Override
                public void onFail(String message) {
                    hiddenDialog();
                    endLoading(isLoadMore);
                }
            };
            helper.httpUtils.postRequestASync("api/Wallet/getWalletSend", json, callback);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads until a reply has succeeded.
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
        registerEventBus();
    }


    @Override
    public void onStop() {
        super.onStop();
        ToastUtils.unregisterEventBus(this);

    }

    /** Loads the next page, for the shared callback dispatcher. */
    public static void handleListLoad(MingXiBaseListFragment fragment) {
        fragment.loadMoreListData();
    }
}
