/*
 * Handles long presses on a cell's overlay by starting a drag through the adapter's item touch
 * helper, except on the add cell.
 */
package com.elbebex.multiimagepicker;

import android.view.View;

import callback.DragStartHandler;
import listener.OnStartDragListener;

//蒙版长按拖动事件
public final class ItemLongClickListener implements View.OnLongClickListener {
    private final MultipleImagePickerView.ImageAdapter.ImageViewHolder viewHolder;
    private final int position;
    private final int  otherPosition;

    public ItemLongClickListener(MultipleImagePickerView.ImageAdapter.ImageViewHolder viewHolder, int position, int  otherPosition) {
        this.viewHolder = viewHolder;
        this.position = position;
        this.otherPosition=otherPosition;
    }

    @Override
    public final boolean onLongClick(View view) {

        // Drag is blocked only when the adapter has an add button and position equals
        // otherPosition; for example, with an add button, position 3 and otherPosition 3 do not
        // start a drag.
        boolean  canDrag= this.viewHolder.imageAdapter.hasAddButton&& position==otherPosition? false :true ;
         OnStartDragListener dragListener=this.viewHolder.imageAdapter.touchHelper;
                if((dragListener)!=null) {
                    if((canDrag)) {

                        // The touch listener is cast to DragStartHandler, so any other
                        // OnStartDragListener type would throw here.
                        DragStartHandler dragHandler = (DragStartHandler) dragListener;
                      dragHandler.itemTouchHelper.startDrag(this.viewHolder);
                    }else {
                        DragStartHandler dragHandler = (DragStartHandler) dragListener;
                    }
                }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
