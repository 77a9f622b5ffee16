/*
 * Shows a paged list of IM conversations: either the normal list or the accost list, chosen by the
 * flag given to newInstance. getListData fetches a page from the cursor nextSeq and then either
 * replaces the adapter data (refresh) or appends it (load-more), closing the matching refresh
 * indicator. Bus events clear unread counts, merge changed conversations or append new ones. A
 * MessageBottomDialog row menu shares the position field with its delete, pin and mark handlers,
 * so each handler acts on the row whose menu was last opened. In the normal list, conversations
 * carrying Constants.DaShan_MarkType are filtered on load and removed when they change.
 */
package com.lordalia.chatproject.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.chatbrv.ChatMultiItemEntity;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment;
import com.lordalia.chatproject.chatbrv.ChatIMUtil;
import com.lordalia.chatproject.im.conversation.ConversationInfo;
import com.lordalia.chatproject.im.conversation.ConversationUtils;
import com.lordalia.chatproject.view.OnViewClickListener;
import com.lordalia.chatproject.view.bottomdialog.MessageBottomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.AdapterCallbackDispatcher;
import app.chat.ui.ConversationAdapter;

import ui.binding.HomeListBinding;

import app.net.ResultCallback;

import helper.ValueCallBack;
import app.helper.TabUtils;
import app.helper.AppUtils;
import app.helper.ScrollPauseListener;
import app.helper.ResultCallback3;

import LogUtils.Logger2;

import org.json.JSONObject;

/**
 * 消息页面
 */
public class IMConversationListFragment extends LazyLoadViewBindingFragment<HomeListBinding> {
    private final String TAG = "MessageBaseListFragment";
    protected int page = 1;
    /**
     * False for the normal list. onCreate sets it from the "type" argument.
     */
    private boolean isAccost;
    private final String limit = "20";
    private MessageBottomDialog dialog ;
    private List<String> idsList= new ArrayList<>();
    private ConversationAdapter adapter;
    private String last_id ="";
    /**
     * Row index of the menu last opened; each of the menu's three handlers reads the adapter row
     * at this index.
     */
    private int position = 0;
    private int msgCount ;

