/*
 * Feeds a RecyclerView of SmsBean messages, with an optional header view at position 0 that shifts
 * every message index down by one. getItemCount, getItemViewType and getRealPosition all apply the
 * same offset, and setHeaderView sets the header and reports the insert. A message type of 0 maps
 * to TYPE_SEND and 1 to TYPE_RECEIVE, and onCreateViewHolder builds holders from the
 * ChatItemLeftBinding layout.
 */
package com.lordalia.chatproject.entity.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalia.chatproject.adapter.base.BaseViewHolder;
import com.lordalia.chatproject.adapter.base.CommonViewHolder;
import com.lordalia.chatproject.entity.SmsBean;

import java.util.ArrayList;

import binding.ChatItemLeftBinding;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SEND= 0;
    public static final int TYPE_RECEIVE = 1;
    public static final int TYPE_HEADER = 2;
    private View mHeaderView;
    private Context context;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so later edits to
     * that list change what the adapter reports.
     */
    private ArrayList<SmsBean> chatArrayList = new ArrayList<>();

    public ChatAdapter(Context context, ArrayList<SmsBean>  arrayList) {
        this.context = context;
        this.chatArrayList = arrayList;
    }


    @Override
    public int getItemViewType(int position) {
        // A header takes position 0, so the message lookup below skips the header slot.
        int index = mHeaderView == null ? position : position - 1;
        // With a header at position 0 the index above is -1, but this branch returns before that
        // index is read.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        } else if (chatArrayList.get(index).getType() == 0) {
            return TYPE_SEND;
        } else if (chatArrayList.get(index).getType() == 1){
            return TYPE_RECEIVE;
        }
        // Any other type value falls back to RecyclerView's default of 0, the same number as
        // TYPE_SEND.
        return super.getItemViewType(position);
    }


    /**
     * Turns a holder's layout position into a message index; with a header set, layout position 3
     * gives message 2, without one it gives 3.
     */
    public int getRealPosition(CommonViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SendViewHolder) {

        } else if (holder instanceof ReceiveViewHolder){
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch, and the fallback, inflates the same left-item layout into a SendViewHolder
        // whatever viewType is.
        if (viewType ==TYPE_SEND) {

            return new SendViewHolder(ChatItemLeftBinding.inflate(LayoutInflater.from(context),parent));
        } else if (viewType == TYPE_RECEIVE){
            return new SendViewHolder(ChatItemLeftBinding.inflate(LayoutInflater.from(context),parent));
        }
        return new SendViewHolder(ChatItemLeftBinding.inflate(LayoutInflater.from(context),parent));
    }

    @Override
    public int getItemCount() {
        // Counts messages plus the header row when one is set.
        return mHeaderView == null ? chatArrayList.size() : chatArrayList.size() + 1;
    }

    /**
     * Each holder class only wraps a ChatItemLeftBinding through BaseViewHolder's constructor.
     */
    public class SendViewHolder extends BaseViewHolder<ChatItemLeftBinding>{
        public SendViewHolder(ChatItemLeftBinding binding) {
            super(binding);
        }

    }

    public class ReceiveViewHolder extends BaseViewHolder<ChatItemLeftBinding>{

        public ReceiveViewHolder(ChatItemLeftBinding binding) {
            super(binding);
        }
    }

    public class HeadViewHolder extends BaseViewHolder<ChatItemLeftBinding>{
        public HeadViewHolder(ChatItemLeftBinding binding) {
            super(binding);
        }

    }

    /**
     * Adding a header reports an insert at 0, and getItemCount grows by one to match.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

}
