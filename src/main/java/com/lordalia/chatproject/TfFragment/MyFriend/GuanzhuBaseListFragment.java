/*
 * Shows a paged list of followed members, loaded from the server 20 at a time into a
 * GuanzhuAdapter. The static refreshList and loadMoreList entries call getListData for a fresh
 * first page or for the next page. Until the first successful response sets is_load, every
 * onResume calls reload, which resets the page and turns on the refresh indicator. The page
 * counter advances after each successful response, so the next load-more asks for the following
 * page.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import app.callbacks.ActionTask;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetGuanzhuBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import app.compat.CallbackDispatcher;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class GuanzhuBaseListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {
    private GuanzhuAdapter adapter;
    /**
     * Next page to request: 1 after a refresh, then incremented after each successful response.
     */
    private int page=1;
    private final String limit = "20";
    /**
     * Set on the first successful response; until then every onResume calls reload.
     */
    private boolean is_load = false;
    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        binding.recyclerView.setOnRefreshListener(new ActionTask(8, this));
        binding.recyclerView.setOnLoadMoreListener(new CallbackDispatcher(6, this));
    }

    @Override
    public void initView(View view) {
        adapter = new GuanzhuAdapter(getActivity());
        binding.recyclerView.setStateViewEnabled(true);
        binding.recyclerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        binding.recyclerView.setAdapter(adapter);
        // Rows removed after a successful unfollow are dropped from the adapter's data, using the
        // index the adapter computed.
        adapter.setRemoveItemListener(index -> {
            Logger2.log("tfgg", String.valueOf(index));
            adapter.removeData(index);
        });
    }
    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return RecyclerListBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!is_load){
            reload();
        }
    }

    public void setPage(int page){
        this.page = page;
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
    public void reload(){
        page=1;
        Logger2.log("tfgg","reload");
        // reload sends no request itself; it only resets page and switches the refresh indicator
        // on.
        binding.recyclerView.setRefreshing(true);
    }
    /**
     * is_more false restarts at page 1 and replaces the list, while true requests the current page
     * and appends. Example: after a refresh succeeds, page becomes 2, so the next load-more sends
     * page "2", and on success page becomes 3.
     */
    public void getListData(boolean is_more){
        if(!is_more)
            page=1;
        JSONObject paramsJson = new JSONObject();
        try {
            // Both page and limit are sent as strings.
            paramsJson.put("page", String.valueOf(is_more?page:1));
            paramsJson.put("limit",limit);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Logger2.log("tfgg", Constants.UID);
        Logger2.log("tfgg",paramsJson.toString());
        ChatApi.getInstance(activity).client.postRequestASync("api/user_info/getGuanzhu", paramsJson, new ResultCallback<BasicResponse<List<GetGuanzhuBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<GetGuanzhuBean>> response, String message) {
                // is_load is set before the view check, so a response that arrives after the view
                // is gone still stops onResume from reloading.
                is_load=true;
                // UI updates are skipped when the recycler view is no longer there.
                if(binding.recyclerView==null){
                    return;
                }
                Logger2.log("tfgg",response.getData().toString());
                if(is_more) {
                    binding.recyclerView.loadMoreComplete();
                    // An empty page ends load-more, but the page counter still advances below.
                    if(response.getData().size()==0)
                        binding.recyclerView.loadMoreEnd();
                    else
                        adapter.addData(response.getData());
                }else{
                    // On refresh, an empty result shows the empty-state layout when page is still
                    // 1.
                    if(response.getData().size()==0) {
                        if(page == 1) {
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }
                    }else{
                        // A non-empty first page hides the state view, and setNewData then
                        // replaces the old rows.
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    binding.recyclerView.setRefreshing(false);
                    adapter.setNewData(response.getData());
                }
                // Runs after every successful refresh and load-more, including empty ones.
                page++;
            }
            @Override
            public void onFail(String msg) {
                // On failure, only the matching indicator is stopped and page stays put, so the
                // next load-more asks for the same page again.
                hiddenDialog();
                if(binding.recyclerView==null){
                    return;
                }
                if(is_more) {
                    binding.recyclerView.loadMoreComplete();
                }else{
                    binding.recyclerView.setRefreshing(false);
                }
            }
        });
    }
    public static void refreshList(GuanzhuBaseListFragment guanzhuBaseListFragment) {
        guanzhuBaseListFragment.getListData(false);
    }
    public static void loadMoreList(GuanzhuBaseListFragment guanzhuBaseListFragment) {
        // The loading indicator is cleared when the asynchronous response comes back.
        guanzhuBaseListFragment.getListData(true);
    }
}
