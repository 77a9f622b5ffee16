package com.lordalia.chatproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A list's state over its content: loading (a spinner, the list still reachable), empty or
 * failed (a line of text); showContent hides it.
 */
public final class StateLayout extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, so the layout covers its content until a state is first shown.
        showContent();
    }

    private void show(boolean loading, String text) {
        // Each state makes the layout visible again after showContent hid it.
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setVisibility(text == null ? GONE : VISIBLE);
        message.setText(text);
        // While loading, touches reach the list below; an empty or failed list shows only the text.
        setClickable(!loading);
    }

    public void showLoadingStartEnable() {
        show(true, null);
    }

    public void showEmpty() {
        show(false, "暂无数据");
    }

    public void showError() {
        show(false, "加载失败");
    }

    /**
     * Only the layout is hidden. The spinner and text keep their old visibility, and the next show
     * sets both again.
     */
    public void showContent() {
        setVisibility(GONE);
    }
}
