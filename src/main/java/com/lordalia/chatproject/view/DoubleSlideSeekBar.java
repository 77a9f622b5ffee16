/*
 * Draws a two-thumb range slider over whole values from 18 to 61 and moves a thumb on every touch
 * event. x() maps a value to a pixel and value() maps a pixel back, both keeping one thumb radius
 * of margin at each end. onTouchEvent moves the nearer thumb while keeping low no greater than
 * high, then redraws, and on finger-up reports the range to the listener.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs over the ages 18 to 61: dragging moves the nearer thumb, and on
 * release the listener hears the chosen range.
 */
public class DoubleSlideSeekBar extends View {
    public interface onRangeListener {
        void onRange(float low, float big);
    }

    private static final float MIN = 18;
    private static final float MAX = 61;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    protected float low = MIN;
    protected float high = MAX;
    private onRangeListener listener;

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb radius is 10dp in pixels, and it also sets the stroke width and the view
        // height.
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeListener(onRangeListener listener) {
        this.listener = listener;
    }

    private float x(float value) {
        // Worked example: a 200px width with a 10px radius leaves a 180px track, so 18 maps to x
        // 10 and 61 maps to x 190.
        return radius + (getWidth() - 2 * radius) * (value - MIN) / (MAX - MIN);
    }

    protected float value(float x) {
        // Dividing by at least 1 avoids dividing by zero before layout gives a width. For width
        // 200, radius 10 and x 100, the value is 18 + 90/180*43 = 39.5, which rounds to 40. A
        // touch left of the track clamps to 18.
        float v = MIN + (x - radius) / Math.max(1, getWidth() - 2 * radius) * (MAX - MIN);
        return Math.max(MIN, Math.min(MAX, Math.round(v)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is three radii, so the two-radius thumb circle fits with half a radius spare
        // above and below.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (radius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(0xFFFF5A8C);
        canvas.drawLine(x(low), y, x(high), y, paint);
        canvas.drawCircle(x(low), y, radius, paint);
        canvas.drawCircle(x(high), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float v = value(event.getX());
        // A thumb cannot cross the other: dragging low past high pins it at high. Equal distances
        // pick low.
        if (Math.abs(v - low) <= Math.abs(v - high)) low = Math.min(v, high);
        else high = Math.max(v, low);
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.onRange(low, high);
        // Answering true for every action keeps the rest of the gesture coming to this view.
        return true;
    }
}
