/*
 * A RecyclerView that caps its height at a value read from its XML attributes. The constructors
 * that take attributes read it into mMaxHeight. When that value is positive, onMeasure replaces
 * the parent's height spec with an AT_MOST spec of that size, so shorter content still wraps.
 */
package com.lordalia.chatproject.view.bottomdialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.heituwangl.www.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Stays 0 when the view is built from code or the attribute is absent, and 0 turns the cap
     * off.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * Initialization logic: reads the maximum height from the attributes
     *
     * @param context      Context to use
     * @param attributeSet Attribute set of the view
     */
    private void initialize(final Context context, final AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView);
        // Index 0 is the first attribute of the styleable; if it is missing, the current value, 0,
        // is kept.
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();
    }

    @Override public void onMeasure(int widthSpace, final int heightSpace) {
        int metricsHeight = heightSpace;
        if (mMaxHeight > 0) {
            // Example: with a cap of 600 px, a parent offering exactly 900 is replaced by at most
            // 600, and a parent limit of 400 is also replaced by at most 600.
            metricsHeight = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpace, metricsHeight);
    }
}
