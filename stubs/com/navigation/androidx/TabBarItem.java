// Stand-in for AndroidNavigation's tab item view (com.navigation.androidx), which no registry
// serves: a tab's title and its place in the tab bar.
package com.navigation.androidx;

import android.content.Context;
import android.widget.TextView;

public class TabBarItem extends TextView {
    private final int position;

    public TabBarItem(Context context, int position) {
        super(context);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
