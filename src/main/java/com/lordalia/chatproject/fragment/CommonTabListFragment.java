/*
 * Abstract base for a paged list tab that shows a RecyclerView inside a pull-to-refresh layout.
 * initView lets the refresh layout own both gestures: pull-to-refresh calls getListData with false
 * and load-more calls it with true. Each gesture first asks getListDataParams for the request
 * parameters, so subclasses supply both the fetching and the parameters.
 */
package com.lordalia.chatproject.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;

import ui.binding.HomeListBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.helper.TabUtils;

import org.json.JSONObject;

public abstract class CommonTabListFragment
        extends LazyLoadViewBindingFragment<HomeListBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Called with false from pull-to-refresh and true from load-more; the implementation decides
     * how the result reaches the list.
     */
    public abstract void getListData(boolean isLoadMore, JSONObject params);

    /**
     * Called again on every gesture rather than cached, so returned parameters can reflect state
     * that changed since the last request.
     */
    public abstract JSONObject getListDataParams();

    @Override
    public void initView(View view) {
        TabUtils.setupRecyclerView(getContext(), binding.recyclerView);
        // The RecyclerView's own refresh and load-more are turned off so that only the surrounding
        // refresh layout triggers loads.
        binding.recyclerView.setRefreshEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.refreshLayout.setEnableLoadMore(true);
        // Clears any earlier no-more-data state so load-more starts enabled when the view is
        // rebuilt.
        binding.refreshLayout.resetNoMoreData();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, getListDataParams());
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(true, getListDataParams());
            }
        });
    }


    @Override
    public HomeListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeListBinding.inflate(inflater, container);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // No creation extras are passed to the default ViewModel factory.
        return CreationExtras.Empty.INSTANCE;
    }
}
