/*
 * Wraps the two-thumb slider so one listener hears events per thumb. On a press it decides which
 * thumb the finger is nearer to and keeps that choice in movingMin. Each later move, and the
 * release that comes through the parent's range listener, is then reported for that same thumb.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The age range slider with thumb events: while a thumb moves its listener hears the range, and
 * on release it hears which thumb was let go.
 */
public class CustomRangeSeekBar extends DoubleSlideSeekBar {
    public interface ThumbListener {
        void onUpMinThumb(Number minVal, Number maxVal);

        void onUpMaxThumb(Number minVal, Number maxVal);

        void onMinMove(Number minVal, Number maxVal);

        void onMaxMove(Number minVal, Number maxVal);

        void onClickMinThumb(Number minVal, Number maxVal);

        void onClickMaxThumb();
    }

    private ThumbListener thumbListener;
    private boolean movingMin;

    public CustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taking the parent's range listener here means a later setOnRangeListener call would
        // replace these release callbacks.
        super.setOnRangeListener((min, max) -> {
            if (thumbListener == null) return;
            if (movingMin) thumbListener.onUpMinThumb(min, max);
            else thumbListener.onUpMaxThumb(min, max);
        });
    }

    public void setThumbListener(ThumbListener listener) {
        this.thumbListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float at = value(event.getX());
            // This runs before the parent moves anything, so it uses the range as it stood. A tie
            // goes to the min thumb, as in the parent: with low 20 and high 30, a press at 25
            // picks min.
            movingMin = Math.abs(at - low) <= Math.abs(at - high);
            if (thumbListener != null) {
                if (movingMin) thumbListener.onClickMinThumb(low, high);
                else thumbListener.onClickMaxThumb();
            }
        }
        // Move callbacks come after the parent has updated low and high, so they carry the new
        // range.
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE && thumbListener != null) {
            if (movingMin) thumbListener.onMinMove(low, high);
            else thumbListener.onMaxMove(low, high);
        }
        return handled;
    }
}
