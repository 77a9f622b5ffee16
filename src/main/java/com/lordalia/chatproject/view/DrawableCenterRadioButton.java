/*
 * Draws a radio button's single compound drawable and its text as one centred block rather than
 * pinned to an edge. onLayout captures the drawables, sets gravity toward the drawable's side and
 * measures the font height for top or bottom drawables. onDraw then shifts the canvas by half the
 * leftover space, so layout must run before the first draw.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class DrawableCenterRadioButton extends AppCompatRadioButton {

    /**
     * Line height in pixels, set only when a top or bottom drawable is present.
     */
    private float mFontHeight;
    /**
     * Last canvas shift applied in onDraw. It is negative when the block is pushed left or up.
     */
    private float mOffSize;

    /**
     * Compound drawables in left, top, right, bottom order, as captured in onLayout.
     */
    private Drawable[] mDrawables;

    public DrawableCenterRadioButton(Context context) {

        super(context);
        init();

    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();

    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init();

    }

    public float getOffSize() {

        return mOffSize;

    }

    public void init() {

    }

    // Shifts the canvas so the drawable and text are centered together
    @Override
    public void onDraw(Canvas canvas) {

        int drawablePadding= getCompoundDrawablePadding();
        // Only the first drawable found is used, so left wins over right and top.
        if (mDrawables[0] != null) {
            float bodyWidth;
            float textWidth= getPaint().measureText(getText().toString());
            float drawableWidth= mDrawables[0].getIntrinsicWidth();
            if (!TextUtils.isEmpty(getText())) {
                bodyWidth= textWidth + drawableWidth + drawablePadding;
            } else {
                bodyWidth= drawableWidth;
            }
            // Gravity is LEFT here, so the block shifts right. For width 200, text 60, drawable 20
            // and padding 10, the body is 90 and the offset is (200 - 90) / 2 = 55.
            mOffSize= (getWidth() - bodyWidth) / 2;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[2] != null) {
            float bodyWidth;
            float textWidth= getPaint().measureText(getText().toString());
            float drawableWidth= mDrawables[2].getIntrinsicWidth();
            if (!TextUtils.isEmpty(getText())) {
                bodyWidth= textWidth + drawableWidth + drawablePadding;
            } else {
                bodyWidth= drawableWidth ;
            }
            // With RIGHT gravity the sign flips. The same numbers give (90 - 200) / 2 = -55,
            // moving the block left.
            mOffSize= (bodyWidth- getWidth()) / 2;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[1] != null) {
            float bodyHeight;
            float drawableHeight= mDrawables[1].getIntrinsicHeight();
            float textHeight= mFontHeight;
            if (!TextUtils.isEmpty(getText())) {
                bodyHeight= textHeight + drawableHeight + drawablePadding;
            } else {
                bodyHeight= drawableHeight;
            }
            // TOP gravity is set for this case, so a positive offset pushes the block down to
            // centre it vertically.
            mOffSize= (getHeight() - bodyHeight) / 2;
            canvas.translate(0, mOffSize);
        } else if (mDrawables[3] != null) {
            float bodyHeight;
            float drawableHeight= mDrawables[3].getIntrinsicHeight();
            float textHeight= mFontHeight;
            if (!TextUtils.isEmpty(getText())) {
                bodyHeight= textHeight + drawableHeight + drawablePadding;
            } else {
                bodyHeight= drawableHeight;
            }
            // BOTTOM gravity, so the negative offset lifts the block up.
            mOffSize= (bodyHeight- getHeight()) / 2;
            canvas.translate(0, mOffSize);
        }
        super.onDraw(canvas);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        mDrawables= getCompoundDrawables();
        if (mDrawables[0] != null || mDrawables[2] != null) {

            // When the left drawable is absent, the right one must be present here, so gravity
            // leans right.
            setGravity(Gravity.CENTER_VERTICAL | (mDrawables[0] == null ? Gravity.RIGHT : Gravity.LEFT));

        } else if (mDrawables[1] != null || mDrawables[3] != null) {

            setGravity(Gravity.CENTER_HORIZONTAL | (mDrawables[1] != null ? Gravity.TOP : Gravity.BOTTOM));
            Paint.FontMetrics fontMetrics= getPaint().getFontMetrics();
            // The ascent is negative, so descent minus ascent gives the full line height, rounded
            // up to whole pixels.
            mFontHeight= (float)Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        }
        super.onLayout(changed, left, top, right, bottom);

    }

}
