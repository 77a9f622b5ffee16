/*
 * Shows a paged list of bound entries in a pull-to-refresh recycler view, fetched from the server
 * twenty at a time. Refresh and load-more both go through getListData, whose callback either
 * replaces the adapter's data or appends to it, and then advances the shared page counter. Tapping
 * an image in a row opens either a video screen or a one-item image preview, depending on the type
 * the adapter reports. onResume calls reload until some reply has succeeded, which isLoaded
 * tracks.
 */
package com.lordalia.chatproject.TfFragment.SelfBind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.SelfBindListBean;
import com.lordalia.chatproject.fragment.personal.VideoFragment;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

import picker.PickerDialog;

import LogUtils.Logger2;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfBindListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {
    /**
     * The next page number to ask for on load-more. reload and every refresh reset it to 1, and
     * each successful reply of either kind adds one.
     */
    private int page = 1;
    /**
     * Set by the first successful reply. Until then, every onResume calls reload again.
     */
    private boolean isLoaded = false;

    private SelfBindListAdapter adapter;


    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {

        binding.recyclerView.setOnRefreshListener(this::refresh);//刷新
        binding.recyclerView.setOnLoadMoreListener(this::loadMore);//加载更多

    }

    @Override
    public void initView(View v) {
        adapter = new SelfBindListAdapter(getActivity());//绑定适配器
        binding.recyclerView.setBackgroundColor(getResources().getColor(R.color.app_bg_Color));
        binding.recyclerView.setLoadMoreEnabled(true);

        binding.recyclerView.setAdapter(adapter);//加载适配器

        // The adapter hands back a type and a path. Only the exact string "video" goes to the
        // video screen; any other type is shown as an image.
        adapter.setOnClickImage(new SelfBindListAdapter.OnClickImage() {
            @Override
            public void click(String type, String path) {
                if (type.equals("video")) {
                    presentFragment(VideoFragment.newInstance(path), 1);
                } else {
                    Context context = getContext();
                    // The picker is one shared instance, so its item list is cleared before the
                    // single image is added; otherwise items left from an earlier use would be
                    // previewed too.
                    PickerDialog manager = PickerDialog.Holder.INSTANCE;
                    manager.setContext(context);
                    // Preview a single image through the shared picker
                    ArrayList<MediaItem> list = manager.items;
                    list.clear();
                    MediaItem item = new MediaItem();
                    item.path = path;
                    item.thumbUrl = path;
                    list.add(item);
                    // Single selection, since the preview holds one item.
                    manager.multiSelect = false;
                    manager.show();
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            this.reload();
        }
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

    /**
     * Only resets the page and shows the refresh indicator; no request is posted from here
     * directly.
     */
    public void reload() {
        this.page = 1;
        binding.recyclerView.setRefreshing(true);
    }

    /**
     * The page size sent with every list request, as a string like the page number.
     */
    private final String limit = "20";

    /**
     * Builds the request for one page and posts it asynchronously; isLoadMore selects appending or
     * replacing. Example: a refresh sends page "1" and on success leaves page at 2, so the next
     * load-more sends "2" and leaves page at 3.
     */
    public void getListData(boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", String.valueOf(isLoadMore ? page : 1));
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi instance = ChatApi.getInstance(activity);

        ResultCallback<BasicResponse<List<SelfBindListBean>>> resResultCallback = new ResultCallback<BasicResponse<List<SelfBindListBean>>>() {
            @Override
            public void onSucceed(BasicResponse<List<SelfBindListBean>> msg, String mag) {
                // Set before the view check, so a reply that arrives after the list view is gone
                // still stops onResume from reloading.
                isLoaded = true;
                if (binding.recyclerView == null) {
                    return;
                }
                Logger2.log("tfgg", msg.getData().toString());

                if (isLoadMore) {
                    // An empty page ends paging, yet page is still incremented below.
                    if (msg.getData().size() == 0) {
                        binding.recyclerView.loadMoreEnd();
                    }else {
                        adapter.addData(msg.getData());
                        binding.recyclerView.loadMoreComplete();
                    }
                } else {
                    if (msg.getData().size() == 0) {
                        // page was set to 1 when this refresh request was built, so an empty
                        // refresh shows the empty-data layout.
                        if(page == 1){
                            binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                        }
                    } else {
                        binding.recyclerView.setStateViewEnabled(false);
                    }
                    binding.recyclerView.setRefreshing(false);
                    // The data is replaced even when the reply is empty, which clears the rows
                    // shown before the refresh.
                    adapter.setNewData(msg.getData());
                }
                // Runs after both branches, including an empty load-more.
                page++;
            }

            @Override
            public void onFail(String msg) {
                // The dialog, the refresh spinner and any pending load-more are cleared here.
                hiddenDialog();
                // The same late-reply guard as onSucceed. The refresh indicator is stopped in both
                // modes, but load-more is marked complete only for a load-more request.
                if (binding.recyclerView != null) {
                    binding.recyclerView.setRefreshing(false);
                    if (isLoadMore) {
                        binding.recyclerView.loadMoreComplete();
                    }
                }

            }
        };
        instance.client.postRequestASync("api/user_info/bindingList", jsonObject, resResultCallback);

    }

    /**
     * Posts the id with the progress dialog shown. On success it removes the row at position from
     * the adapter's list and shows the empty-data layout once none remain. position is captured at
     * call time, so it must still index the same row when the reply arrives.
     */
    private void removeHeiMingDan(int uid, int position) {
        JSONObject jsonObject = new JSONObject();
        showDialog();
        try {
            jsonObject.put("id", uid);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        ChatApi instance = ChatApi.getInstance(activity);

        ResultCallback<BasicResponse<JSONObject>> resResultCallback = new ResultCallback<BasicResponse<JSONObject>>() {
            @Override
            public void onSucceed(BasicResponse<JSONObject> msg, String mag) {
                hiddenDialog();
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                if (adapter.getData().size() == 0) {
                    binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                }
            }

            @Override
            public void onFail(String msg) {
                hiddenDialog();

            }
        };
        instance.client.postRequestASync("api/Handle/setBlack", jsonObject, resResultCallback);

    }


    private void loadMore() {

        // Load-more is marked complete in the request callbacks, once the page has arrived.
        this.getListData(true);
    }


    private void refresh() {
        this.getListData(false);
    }

    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return RecyclerListBinding.inflate(layoutInflater, viewGroup);
    }

    /** Loads the next page, for the shared callback dispatcher. */
    public static void handleListLoad(SelfBindListFragment fragment) {
        fragment.loadMore();
    }
}
