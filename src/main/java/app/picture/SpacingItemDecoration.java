/*
 * A RecyclerView decoration that sets item offsets. For vertical grids it picks a per-cell
 * rectangle by row (first, last or middle) and column (first, last or other). For linear lists it
 * treats the first, last and other items separately. Every branch writes spacing on one side and
 * the edge or 0 on the other, so each gap between neighbours is a single spacing. edge is fixed at
 * 0, so outer borders get no offset.
 */
package app.picture;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置Item间距
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int edge;

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        // With edge at 0, every "edge" assignment below writes 0.
        this.edge = 0;
        this.spacing = spacing;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The superclass zeroes outRect, so sides a branch does not set stay 0. Horizontal grids
        // therefore get no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        int spacing = this.spacing; //设置间距宽
        int space_Left_Top = this.edge;// 边距
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            int itemCount = layoutManager.getItemCount();
            int spanCount = manager.getSpanCount();
            // The column maths assumes each item spans one column. For example, 10 items over 3
            // spans leave 1 item in the last row, and 9 items leave 0.
            int lastColumnItemCount = itemCount % spanCount;
            boolean isFirstColumn = (childAdapterPosition + spanCount) % spanCount == 0;
            boolean isLastColumn = (childAdapterPosition + 1 + spanCount) % spanCount == 0;
            if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // Positions 0 to spanCount-1 form the top row. Its top is the edge, so row gaps
                // come only from later rows' top spacing.
                if (childAdapterPosition <= spanCount - 1) {//第一行
                    // With spanCount 1 a cell is both first and last column, and this first branch
                    // wins, giving right = spacing.
                    if (isFirstColumn) {
                        outRect.left = space_Left_Top;
                        outRect.right = (int) spacing;
                    } else if (isLastColumn) {
                        outRect.left = 0;
                        outRect.right = space_Left_Top;
                    } else {
                        outRect.left = 0;
                        outRect.right = (int) spacing;
                    }
                    outRect.top = space_Left_Top;
                    outRect.bottom = 0;
                } else if (lastColumnItemCount > 0 && childAdapterPosition >= itemCount - lastColumnItemCount || lastColumnItemCount == 0 && childAdapterPosition >= itemCount - spanCount) {//末行
                    if (isFirstColumn) {
                        outRect.left = space_Left_Top;
                        outRect.right = (int) spacing;
                    } else if (isLastColumn) {
                        outRect.left = 0;
                        outRect.right = space_Left_Top;
                    } else {
                        outRect.left = 0;
                        outRect.right = (int) spacing;
                    }
                    // The top spacing separates this row from the one above, and the bottom edge
                    // closes the list.
                    outRect.top = (int) spacing;
                    outRect.bottom = space_Left_Top;
                } else {//中间行
                    if (isFirstColumn) {
                        outRect.left = space_Left_Top;
                        outRect.right = (int) spacing;
                    } else if (isLastColumn) {
                        outRect.left = 0;
                        outRect.right = space_Left_Top;
                    } else {
                        outRect.left = 0;
                        outRect.right = (int) spacing;
                    }
                    // Each middle row gets spacing only on top, which makes one gap per row
                    // boundary.
                    outRect.top = (int) spacing;
                    outRect.bottom = 0;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // Reached only for non-grid linear managers, since GridLayoutManager extends
            // LinearLayoutManager and is tested first.
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            // Takes the count from the adapter rather than the layout manager.
            int itemCount = parent.getAdapter().getItemCount();
            if (manager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                // Horizontal lists: the first item's left is the edge, and each item before the
                // last puts spacing on its right. A single item takes the position-0 branch.
                if (childAdapterPosition == 0) {
                    outRect.left = space_Left_Top;
                    outRect.right = (int) spacing;
                } else if (childAdapterPosition == itemCount - 1) {
                    outRect.left = 0;
                    outRect.right = space_Left_Top;
                } else {
                    outRect.left = 0;
                    outRect.right = (int) spacing;
                }
            } else {
                // Vertical lists follow the same pattern along top and bottom.
                if (childAdapterPosition == 0) {
                    outRect.top = space_Left_Top;
                    outRect.bottom = (int) spacing;
                } else if (childAdapterPosition == itemCount - 1) {
                    outRect.top = 0;
                    outRect.bottom = space_Left_Top;
                } else {
                    outRect.top = 0;
                    outRect.bottom = (int) spacing;
                }
            }
        }
    }
}
