/*
 * Shows the signed-in member's ended calls from the call kit as a list under a missed tab. The
 * full list from the kit is kept in records. New records and tab toggles both go through
 * updateRecentCalls, which hands the adapter either that whole list or only the missed calls, so
 * toggling refilters the kept list without asking the kit again.
 */
package com.lordalia.chatproject.trtc.extensions.recents;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalia.chatproject.trtc.TUICallKit;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.callbacks.CallbackDispatcher;
import app.chat.ui.CallsClickListener;

/**
 * The recent calls as a list, observed from the call kit's records; with its missed tab chosen,
 * only the calls that came in and were never answered.
 */
public class RecentCallsFragment extends Fragment {
    private final RecentCallsListAdapter adapter = new RecentCallsListAdapter();
    /**
     * The last full list from the kit, kept unfiltered so that turning the missed tab off can show
     * everything again; it is empty until the first records arrive.
     */
    private List<TUICallKit.CallRecord> records = new ArrayList<>();
    private boolean missedOnly;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView missedTab = new TextView(inflater.getContext());
        missedTab.setText("未接");
        missedTab.setPadding(32, 24, 32, 24);
        // The first matching state set wins: a selected tab is pink, and the empty set catches
        // every other state as gray.
        missedTab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {Color.rgb(0xFF, 0x5A, 0x8C), Color.GRAY}));
        missedTab.setOnClickListener(new CallsClickListener(1));
        page.addView(missedTab);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // A height of 0 with weight 1 lets the list fill whatever space the tab leaves on the
        // page.
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observing with the view's lifecycle stops updates once the view is destroyed, and, as
        // LiveData does, delivers the current list as soon as the view is started.
        TUICallKit.createInstance(requireContext()).recentCalls().observe(getViewLifecycleOwner(), new CallbackDispatcher(0, this));
    }

    public static void updateRecentCalls(RecentCallsFragment fragment, List records) {
        fragment.records = records;
        // If the kit holds an unanswered incoming call and an outgoing call of 02:05, missedOnly
        // passes only the first; the adapter copies whichever list it gets.
        fragment.adapter.setRecords(fragment.missedOnly
                ? fragment.records.stream().filter(TUICallKit.CallRecord::missed).collect(Collectors.toList())
                : fragment.records);
    }

    public static void onRecentCallsChanged(RecentCallsFragment fragment, List records) {
        updateRecentCalls(fragment, records);
    }

    /** The missed tab tapped: chosen, it keeps the missed calls; tapped again, all show. */
    public static void onCallsClick(View view) {
        view.setSelected(!view.isSelected());
        RecentCallsFragment fragment = FragmentManager.findFragment(view);
        fragment.missedOnly = view.isSelected();
        updateRecentCalls(fragment, fragment.records);
    }
}
