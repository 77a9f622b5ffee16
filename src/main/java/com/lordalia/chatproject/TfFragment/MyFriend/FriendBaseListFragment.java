/*
 * Lists the current user's friends from the getFriends endpoint as a pull-to-refresh, load-more
 * list of 20 per page, shown through a FriendAdapter. A refresh asks for page 1 and replaces the
 * rows, a load-more asks for the stored page and appends, and each success moves page forward by
 * one. Until a request succeeds, each onResume calls reload, which resets page and turns the
 * refresh indicator on. These rows carry no follow state, so no change listener is installed.
 */
package com.lordalia.chatproject.TfFragment.MyFriend;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.GetFriendsBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendBaseListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {
    private FriendAdapter adapter;

    /**
     * The page for the next load-more. For example, after a successful refresh it is 2, so the
     * next load-more asks for page 2 and then holds 3.
     */
    private int page = 1;
    /**
     * Kept as text, so the request carries "20".
     */
    private final String limit = "20";
    /**
     * Only a successful response sets this, so after a failure the next onResume goes through
     * reload again.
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
        adapter = new FriendAdapter(getActivity());
        binding.recyclerView.setLoadMoreEnabled(true);
        binding.recyclerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        binding.recyclerView.setAdapter(adapter);

    }


    @Override
    public void initEvent() {
        // A refresh discards the page count and starts over at 1.
        binding.recyclerView.setOnRefreshListener(() -> {
            getListData(false);
        });
        // loadMoreComplete is called when the result arrives, not right after the request is sent.
        binding.recyclerView.setOnLoadMoreListener(() -> {
            getListData(true);
        });


    }

    /**
     * Sends nothing itself; it only resets page and switches on the refresh indicator.
     */
    public void reload() {
        page = 1;
        Logger2.log("tfgg", "reload");
        binding.recyclerView.setRefreshing(true);
    }

    public void getListData(boolean isLoadMore) {
        if (!isLoadMore)
            page = 1;
        JSONObject params = new JSONObject();
        try {
            // A refresh sends 1 whatever page holds, while a load-more sends the current page,
            // including a value set by setPage.
            params.put("page", String.valueOf(isLoadMore ? page : 1));
            params.put("limit", String.valueOf(limit));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        Logger2.log("tfgg", Constants.UID);
        Logger2.log("tfgg", params.toString());

        ChatApi.getInstance(activity).httpUtils.postRequestASync("api/user_info/getFriends", params, new ResultCallback<BasicResponse<List<GetFriendsBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<GetFriendsBean>> response, String content) {
                // Marked loaded before the view is checked, so a late response after the view is
                // gone still stops the resume-time reload.
                is_load = true;
                if (binding.recyclerView == null) {
                    return;
                }
                Logger2.log("tfgg", response.getData().toString());
                //添加新数据
                if (isLoadMore) {
                    binding.recyclerView.loadMoreComplete();
                    // An empty page ends load-more; otherwise the new rows are appended.
                    if (response.getData().size() == 0) {
                        binding.recyclerView.loadMoreEnd();
                    } else {
                        adapter.addData(response.getData());
                    }
                } else {
                    if (response.getData().size() == 0) {
                        // page was reset to 1 when this refresh began, so the empty-state layout
                        // appears unless another response advanced page in the meantime.
                        if (page == 1) {
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }
                    } else {
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    binding.recyclerView.setRefreshing(false);
                    // setNewData runs even with an empty list, so the old rows are cleared.
                    adapter.setNewData(response.getData());
                }
                // Advances after every success, including an empty load-more page.
                page = page + 1;
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();
                if (binding.recyclerView == null) {
                    return;
                }
                // Stops only this path's indicator and leaves page unchanged, so a retry asks for
                // the same page.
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
     * Affects only the next load-more, since a refresh resets page to 1.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /** Loads the next page, for the shared callback dispatcher. */
    public static void handleListLoad(FriendBaseListFragment fragment) {
        // Takes the load-more path. If page is still at its initial 1, this fetches page 1 and
        // appends it to any rows already shown.
        fragment.getListData(true);
    }
}
