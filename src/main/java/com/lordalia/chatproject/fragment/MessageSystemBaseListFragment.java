package com.lordalia.chatproject.fragment;

import viewutil.BindingUtils;

import request.RequestParams;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.MessageSystemItemBean;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.lordalia.chatproject.view.NavigationBar;

import java.util.List;

import app.chat.ui.SystemMessageProvider;
import util.PlaybackManager;
import app.helper.TabUtils;
import app.net.ChatApi;
import app.net.ResultCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import databinding.NavFormBinding;
import ui.binding.RefreshListBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged system-message list. page always holds the next page to request for load-more.
 */
public class MessageSystemBaseListFragment extends LazyLoadViewBindingFragment<NavFormBinding> {
    protected int page = 1;
    /**
     * Kept as a string and parsed to the integer 20 when the request is built.
     */
    protected final String limit = "20";
    protected SystemMessageProvider adapter;
    protected int type = 0;
    /**
     * The type is passed through arguments so it survives re-creation; initData reads it back.
     */
    public static MessageSystemBaseListFragment newInstance(int type) {
        MessageSystemBaseListFragment messageSystemBaseListFragment = new MessageSystemBaseListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        messageSystemBaseListFragment.setArguments(args);
        return messageSystemBaseListFragment;
    }

    /*
    * 获取列表数据
    * */
    public void getListData(final boolean isLoadMore, int type){

        ChatApi api = ChatApi.getInstance(activity);
        // This local shadows the field: a refresh always asks for page 1, and load-more asks for
        // the stored next page.
        int page = isLoadMore ? this.page : 1;

        ResultCallback<BasicResponse<List<MessageSystemItemBean>>> resultCallback = new ResultCallback<BasicResponse<List<MessageSystemItemBean>>>(){

            @Override
            public void onFail(String msg) {
                // A failed refresh shows the error view; a failed load-more only stops the footer.
                // page is not changed on failure, so a retry asks for the same page.
                if(!isLoadMore){
                    binding.listBinding.refreshLayout.finishRefresh(false);
                    binding.listBinding.loadingView.showError();
                }else{
                    binding.listBinding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSucceed(BasicResponse<List<MessageSystemItemBean>> bean, String msg) {

                if(isLoadMore){
                    // An empty load-more page ends paging. page is still advanced below, so a
                    // later load-more asks for the page after the empty one.
                    if(bean.getData().size() == 0){
                        binding.listBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        adapter.addData(bean.getData());
                        binding.listBinding.refreshLayout.finishLoadMore(true);
                    }
                }else{
                    if(bean.getData().size() == 0) {
                        binding.listBinding.loadingView.showEmpty();
                    }
                    else {
                        binding.listBinding.loadingView.showContent();
                    }
                    // The refresh result replaces the whole list, including with an empty list.
                    adapter.setList(bean.getData());
                    // A refresh resets to 1 so the shared increment below leaves page at 2.
                    // Example: refresh gives 2, then two load-mores request 2 and 3 and leave 4.
                    MessageSystemBaseListFragment.this.page = 1;
                    binding.listBinding.refreshLayout.finishRefresh(true);

                }
                MessageSystemBaseListFragment.this.page = MessageSystemBaseListFragment.this.page + 1;
            }


        };
        JSONObject jsonObject = RequestParams.baseParams(api);
        try {
            // Type 0 is sent as an empty string, any other type as its number.
            jsonObject.put("type", type == 0 ? "" : type);
            jsonObject.put("page", page);
            jsonObject.put("limit", Integer.valueOf(limit));
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with the fields set so far.
            e.printStackTrace();
        }

        api.httpUtils.postRequestASync("api/user_info/getSystemMsgList", jsonObject, resultCallback);

    }

    @Override
    public void initData() {
        // Without arguments type stays 0, which requests the empty-type list.
        Bundle args = getArguments();
        if (args != null){
            type = args.getInt("type");
        }
        getListData(false, type);
    }

    @Override
    public NavFormBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.frag_system_message_list, viewGroup, false);
        int id = R.id.list;
        // The list view is bound as a nested binding; the title lookup reuses the resource ids
        // from com.rich.oauth.
        View list = BindingUtils.findChildViewById(R.id.list, view);
        if (list != null) {
            RefreshListBinding listBinding = RefreshListBinding.bind(list);
            NavigationBar navBar = (NavigationBar) BindingUtils.findChildViewById(com.rich.oauth.R.id.title, view);
            if (navBar != null) {
                return new NavFormBinding((LinearLayout) view, listBinding, navBar);
            }
            // Reached only when the list was found but the title was not, so the exception names
            // the title.
            id = com.rich.oauth.R.id.title;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(View view) {
        TabUtils.setupRecyclerView(getContext(), binding.listBinding.list);
        binding.navBar.setOnClickBackListener(new NavigationBar.OnClickBackListener() {
            @Override
            public void onClickBack() {
                dismissFragment();
            }
        });

        // resetNoMoreData clears a finished-paging state so load-more works again after the view
        // is rebuilt.
        binding.listBinding.refreshLayout.setEnableLoadMore(true);
        binding.listBinding.refreshLayout.resetNoMoreData();
        binding.listBinding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.gray_f5));
        RecyclerView.ItemAnimator ia = binding.listBinding.list.getItemAnimator();
        // Change animations are turned off and durations set to zero so item updates do not
        // flicker.
        if (ia instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) ia).setSupportsChangeAnimations(false);
        }
        binding.listBinding.list.getItemAnimator().setChangeDuration(0L);
        binding.listBinding.list.getItemAnimator().setMoveDuration(0L);
        binding.listBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, type);
            }
        });
        binding.listBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(true, type);
            }
        });
        getActivity();
        adapter = new SystemMessageProvider();
        binding.listBinding.list.setAdapter(adapter);
        // The loading view stays up until the first request completes and picks content, empty or
        // error.
        binding.listBinding.loadingView.showLoadingStartEnable();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player is stopped both on pause and on stop.
        PlaybackManager.getInstance().stop();
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        PlaybackManager.getInstance().stop();
    }
}
