/*
 * Shows banner pages in a ViewPager2 that fills the frame, with an optional IndicatorView pinned
 * to the bottom. showPage copies the pager's page count and current page to the dots, and it runs
 * whenever a page is selected, the adapter is set or the indicator is set. The turn runnable moves
 * one page forward every 3000 ms and wraps to the first page after the last. Attaching to the
 * window starts that loop, and detaching stops it.
 */
package com.lordalia.chatproject.view.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** A row of banner pages that turns to the next page every few seconds, with its page dots. */
public class Banner extends FrameLayout {
    private static final long INTERVAL_MS = 3000;
    private final ViewPager2 pager;
    private IndicatorView indicator;
    /**
     * The runnable reposts itself on every run, even with zero or one page, so the loop keeps
     * ticking and starts turning once the adapter holds more pages. Only removeCallbacks stops it.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // The modulo wraps the position. With 4 pages and page 3 showing, (3 + 1) % 4 = 0,
                // so the pager scrolls smoothly back to the first page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Swipes and automatic turns both reach onPageSelected, so the dots follow either kind of
        // change.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        showPage();
        // Removing the pending turn first keeps only one chain alive. Calling setAdapter twice
        // would otherwise queue two chains, and pages would turn twice as often.
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL_MS);
    }

    public void setIndicator(IndicatorView indicatorView) {
        if (indicator != null) removeView(indicator);
        indicator = indicatorView;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (12 * getResources().getDisplayMetrics().density), Gravity.BOTTOM);
        // The margin is read once, here. setMarginBottom must be called on the indicator before it
        // is passed in.
        params.bottomMargin = indicatorView.marginBottomPx;
        addView(indicatorView, params);
        showPage();
    }

    private void showPage() {
        if (indicator != null && pager.getAdapter() != null) {
            indicator.setPages(pager.getAdapter().getItemCount(), pager.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the old turn before posting again leaves one chain after a re-attach. Without
        // an adapter no chain starts; setAdapter starts it later.
        removeCallbacks(turn);
        if (pager.getAdapter() != null) {
            postDelayed(turn, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so a detached banner is no longer turned.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