    public IMConversationListFragment(){
        isAccost = false;
    }
    /**
     * The flag travels in the fragment arguments, which the system keeps when it re-creates the
     * fragment.
     */
    public static IMConversationListFragment newInstance(boolean isAccost ) {
        Bundle args = new Bundle();
        args.putBoolean("type", isAccost);
        IMConversationListFragment fragment = new IMConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to the normal list.
            isAccost = arguments.getBoolean("type",false);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public <T> void receiveEvent(MessageEvent<T> event) {
        super.receiveEvent(event);
        // 10010 clears unread counts, 710100 merges changed conversations and 710101 appends new
        // ones. The event data is cast unchecked to a ConversationInfo list.
        switch (event.getCode()) {
            case 10010:
                clearAllMessage();
                break;
            case 710100:
                onConversationChanged((List<ConversationInfo>) event.getData());
                break;
            case 710101:
                onConversationNew((List<ConversationInfo>) event.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Paging cursor: 0 starts from the top, and each successful response replaces it with the
     * cursor it returns.
     */
    private long nextSeq = 0;
    /**
     * isResh true means load-more, continuing from nextSeq. false resets the cursor to 0 so that
     * the page replaces the whole list.
     */
    public void getListData(boolean isResh,JSONObject jsonObject){
        if (!isResh){
            nextSeq = 0;
        }
        ChatIMUtil.getConversationListByFilter(isAccost,nextSeq, new ResultCallback<List<ConversationInfo>>() {

            @Override
            public void onSucceed(List<ConversationInfo> result, String message) {
                // For the accost list, data stays empty and the raw result is shown. For the
                // normal list, data is the result passed through ConversationUtils' mark-type
                // conversion.
                List<ConversationInfo> data = new ArrayList<>();
                if (!isAccost){
                    data = ConversationUtils.convertV2TIMConversationListFilterMarkType(result);
                }

                // The callback's message string carries the next cursor; if it is not numeric,
                // parseLong throws NumberFormatException.
                nextSeq = Long.parseLong(message);

                Logger2.log("nextSeq",""+message);

                    if (isResh){
                        // A returned cursor of 0 while loading more ends load-more, after that
                        // page's rows are added.
                        if (nextSeq == 0){
                            adapter.addData(!isAccost ? data:result);
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            binding.refreshLayout.finishLoadMore(true);
                            adapter.addData(!isAccost ? data:result);
                        }


                    }else {
                        // A refresh replaces every row, so rows added by earlier load-more pages
                        // are dropped.
                        adapter.setNewData(!isAccost ? data:result);

                        binding.refreshLayout.finishRefresh(true);
                    }





            }

            @Override
            public void onFail(String msg) {
                // Only the indicator that was started is closed, with false to mark the failure.
                if (isResh){
                    binding.refreshLayout.finishLoadMore(false);
                }else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });



    }

    @Override
    public HomeListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return HomeListBinding.inflate(inflater, container);
    }

    @Override
    public void initData() {
        // The first load is a refresh from cursor 0.
        getListData(false,null);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Deletes the conversation in the row the menu was opened for and closes the menu at once; the
     * row leaves the adapter later, and only if the delete succeeds.
     */
    private void OnBottomDialogDeleteClick(Dialog dialog,View v){
        deleteConversation(adapter.getData().get(position).getConversationId(), position);
        dialog.dismiss();
    }
    private void OnBottomDialogSwitchClick(Dialog dialog, CompoundButton v){
        // Once the pin state is set, the whole list reloads from cursor 0. The menu is dismissed
        // right away, without waiting for that reply.
        ChatIMUtil.setConversationTop(adapter.getData().get(position).getConversationId(), v.isChecked(), new ValueCallBack<String>() {
            @Override
            public void callBack(String o) {
                getListData(false,null);
            }
        });
        dialog.dismiss();

    }
    private void OnBottomDialogHeadClick(View v){
        // Marks the menu's conversation with !isAccost, so the normal list passes true and the
        // accost list passes false. Either outcome is only logged.
        ChatIMUtil.markConversation(adapter.getData().get(position).getConversationId(), !isAccost, new ResultCallback3<V2TIMConversationOperationResult>() {
            @Override
            public void onSuccess(V2TIMConversationOperationResult v2TIMConversationOperationResult) {

                Logger2.log("markConversationS",""+v2TIMConversationOperationResult.getConversationID());
            }

            @Override
            public void onFailed(String msg) {
                Logger2.log("markConversationF",""+msg);

            }
        });

    }

    /**
     * Stores the row position for the menu handlers, then fills the menu with this conversation's
     * ID, face image, shown name and pin state before showing it.
     */
    private void showConversationDialog(View v, ConversationInfo info, int position) {
        this.position = position;
        dialog.setId("" + info.getId());
        dialog.setHeadImg(info.getConversation().getFaceUrl());
        dialog.setNickName(info.getShowName());
        dialog.setSwitchState(info.getConversation().isPinned());
        dialog.show();
    }

    /**
     * Linear scan of the adapter rows by conversation ID; returns -1 when no row matches.
     */
    private int getDataIndexInOList(String conversationId) {
        List<ConversationInfo> data = adapter.getData();
        int index = -1;
        for (ConversationInfo info : data) {
            if (conversationId.equals(info.getConversationId())) {
                index = data.indexOf(info);
            }
        }
        return index;
    }

    @Override
    public void initView(View rootView) {

        // The inner list has its own refresh and load-more turned off, because the surrounding
        // SmartRefreshLayout handles both gestures.
        binding.listContainer.setBackground(getResources().getDrawable(R.drawable.bg_write_radus_20));
        binding.listContainer.setRefreshEnabled(false);
        binding.listContainer.setLoadMoreEnabled(false);

        binding.refreshLayout.setBackgroundColor(0);
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        // resetNoMoreData clears any earlier end-of-list state, so load-more begins enabled.
        refreshLayout.resetNoMoreData();

        binding.refreshLayout.setOnRefreshListener(r -> getListData(false,null));
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            getListData(true,null);
        });

        // The menu is built once and reused for every row; its handlers read the position field
        // instead of receiving a row.
        this.dialog = new MessageBottomDialog(activity);
        dialog.getHeadImageView().setOnClickListener(v -> OnBottomDialogHeadClick(v));
        dialog.setSwitchListener((dlg, button) -> OnBottomDialogSwitchClick(dlg, button));
        dialog.setDelChatListener((dlg, v) -> OnBottomDialogDeleteClick(dlg, v));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.listContainer.setLayoutManager(layoutManager);


        binding.listContainer.setItemViewCacheSize(20);
        TabUtils.disableItemAnimation(binding.listContainer);
        Context context = getContext();
        binding.listContainer.addOnScrollListener(new ScrollPauseListener(context));

        adapter = new ConversationAdapter();
        adapter.userClickCallback = new OnViewClickListener<String>() {
            @Override
            public void onClick(View view, String data) {
                // A tap on a user's avatar or name opens that user's detail page, keyed by the
                // string the adapter supplies.
                presentFragment(PersonDetailsFragment.newInstance(data),1);
            }
        };


        adapter.itemClickCallback = new OnViewClickListener<V2TIMConversation>() {
            @Override
            public void onClick(View view, V2TIMConversation data) {
                MemberBean memberBean = new MemberBean();
                memberBean.setNickname(data.getShowName());
                memberBean.setHeadimg(data.getFaceUrl());
                // parseInt requires a numeric user ID; any other value throws
                // NumberFormatException before the chat page opens.
                memberBean.setId(Integer.parseInt(data.getUserID()));
                Logger2.log("CustomData",""+data.getCustomData());

                String conversationID = data.getConversationID();
                Logger2.log("memberBean",""+new com.google.gson.Gson().toJson(memberBean));

                // The chat page receives the member built above, the conversation ID and this
                // list's accost flag.
                presentFragment(ChatMessageFragment.newInstance(memberBean,conversationID,isAccost),0);

            }
        };


        adapter.conversationCallback = new AdapterCallbackDispatcher(0, this);

        binding.listContainer.setAdapter(adapter);
    }


    private void addMessageToList(String conversationID, final ChatMultiItemEntity itemEntity) {

    }


    /**
     * Deletes the conversation through V2TIMManager's conversation manager. The row is removed
     * only on success, and onError leaves the list as it was.
     */
    private void deleteConversation(String conversationID, int position) {
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The row is found again by its conversation ID, since the list may have changed
                // during the async delete.
                int index = getDataIndexInOList(conversationID);
                if (index != -1) {
                    adapter.removeData(index);
                }
            }

            @Override
            public void onError(int code, String desc) {

            }

        });
    }

