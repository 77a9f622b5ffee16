/*
 * Wraps an item click listener and forwards a click only when at least 1000 ms have passed since
 * the last forwarded one.
 */
package app.helper;

import app.callbacks.AdapterCallbackDispatcher;

import android.view.View;

import me.jingbin.library.ByRecyclerView;

/**
 * 防抖Item点击监听器，防止连续重复点击
 */
public final class DebouncedItemClickListener implements ByRecyclerView.OnItemClickListener {
    private final long CLICK_INTERVAL = 1000; // 点击间隔时间（毫秒）
    public long lastClickTime = 0;
    public final ByRecyclerView.OnItemClickListener delegate;

    /**
     * The delegate receives the view and the position unchanged for each click that passes.
     */
    public DebouncedItemClickListener(ByRecyclerView.OnItemClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view, int position) {
        long currentTime = System.currentTimeMillis();
        // Dropped clicks do not move lastClickTime, so a steady stream of taps still passes one
        // call about every 1000 ms.
        if (currentTime - lastClickTime >= CLICK_INTERVAL) {
            delegate.onClick(view, position);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
