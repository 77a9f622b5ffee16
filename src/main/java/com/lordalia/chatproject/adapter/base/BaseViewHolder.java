package com.lordalia.chatproject.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A row of a BindingListAdapter, holding the binding of its views.
 */
public class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public final V binding;

    public BaseViewHolder(@NonNull V binding) {
        // The row's view is the binding's root, so the binding must exist before the holder.
        super(binding.getRoot());
        this.binding = binding;
    }
}