    private void clearAllMessage() {
        // The badge is posted as 0 before ChatIMUtil is asked to clear the unread counts.
        AppUtils.postBadgeEvent(0);
        ChatIMUtil.cleanUnreadMessageCount(true, "");
    }

    /**
     * Replaces matching rows in place, keyed by conversation ID. Conversations of the batch that
     * matched no row are appended. Rows are then sorted by ConversationInfo's natural order and
     * the adapter is notified.
     */
    public void onConversationChanged(List<ConversationInfo> changeList) {
        List<ConversationInfo> unmatched = new ArrayList<>();
        for (ConversationInfo change : changeList) {
            boolean isExists = false;

            // The rows are re-read for each change, so the scan sees any replacement or removal
            // made for an earlier change in the batch.
            List<ConversationInfo> allDataList = adapter.getData();
            for (ConversationInfo info : allDataList) {
                if (change.getConversationId().equals(info.getConversationId())) {
                    int index = allDataList.indexOf(info);
                    // set keeps the list's size and order and puts the changed object in place of
                    // the old one.
                    allDataList.set(index, change);
                    isExists = true;
                    if (!isAccost){

                        // In the normal list, a changed conversation carrying this mark value
                        // leaves the list, and the scan of the list stops after that removal.
                        if (change.getConversation().getMarkList().contains(Constants.DaShan_MarkType)){
                            adapter.removeData(index);
                            break;
                        }else {
                            // The notified range runs from the top to the matched row; for
                            // example, a match at index 3 refreshes rows 0 to 3.
                            adapter.notifyItemRangeChanged(0,index+1);

                        }
                    }else {

                        adapter.notifyItemRangeChanged(0,index+1);
                    }

                }
            }
            // A change that matched no row is held back and then appended in one addData call
            // after the whole batch is scanned.
            if (!isExists) {
                unmatched.add(change);
            }

        }
        if (!unmatched.isEmpty()) {
            adapter.addData(unmatched);
        }
        // For example, two changes where one replaces row 5 and one is unmatched: the unmatched
        // one is appended last, then the sort moves both to their places by ConversationInfo's
        // comparison before the full redraw.
        Collections.sort(adapter.getData());
        adapter.notifyDataSetChanged();
    }

    private void onConversationNew(List<ConversationInfo> newList) {
        // New conversations are appended as given, without sorting or mark filtering; the next
        // change event sorts the whole list.
        adapter.addData(newList);
    }

    private void filterMarkList() {
    }


    /** A row long-pressed, for the shared listener: the conversation's menu opens. */
    public static void showMessageDialog(IMConversationListFragment fragment, View view, ConversationInfo info, int position) {
        fragment.showConversationDialog(view, info, position);
    }

    /** The pin switch of the menu, for the shared dispatcher. */
    public static void setConversationTopClick(IMConversationListFragment fragment, Dialog dialog, CompoundButton button) {
        fragment.OnBottomDialogSwitchClick(dialog, button);
    }
}
