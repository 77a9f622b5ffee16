package recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The picker's grid: it sits inside a scrolling page, so it never scrolls by itself. */
public final class PickerGridLayoutManager extends GridLayoutManager {
    public PickerGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // The outer page does the vertical scrolling; the grid never takes that gesture.
        return false;
    }
}
