package app.chat.ui;

import android.view.View;

/**
 * Click listener shared by several lists; kind picks the handler, and target and item must be
 * the types that its case casts to.
 */
public final class PhotoLongClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public PhotoLongClickListener(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only kind 2 is handled; any other kind throws on the first click.
        switch (kind) {
            case 2: {
                // A row of a bottom-sheet list: its text goes to the list's listener.
                StringListAdapter adapter = (StringListAdapter) target;
                // A list with no listener takes the tap and does nothing.
                if (adapter.listener != null) {
                    // item must be the row's String.
                    adapter.listener.onItemClick((String) item);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("no click kind " + kind);
        }
    }
}
