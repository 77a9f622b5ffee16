/*
 * Wraps an item-child click listener and forwards a click only when at least 1000 ms have passed
 * since the last forwarded one.
 */
package app.helper;

import app.compat.CallbackDispatcher;

import android.view.View;

import me.jingbin.library.ByRecyclerView;

/**
 * 防抖Item子控件点击监听器，防止连续重复点击
 */
public final class DebouncedItemChildClickListener implements ByRecyclerView.OnItemChildClickListener {
    private final long CLICK_INTERVAL = 1000; // 点击间隔时间（毫秒）
    public long lastClickTime = 0;
    public final ByRecyclerView.OnItemChildClickListener delegate;

    /**
     * The CallbackDispatcher becomes the delegate and receives each click that passes.
     */
    public DebouncedItemChildClickListener(CallbackDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onItemChildClick(View view, int position) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes; the timestamp is updated only
        // after the delegate returns.
        if (currentTime - lastClickTime >= CLICK_INTERVAL) {
            delegate.onItemChildClick(view, position);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
