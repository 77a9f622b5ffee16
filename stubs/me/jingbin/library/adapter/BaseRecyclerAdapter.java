// Stand-in for ByRecyclerView (me.jingbin.library), which no registry serves: an adapter whose
// rows all come from one layout and are filled by bindView.
package me.jingbin.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends BaseByRecyclerViewAdapter<T, BaseByViewHolder<T>> {
    private final int layoutId;

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        this(layoutId, null);
    }

    public BaseRecyclerAdapter(@LayoutRes int layoutId, List<T> data) {
        super(data);
        this.layoutId = layoutId;
    }

    public abstract void bindView(BaseByViewHolder<T> holder, T bean, int position);

    /** A partial rebind with the change payloads; by default a full one. */
    public void bindViewPayloads(BaseByViewHolder<T> holder, T bean, int position, java.util.List<Object> payloads) {
        bindView(holder, bean, position);
    }

    @NonNull
    @Override
    public BaseByViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseByViewHolder<T>(parent, layoutId) {
            @Override
            protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
                bindView(holder, bean, position);
            }

            @Override
            protected void onBaseBindViewPayloads(BaseByViewHolder<T> holder, T bean, int position, java.util.List<Object> payloads) {
                bindViewPayloads(holder, bean, position, payloads);
            }
        };
    }
}
