/*
 * Exposes min through max inclusive as wheel items: min 3 and max 5 give 3, 4 and 5.
 */
package app.wheel;

import app.wheel.adapter.WheelItemAdapter;

public final class IntRangeAdapter implements WheelItemAdapter {
    public final int min, max;

    public IntRangeAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }


    @Override
    public Object getItem(int index) {
        if (index >=0 && index < getItemsCount()){
            return min + index;
        }
        // Out-of-range indices yield 0, not min or max.
        return 0;
    }

    @Override
    public int getItemsCount() {
        return max-min+1;
    }
}
