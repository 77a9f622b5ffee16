package app.callback;

import java.util.List;

/**
 * A tap on one of a list's entries (the images or links of a rich text): its index and the list.
 */
public interface ListCallback {
    /**
     * index is the position of the tapped entry in list.
     */
    void onListLoaded(int index, List list);
}
