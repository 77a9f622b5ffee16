package callback;

import java.util.List;

/** An item picked from a list: its index and the list it was picked from. */
public interface OnListResultListener {
    /**
     * Implementations read the picked item as list.get(index), so index must lie within list.
     */
    void onListResult(int index, List list);
}
