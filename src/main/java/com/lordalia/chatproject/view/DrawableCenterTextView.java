/*
 * Centers a compound drawable and the text as one block inside a text view. During layout it reads
 * the compound drawables, pushes gravity toward the drawable's side, and for a top or bottom
 * drawable records the font line height. During drawing it translates the canvas by half the
 * leftover space so the block sits centered. onLayout must run before onDraw, because mDrawables
 * is only filled there.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public  class DrawableCenterTextView extends AppCompatTextView {
    /**
     * Holds the last translation applied in onDraw, readable through getOffSize.
     */
    private float mOffSize;
    private Drawable[] mDrawables;
    /**
     * Rounded-up line height, set only when a top or bottom drawable exists.
     */
    private float mFontHeight;

    public DrawableCenterTextView(Context context) {
        super(context);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {

    }

    public float getOffSize() {
        return mOffSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Shift the canvas so the drawable and text are centered together
        int compoundPadding = getCompoundDrawablePadding();
        // Checks run left, right, top, bottom, so only the first present drawable is used.
        if (mDrawables[0] != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float drawableWidth = mDrawables[0].getIntrinsicWidth();
            if (!TextUtils.isEmpty(getText())) {
                drawableWidth += textWidth + compoundPadding;
            }
            // With gravity LEFT the offset is positive: width 200, icon 24, text 60 and padding 8
            // give a 92 block and an offset of 54.
            mOffSize = (getWidth() - drawableWidth) / 2F;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[2] != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float drawableWidth = mDrawables[2].getIntrinsicWidth();
            if (!TextUtils.isEmpty(getText())) {
                drawableWidth += textWidth + compoundPadding;
            }
            // With gravity RIGHT the block is flush right, so the offset is negative: the same
            // numbers give -54, shifting left.
            mOffSize = (drawableWidth - getWidth()) / 2F;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[1] != null) {
            float textHeight = mFontHeight;
            float drawableHeight = mDrawables[1].getIntrinsicHeight();
            if (!TextUtils.isEmpty(getText())) {
                drawableHeight += textHeight + compoundPadding;
            }
            mOffSize = (getHeight() - drawableHeight) / 2F;
            canvas.translate(0, mOffSize);
        } else if (mDrawables[3] != null) {
            float textHeight = mFontHeight;
            float drawableHeight = mDrawables[3].getIntrinsicHeight();
            if (!TextUtils.isEmpty(getText())) {
                drawableHeight += textHeight + compoundPadding;
            }
            mOffSize = (drawableHeight - getHeight()) / 2F;
            canvas.translate(0, mOffSize);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // getCompoundDrawables returns left, top, right, bottom, which the indices 0 to 3 follow.
        mDrawables = getCompoundDrawables();
        if (mDrawables[0] != null || mDrawables[2] != null) {
            int gravity = (mDrawables[0] == null ? Gravity.RIGHT : Gravity.LEFT);
            gravity |= Gravity.CENTER_VERTICAL;
            setGravity(gravity);
        } else if (mDrawables[1] != null || mDrawables[3] != null) {
            int gravity = (mDrawables[1] != null ? Gravity.TOP : Gravity.BOTTOM);
            gravity |= Gravity.CENTER_HORIZONTAL;
            setGravity(gravity);
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            // Ascent is negative, so descent minus ascent is the full line height.
            mFontHeight = (float) Math.ceil(fm.descent - fm.ascent);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

}
