/*
 * Base for BaseByRecyclerViewAdapter adapters whose rows hold a ViewBinding. Subclasses implement
 * bindItem and bindItemPayloads, and the inner BindingItemHolder routes each holder's dispatch
 * calls back to them.
 */
package com.lordalia.chatproject.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;


import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

public abstract class BindingAdapter<T, B extends ViewBinding>
        extends BaseByRecyclerViewAdapter<T, BindingViewHolder<T, B>> {

    /**
     * 填充列表项
     */
    public abstract void bindItem(BindingViewHolder<T, B> holder, @Nullable T item, @NonNull B binding, int position);
    /**
     * Called for partial refreshes. BindingItemHolder passes the binding typed as B, but it is
     * declared here as plain ViewBinding.
     */
    public abstract void bindItemPayloads(BindingViewHolder<T, B> holder, Object payload, @NonNull ViewBinding binding, int position);
    /**
     * Not static, so its dispatch methods can call this adapter's abstract bind methods directly.
     */
    public final class BindingItemHolder extends BindingViewHolder<T, B> {
        public BindingItemHolder(@NonNull ViewBinding binding) {
            super(binding);
        }

        @Override
        void dispatchBindItem(BindingViewHolder<T, B> holder, @Nullable T item, @NonNull B binding, int position) {
            bindItem(holder, item, binding, position);
        }

        @Override
        void dispatchBindItemPayloads(BindingViewHolder<T, B> holder, Object payload, @NonNull B binding, int position) {
            bindItemPayloads(holder, payload, binding, position);
        }
    }
}
