/*
 * Wraps a click listener and forwards a click only when at least 1000 ms have passed since the
 * last forwarded one.
 */
package app.helper;

import android.view.View;

/**
 * 防抖点击监听器，防止连续重复点击
 */
public final class DebouncedClickListener implements View.OnClickListener {
    private final long CLICK_INTERVAL = 1000; // 点击间隔时间（毫秒）
    public long lastClickTime = 0;
    public final View.OnClickListener delegate;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= CLICK_INTERVAL) {
            delegate.onClick(v);
            // The time is taken after the delegate returns, so the interval counts from the end of
            // its work; dropped clicks never reset it.
            lastClickTime = System.currentTimeMillis();
        }
    }
}
