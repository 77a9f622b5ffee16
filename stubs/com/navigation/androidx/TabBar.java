// Stand-in for AndroidNavigation's TabBar (com.navigation.androidx), which no registry serves: a
// row of tab items, one of them selected.
package com.navigation.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabBar extends LinearLayout {
    private int currentItem;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the item at position; animate is the library's hint and changes nothing here. */
    public void setCurrentItem(int position, boolean animate) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
