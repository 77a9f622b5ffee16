/*
 * ViewHolder for BindingAdapter that keeps the row's ViewBinding. It turns the library's bind
 * callbacks into calls to dispatchBindItem and dispatchBindItemPayloads, which a subclass forwards
 * to its adapter. Both callbacks do nothing when the item is null.
 */
package com.lordalia.chatproject.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import androidx.viewbinding.ViewBinding;


import me.jingbin.library.adapter.BaseByViewHolder;

public abstract class BindingViewHolder<T, B extends ViewBinding> extends BaseByViewHolder<T> {
    /**
     * 视图绑定对象
     */
    public final B binding;
    /**
     * The binding's root view becomes the holder's item view. The cast to B is unchecked, so a
     * binding of another type fails only where it is used as B.
     */
    @SuppressWarnings("unchecked")
    public BindingViewHolder(@NonNull ViewBinding holder) {
        super(holder.getRoot());
        this.binding = (B) holder;
    }

    @Override
    public final void onBaseBindView(BaseByViewHolder<T> holder, @Nullable T item, int position) {
        if (item != null) {
            if (binding != null) {
                dispatchBindItem(this,item, binding, position);
            }
        }
    }
    /**
     * On a payload refresh the item itself goes into the payload argument; the entries of payloads
     * are not passed on.
     */
    @Override
    public final void onBaseBindViewPayloads(BaseByViewHolder<T> holder, T item, int position, List<Object> payloads) {
        if (item != null) {
            if (binding != null) {
                dispatchBindItemPayloads(this,item, binding, position);
            }
        }
    }
    /**
     * 交给外部适配器填充列表项
     */
    abstract void dispatchBindItem(BindingViewHolder<T, B> holder, @Nullable T data, @NonNull B binding, int position);

    /**
     * 交给外部适配器处理局部刷新
     */
    abstract void dispatchBindItemPayloads(BindingViewHolder<T, B> holder, Object payload, @NonNull B binding, int position);
}
