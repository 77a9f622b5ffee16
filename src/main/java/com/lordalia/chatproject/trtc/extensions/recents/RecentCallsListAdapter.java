/*
 * Lists the ended calls it is given and lets the user mark one and call back from it. setRecords
 * copies the list in and clears the mark. onBindViewHolder writes each record's text and gives the
 * row and its call-back button to the shared click listeners. The static handlers onItemClick and
 * onCallClick both mark the row through choose, and calling back builds a member from the call's
 * peer and opens the chat with them.
 */
package com.lordalia.chatproject.trtc.extensions.recents;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lordalia.chatproject.TfFragment.MyFriend.AdapterClickListener;
import com.lordalia.chatproject.TfFragment.MyFriend.ListClickListener;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.chatbrv.ChatMessageFragment;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.trtc.TUICallKit;

/**
 * The recent calls, newest first; a tapped row is marked as chosen. Calling back opens the chat
 * with that member, where the app places its calls (booking the room, with the member's prices).
 */
public class RecentCallsListAdapter extends RecyclerView.Adapter<RecentCallsItemHolder> {
    private final List<TUICallKit.CallRecord> records = new ArrayList<>();
    /**
     * Position of the marked row, or -1 for none; setRecords resets it because old positions mean
     * nothing in a new list.
     */
    private int chosen = -1;

    public void setRecords(List<TUICallKit.CallRecord> list) {
        records.clear();
        records.addAll(list);
        chosen = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecentCallsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(32, 24, 32, 24);
        TextView title = new TextView(parent.getContext());
        title.setTextColor(Color.DKGRAY);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView call = new TextView(parent.getContext());
        call.setText("回拨");
        call.setTextColor(Color.rgb(0xFF, 0x5A, 0x8C));
        row.addView(call);
        return new RecentCallsItemHolder(row, title, call);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentCallsItemHolder holder, int position) {
        // The text comes from CallRecord.toString, for example the name, kind, direction and 01:05
        // for a 65-second call.
        holder.title.setText(String.valueOf(records.get(position)));
        // This is set on every bind because holders are reused, and a recycled row must lose an
        // older mark.
        holder.itemView.setSelected(position == chosen);
        holder.itemView.setOnClickListener(new AdapterClickListener(this, 4, holder));
        holder.callButton.setOnClickListener(new ListClickListener(this, 4, holder));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    private void choose(int position) {
        int before = chosen;
        chosen = position;
        // Both the old and the new row are redrawn so that only one looks chosen; with no row
        // marked before, only the new one is redrawn.
        if (before >= 0) notifyItemChanged(before);
        notifyItemChanged(position);
    }

    // For the shared click listeners: a row, and its call-back button.
    public static void onItemClick(RecentCallsListAdapter adapter, RecentCallsItemHolder holder, View view) {
        adapter.choose(holder.getBindingAdapterPosition());
    }

    public static void onCallClick(RecentCallsListAdapter adapter, RecentCallsItemHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        adapter.choose(position);
        TUICallKit.CallRecord call = adapter.records.get(position);
        MemberBean member = new MemberBean();
        // The peer's userId must be decimal text, or parseInt throws NumberFormatException before
        // the chat opens.
        member.setId(Integer.parseInt(call.peer.userId));
        member.setNickname(call.peer.userName);
        member.setHeadimg(call.peer.userAvatar);
        ((BaseActivity) view.getContext()).presentFragment(ChatMessageFragment.newInstance(member));
    }
}
