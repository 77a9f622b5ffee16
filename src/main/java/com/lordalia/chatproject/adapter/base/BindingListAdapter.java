/*
 * Plain RecyclerView adapter that shows one row per element of a list. onCreateViewHolder asks the
 * subclass for a ViewBinding and wraps it in a BaseViewHolder. onBindViewHolder takes that binding
 * back out of the holder and passes it, with the item at that position, to bindItem.
 */
package com.lordalia.chatproject.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalia.chatproject.base.BaseActivity;

import java.util.List;

import androidx.viewbinding.ViewBinding;

public abstract class BindingListAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter {
    public final Context context;
    public final List<T> items;

    /**
     * The list reference is kept, not copied, so later changes to it show up only after the caller
     * notifies the adapter.
     */
    public BindingListAdapter(BaseActivity context, List list) {
        this.context = context;
        this.items = list;
    }

    public abstract V createBinding(LayoutInflater layoutInflater, ViewGroup parent);

    public abstract void bindItem(V binding, T item);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Assumes every holder was made by onCreateViewHolder below, so the cast to BaseViewHolder
        // holds.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        T item = items.get(i);
        // Unchecked cast; it holds because the binding in each holder came from createBinding.
        V binding = (V) holder.binding;
        bindItem(binding, item);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        V binding = createBinding(inflater, parent);
        return new BaseViewHolder<>(binding);
    }
}
