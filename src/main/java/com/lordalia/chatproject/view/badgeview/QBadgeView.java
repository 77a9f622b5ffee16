/*
 * Draws a count badge as a drawable in another view's overlay. bindTarget adds it there and
 * re-places it at every layout change, and setBadgeNumber redraws it. Its bounds are a square the
 * size of the circle's diameter at the target's top-right corner.
 */
package com.lordalia.chatproject.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A red count drawn over the top-right corner of the view that it is bound to; a count of 0
 * shows nothing, and counts above 99 show "99+".
 */
public class QBadgeView extends Drawable {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private View target;
    private int number;

    public QBadgeView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The radius is 9dp in pixels; at density 3 the radius is 27px and the square is 54px
        // wide.
        radius = 9 * density;
        circle.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextSize(11 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public QBadgeView bindTarget(View view) {
        // Rebinding first removes the badge from the previous view's overlay, so it is drawn in
        // one overlay at a time.
        if (target != null) target.getOverlay().remove(this);
        target = view;
        view.getOverlay().add(this);
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        place();
        return this;
    }

    private void place() {
        int w = target.getWidth();
        setBounds((int) (w - 2 * radius), 0, w, (int) (2 * radius));
        invalidateSelf();
    }

    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        invalidateSelf();
        if (target != null) target.invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return number;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A zero or negative count draws nothing, though the badge stays in the overlay.
        if (number <= 0) return;
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        canvas.drawCircle(cx, cy, radius, circle);
        // Ascent is negative, so subtracting half of descent plus ascent puts the middle of the
        // text on the circle's centre.
        canvas.drawText(number > 99 ? "99+" : String.valueOf(number), cx, cy - (text.descent() + text.ascent()) / 2, text);
    }

    @Override
    public void setAlpha(int alpha) {
        circle.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle takes the filter; the text keeps its own paint.
        circle.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
