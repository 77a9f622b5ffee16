// Stand-in for ByRecyclerView (me.jingbin.library), which no registry serves: a row's holder,
// which binds its item and reports clicks on its child views to the ByRecyclerView.
package me.jingbin.library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

public abstract class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseByViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseByViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    protected abstract void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position);

    protected void onBaseBindViewPayloads(BaseByViewHolder<T> holder, T bean, int position, @NonNull List<Object> payloads) {
        onBaseBindView(holder, bean, position);
    }

    /**
     * A click on the child view goes to the ByRecyclerView's OnItemChildClickListener, with this
     * row's position in the data.
     */
    public BaseByViewHolder<T> addOnClickListener(int viewId) {
        View child = itemView.findViewById(viewId);
        if (child != null) {
            child.setOnClickListener(v -> {
                ByRecyclerView list = findList();
                if (list != null && list.getOnItemChildClickListener() != null) {
                    list.getOnItemChildClickListener().onItemChildClick(v, list.dataPosition(this));
                }
            });
        }
        return this;
    }

    /** addOnClickListener under the name that some callers use. */
    public BaseByViewHolder<T> addChildClickViewId(int viewId) {
        return addOnClickListener(viewId);
    }

    ByRecyclerView findList() {
        View parent = (View) itemView.getParent();
        return parent instanceof ByRecyclerView ? (ByRecyclerView) parent : null;
    }
}
