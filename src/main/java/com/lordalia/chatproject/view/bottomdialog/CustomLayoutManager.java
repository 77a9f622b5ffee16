/*
 * Lays out every item in one vertical column at the full padded width, and scrolls by shifting all
 * children together. Each layout pass first measures item 0 to get a row height. With three items
 * or fewer, each row takes its own measured height; with more, every row is given item 0's height.
 * Scrolling keeps the running offset mVerticalOffset between 0 and the row height times the count,
 * minus the visible space.
 */
package com.lordalia.chatproject.view.bottomdialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Distance scrolled from the top; it is reset to 0 on every layout pass.
     */
    private int mVerticalOffset;
    /**
     * Decorated height of item 0, used as the row height for long lists and for the scroll limit.
     */
    private int mItemHeight;
    private static final int ITEM_COUNT_THRESHOLD = 3; // 项数阈值，超过后按统一条目高度布局


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping all views and zeroing the offset makes each layout pass start again from the
        // top.
        detachAndScrapAttachedViews(recycler);
        mVerticalOffset = 0;

        int offsetY = getPaddingTop();
        int noPaddingWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        int count = getItemCount();
        if (count > 0) {
            // Item 0 is measured here only to learn mItemHeight and is fetched again in the loops
            // below; with zero items mItemHeight keeps its earlier value.
            View child = recycler.getViewForPosition(0);
            addView(child);
            measureChildWithMargins(child, 0,0 );
            mItemHeight = getDecoratedMeasuredHeight(child);
            detachAndScrapView(child, recycler);
        }

        // Example: if item 0 measures 80 px, four items are placed at 0, 80, 160 and 240 whatever
        // their own heights, while three items stack by their own heights.
        if(count <= ITEM_COUNT_THRESHOLD){
            for (int i = 0; i < getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int left = getPaddingLeft();
                int right = left + noPaddingWidth;
                int top = offsetY;
                int bottom = top + getDecoratedMeasuredHeight(child);
                layoutDecorated(child, left, top, right, bottom);

                offsetY += getDecoratedMeasuredHeight(child);
            }
            setMeasuredDimension(getWidth(), offsetY + getPaddingBottom());
        }else {
            for (int i = 0; i < getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);

                int left = getPaddingLeft();
                int right = left + noPaddingWidth;
                int top = offsetY;
                int bottom = top + mItemHeight;

                layoutDecorated(child, left, top, right, bottom);

                offsetY += mItemHeight;
            }
            // Example: padding 10 at top and bottom, row height 80 and five items give 10 + 400 +
            // 10 = 420.
            setMeasuredDimension(getWidth(), getPaddingTop() + mItemHeight * getItemCount() + getPaddingBottom());
        }


    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int realDy = dy;
        int verticalSpace = getVerticalSpace(); // 获取布局的可用垂直空间
        int maxY;
        // For three items or fewer maxY is how far the rows extend past the space, or 0 when they
        // fit.
        if(getItemCount() <= ITEM_COUNT_THRESHOLD ){
             maxY = Math.max(0, mItemHeight * getItemCount() - getVerticalSpace());
        }else {
             maxY = Math.max(0, mItemHeight * getItemCount() - verticalSpace); // 计算最大可滚动距离
        }

        // Example: offset 100 and maxY 160; dy 100 is cut to 60, leaving the offset at 160, and dy
        // -150 is cut to -100, leaving it at 0.
        if (mVerticalOffset + dy < 0) {
            realDy = -mVerticalOffset;
        } else if (mVerticalOffset + dy > maxY) {
            realDy = maxY - mVerticalOffset; // 调整可滚动距离
        }

        mVerticalOffset += realDy;
        // Children move opposite to the scroll; returning realDy tells RecyclerView how much was
        // consumed, so a clamped scroll reports less than was asked.
        offsetChildrenVertical(-realDy);
        return realDy;
    }


    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // New children default to the parent's full width and their own content height.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new RecyclerView.LayoutParams(lp);
    }
}
