/*
 * Splits clicks into single and double clicks by time: a click within 300 ms of the last recorded
 * single click counts as a double click.
 */
package app.helper;

import android.view.View;

/**
 * 单击 或者 双击
 *
 */
public abstract class SingleDoubleClickListener implements View.OnClickListener {

    /**
     * 双击的间隔，毫秒
     */
    private final long times = 300;
    private long lastClick = 0;


    /**
     * 双击调用
     */
    public abstract void onDoubleClick(View view);

    /**
     * 单击调用
     */
    public abstract void onSingleClick(View view);


    @Override
    public void onClick(View view) {
        if ((System.currentTimeMillis() - lastClick) < times) {
            onDoubleClick(view);
        } else {
            // Only single clicks update lastClick; for clicks at 0, 200 and 280 ms, the first is
            // single and the next two are double.
            lastClick = System.currentTimeMillis();
            onSingleClick(view);
        }
    }
}
