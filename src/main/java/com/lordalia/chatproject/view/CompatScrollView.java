/*
 * A ScrollView that reports each vertical scroll step, with its direction, to one optional
 * listener.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CompatScrollView extends ScrollView {
    public interface ScrollViewListener {
        void onScroll(int oldY, int newY, boolean isUp);
    }

    public CompatScrollView(Context context) {
        super(context);
    }

    public CompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds at most one listener. Setting another replaces it, and null stops the callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // isUp is true when the offset shrinks, that is, when moving back toward the top:
            // going from 300 to 250 reports (300, 250, true). Equal offsets, as on a
            // horizontal-only change, report nothing.
            if (oldt < t) {
                scrollViewListener.onScroll(oldt, t, false);
            } else if (oldt > t) {
                scrollViewListener.onScroll(oldt, t, true);
            }
        }
    }
}
