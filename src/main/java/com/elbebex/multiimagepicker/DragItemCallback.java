/*
 * Handles drag-to-reorder for the picker grid. ItemTouchHelper calls onMove for each step of a
 * drag, which reorders a copy of the adapter's image list, stores it back, reports the move to the
 * RecyclerView and notifies the picker's change listener. Swiping is off and long press does not
 * start a drag, so a drag begins only when code calls startDrag on the attached ItemTouchHelper.
 * When the drag ends, onSelectedChanged rebinds every row.
 */
package com.elbebex.multiimagepicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.MediaItem;

public final class DragItemCallback extends ItemTouchHelper.Callback {

    public final MultipleImagePickerView pickerView;

    /**
     * 15 is UP|DOWN|LEFT|RIGHT for a grid and 3 is UP|DOWN for a list; the swipe flags are 0 in
     * both cases.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAbsoluteAdapterPosition();
        int toPosition = target.getAbsoluteAdapterPosition();
        List<MediaItem> items = new ArrayList<>();
        List<MediaItem> current = pickerView.adapter.images;
        items.addAll(current == null ? new ArrayList<MediaItem>() : current);
        // Refuses a drop onto the add-button slot (position 0 when addAtStart is set, the last
        // position otherwise) while the adapter's item count is below maxNum.
        if (pickerView.adapter.addAtStart && toPosition == 0 && pickerView.adapter.getItemCount() < pickerView.maxNum
                || (!pickerView.adapter.addAtStart && toPosition >= items.size() - 1 && pickerView.adapter.getItemCount() < pickerView.maxNum)) {
            return false;
        } else {
            // Moves the dragged item one slot at a time: moving 1 to 3 in [A,B,C,D] swaps (1,2)
            // then (2,3), giving [A,C,D,B].
            if (fromPosition < toPosition) {
                int step = fromPosition;

                for (int index = fromPosition; step < toPosition; ++step) {
                    Collections.swap(items, index, index + 1);
                    ++index;
                }
            } else {
                // Moving 3 to 1 swaps (3,2), then (2,1), and stops at lowest, giving [A,D,B,C];
                // when both positions are equal nothing is swapped.
                int lowest = toPosition + 1;
                if (lowest <= fromPosition) {
                    int index = fromPosition;

                    while (true) {
                        Collections.swap(items, index, index - 1);
                        if (index == lowest) {
                            break;
                        }

                        --index;
                    }
                }
            }

            pickerView.adapter.images = items;
            pickerView.adapter.notifyItemMoved(fromPosition, toPosition);
            if (pickerView.changeListener != null) {
                pickerView.changeListener.onPickerImageChange();
            }

            return true;
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Action state 0 is idle. Rebinding every row refreshes the positions that bind stored in
        // the click listeners before the drag.
        if (actionState == 0) {
            pickerView.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    public DragItemCallback(MultipleImagePickerView pickerView) {
        super();
        this.pickerView = pickerView;
    }
}
