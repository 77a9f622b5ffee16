package com.lordalia.chatproject.trtc.extensions.recents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The recent calls as a list; the records come from an observed list of them. */
public class RecentCallsFragment extends Fragment {
    private final RecentCallsListAdapter adapter = new RecentCallsListAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    public static void updateRecentCalls(RecentCallsFragment fragment, List records) {
        fragment.adapter.setRecords(records);
    }

    public static void onRecentCallsChanged(RecentCallsFragment fragment, List records) {
        fragment.adapter.setRecords(records);
    }

    /** A tab of the list tapped: it is marked as the chosen one. */
    public static void onCallsClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
