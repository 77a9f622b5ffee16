/*
 * Shows the current user's fans as a pull-to-refresh, load-more list, 20 entries per page, fetched
 * from the getFensi endpoint. A refresh requests page 1 and replaces the adapter data, while a
 * load-more requests the stored page and appends; each success advances page by one. Before any
 * load has succeeded, onResume turns on the refresh indicator. When a follow request in
 * FansAdapter succeeds, the change listener flips that entry's is_guanzhu flag and rebinds the
 * rows.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetFansBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class FansBaseListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {
    private FansAdapter adapter;

    /**
     * The next page to request on load-more; the refresh path always resets it to 1. Trace: a
     * refresh sends page 1 and leaves page at 2, then a load-more sends 2 and leaves 3.
     */
    private int page = 1;
    /**
     * Stored as a string, so the request carries "20".
     */
    private final String limit = "20";
    /**
     * Only a successful response sets this to true. Failures leave it false, so onResume keeps
     * calling reload until a load succeeds.
     */
    private boolean is_load = false;


    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return RecyclerListBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        //设置列表
        adapter = new FansAdapter(getActivity());
        binding.recyclerView.setLoadMoreEnabled(true);
        binding.recyclerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        binding.recyclerView.setAdapter(adapter);
        // p comes from FansAdapter as the layout position minus one and is used as the list index.
        // The entry is the same object held in the list, so the flag change is already in place
        // before set writes it back. notifyDataSetChanged then rebinds every row, and bindView
        // swaps the buttons; for example, is_guanzhu 1 becomes 0, so item_btn2 shows.
        adapter.setChangeItemListener(p -> {
            GetFansBean item = adapter.getData().get(p);
            item.setIs_guanzhu(item.getIs_guanzhu() == 1 ? 0 : 1);
            adapter.notifyItemChanged(p, item);
            adapter.getData().set(p, item);
            adapter.notifyDataSetChanged();
        });

    }


    @Override
    public void initEvent() {
        // A pull-to-refresh always starts again from page 1 and replaces the list.
        binding.recyclerView.setOnRefreshListener(() -> {
            getListData(false);
        });
        // loadMoreComplete runs when the result arrives, so no second load-more starts before it.
        binding.recyclerView.setOnLoadMoreListener(() -> {
            getListData(true);
        });


    }

    /**
     * Only resets page and turns on the refresh indicator; it sends no request by itself.
     */
    public void reload() {
        page = 1;
        Logger2.log("tfgg", "reload");
        binding.recyclerView.setRefreshing(true);
    }

    public void getListData(boolean isLoadMore) {
        // Resetting page before the request lets the later page == 1 check and the final increment
        // start from 1 on a refresh.
        if (!isLoadMore)
            page = 1;
        JSONObject params = new JSONObject();
        try {
            // Load-more sends the stored page, while refresh sends 1 even if setPage changed page.
            params.put("page", String.valueOf(isLoadMore ? page : 1));
            params.put("limit", String.valueOf(limit));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Logger2.log("tfgg", Constants.UID);
        Logger2.log("tfgg", params.toString());

        ChatApi.getInstance(activity).httpUtils.postRequestASync("api/user_info/getFensi", params, new ResultCallback<BasicResponse<List<GetFansBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<GetFansBean>> response, String content) {
                // Set before the view check, so a response that arrives after the list view is
                // gone still counts as loaded.
                is_load = true;
                if (binding.recyclerView == null) {
                    return;
                }
                Logger2.log("tfgg", response.getData().toString());
                //添加新数据
                if (isLoadMore) {
                    // An empty page ends load-more, so the list stops asking; a non-empty page is
                    // appended after the rows already shown.
                    binding.recyclerView.loadMoreComplete();
                    if (response.getData().size() == 0) {
                        binding.recyclerView.loadMoreEnd();
                    } else {
                        adapter.addData(response.getData());
                    }
                } else {
                    if (response.getData().size() == 0) {
                        // page is still 1 here unless another response advanced it first, and only
                        // then does the empty-state layout appear.
                        if (page == 1) {
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }
                    } else {
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    binding.recyclerView.setRefreshing(false);
                    // Replaces the adapter data even with an empty list, clearing the old rows.
                    adapter.setNewData(response.getData());
                }
                // Runs in both branches, including after an empty load-more page.
                page = page + 1;
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
                if (binding.recyclerView == null) {
                    return;
                }
                // Each branch stops the indicator its own path started. page stays unchanged, so
                // the next attempt asks for the same page.
                if (isLoadMore) {
                    binding.recyclerView.loadMoreComplete();
                } else {
                    binding.recyclerView.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!is_load) {
            reload();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only onStart registers, while both onPause and onStop unregister, so from a pause until
        // the next start the fragment is off the bus.
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        ToastUtils.unregisterEventBus(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.unregisterEventBus(this);
    }

    /**
     * Sets the page the next load-more uses; a refresh overwrites it with 1.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /** Reloads the first page, for the shared callback dispatcher. */
    public static void refreshList(FansBaseListFragment fragment) {
        fragment.getListData(false);
    }
}
