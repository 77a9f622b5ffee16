package listener;

import androidx.recyclerview.widget.RecyclerView;

/** Starts dragging a picker cell. */
public interface OnStartDragListener {
    /**
     * holder is the cell that the user began to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder holder);
}
