/*
 * Crops a picture to fill its cell and tints it gray while a finger is down on it.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.widget.ImageView;

/** A picture cell of a picture grid: cropped to fill, darkened while pressed. */
public class RatioImageView extends ImageView {
    public RatioImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancel clears the tint too, so a press that turns into a scroll does not stay dark.
            clearColorFilter();
        }
        // Passing the event on keeps click handling working, so the tint does not change what a
        // tap does.
        return super.onTouchEvent(event);
    }
}
