/*
 * Bridges the drag listener to an ItemTouchHelper: onStartDrag starts dragging the given row at
 * once, without waiting for the helper's long press.
 */
package callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnStartDragListener;

/** Starts a drag through the picker grid's touch helper. */
public final class DragStartHandler implements OnStartDragListener {
    public final ItemTouchHelper itemTouchHelper;

    public DragStartHandler(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }
}
