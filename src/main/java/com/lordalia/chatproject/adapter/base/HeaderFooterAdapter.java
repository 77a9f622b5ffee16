/*
 * Adapter that shows data rows inflated from one layout id, with an optional header view before
 * them and an optional footer view after them. getItemCount adds one row for each of these views
 * that is set. getItemViewType, isHeaderView and isFooterView pick the row kind from the position,
 * and getRealPosition shifts past the header to a data index before bindData runs. Header and
 * footer rows show the views given to the setters and are never bound. When the RecyclerView uses
 * a GridLayoutManager, header and footer rows span the full width.
 */
package com.lordalia.chatproject.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    ArrayList<Integer> colors;

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private int mLayoutId;

    private View mHeaderView;
    private View mFooterView;

    public HeaderFooterAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        mLayoutId = layoutId;
    }

    /** 如果启动了GridLayoutManager则重新设置SpanSize */
    private void ifGridLayoutManager() {
        // Without a recorded RecyclerView there is no layout manager to adjust.
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) manager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer each take 3 spans and every
                    // data row takes 1.
                    return (isHeaderView(position) || isFooterView(position))
                            ? layoutManager.getSpanCount() : 1; //如果是头部或尾部,则占一个整行
                }
            });
        }
    }

    /**
     * 定义item的数目
     */
    @Override
    public int getItemCount() {
        // Example: 5 data items with both a header and a footer give a count of 7. A null list
        // counts as 0 items.
        int itemCount = mDatas == null ? 0 : mDatas.size();
        if (mHeaderView != null) itemCount++;
        if (mFooterView != null) itemCount++;
        return itemCount;
    }

    /**
     * 定义items的类型
     */
    @Override
    public int getItemViewType(int position) {
        // 如果没有头部和尾部，则必定是正常的布局
        if (mHeaderView == null && mFooterView == null) return TYPE_NORMAL;
        // 整个时候都能获取到布局即不空，那么如果是头部的位置的话我们就要了返回值为头部
        if (mHeaderView != null && position == 0) return TYPE_HEADER;
        // 如果尾部不空且是最后一个位置则为尾部
        if (mFooterView != null && position == getItemCount() - 1) return TYPE_FOOTER;
        // 如果什么都不是那么一定就是内容布局
        return TYPE_NORMAL;
    }

    /**
     * Uses the layout position. With a header, layout position 3 maps to data index 2.
     */
    public int getRealPosition(CommonViewHolder viewHolder) {
        int position = viewHolder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public boolean isHeaderView(int position) {
        return mHeaderView != null && position == 0;
    }

    /**
     * With a header, 4 items and a footer, the count is 6 and only position 5 is the footer.
     */
    public boolean isFooterView(int position) {
        return mFooterView != null && position == getItemCount() - 1;
    }

    private RecyclerView mRecyclerView; //recyclerview如果存在,该值不为null

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView this adapter is attached to is recorded; later
            // attachments keep that first one.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // The span lookup is installed only here, so a GridLayoutManager set after attaching
            // gets no full-width header or footer.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置尾部
     */
    public void setFooterView(View footerView) {
        boolean added = mFooterView == null;
        mFooterView = footerView;
        // A first footer adds a row at the end; one that replaces another changes that row.
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * 设置头部
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }


    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Header and footer views are shown as given, so only data rows are bound.
        if (getItemViewType(position) != TYPE_NORMAL) {
            return;
        }
        int realPosition = getRealPosition(holder);
        bindData(holder, mDatas.get(realPosition));
    }

    public abstract void bindData(CommonViewHolder holder, T data);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // The header and footer View objects are wrapped directly instead of being inflated.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new CommonViewHolder(mHeaderView);

        } else if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new CommonViewHolder(mFooterView);
        } else {
            // Data rows are inflated without attaching to parent, since RecyclerView adds each row
            // itself.
            view = mInflater.inflate(mLayoutId, parent, false);

            return new CommonViewHolder(view);
        }

    }

    public ArrayList<Integer> getColors() {
        return this.colors;
    }

    public void setColors(ArrayList<Integer> arrayList) {
        this.colors = arrayList;
    }
}
