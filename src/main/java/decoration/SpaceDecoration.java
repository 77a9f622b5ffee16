/*
 * Gives every item a gap of space pixels below it. In a GridLayoutManager it also splits the same
 * width between columns so that the outer edges get none. onDraw fills the strip under each
 * visible child with the paint colour. Until setDivider or setSpace runs, space is 0 and nothing
 * shows.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size and colour below each item, and in a grid between its columns too.
 * setDivider and setSpace are one setting under the two names that its callers use.
 */
public final class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint();
    private int space;

    public SpaceDecoration(Context context) {
        this.context = context;
    }

    public SpaceDecoration setDivider(int colorRes, int spacePx) {
        // ContextCompat turns the colour resource id into a colour value. Passing a raw colour
        // instead of a resource id fails the lookup.
        paint.setColor(ContextCompat.getColor(context, colorRes));
        space = spacePx;
        return this;
    }

    public SpaceDecoration setSpace(int colorRes, int spacePx) {
        return setDivider(colorRes, spacePx);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // The column comes from the adapter position modulo the span count, which assumes
            // every item takes exactly one span.
            int column = parent.getChildAdapterPosition(view) % spans;
            // The insets sum to the same gap between every pair of columns. With 3 spans and space
            // 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20
            // and 0. Each inner gap is 20 + 10 = 30.
            outRect.left = column * space / spans;
            outRect.right = space - (column + 1) * space / spans;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip spans only the child's own width, from its bottom edge down by space. Gaps
            // between grid columns are not painted.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
