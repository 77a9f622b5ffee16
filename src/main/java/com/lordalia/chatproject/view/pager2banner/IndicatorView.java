/*
 * Draws one row of dots centred in the view, with each dot 3 dp in radius and centres 12 dp apart.
 * Banner calls setPages, which stores the count and current page and triggers a redraw.
 */
package com.lordalia.chatproject.view.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The banner's page dots: one per page, the current one in the selected colour. */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int color = Color.GRAY;
    private int selectedColor = Color.WHITE;
    private int count;
    private int current;
    /**
     * Package-visible so that Banner can read it when placing the indicator.
     */
    int marginBottomPx;

    public IndicatorView(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectedColor = color;
        return this;
    }

    /** The gap under the dots, in dp. */
    public IndicatorView setMarginBottom(int dp) {
        marginBottomPx = (int) (dp * getResources().getDisplayMetrics().density);
        return this;
    }

    void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius * 4;
        // Centres the row. For example, width 300 px and radius 9 px give a step of 36. With 5
        // dots, start = (300 − 144) / 2 = 78, so the centres fall at 78 to 222. A count of 0 draws
        // nothing.
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : color);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
