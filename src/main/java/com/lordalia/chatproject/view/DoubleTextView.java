/*
 * Stacks two text views, top and bottom, inside a LinearLayout inflated from a layout resource,
 * and styles them from XML attributes. The constructor reads colours, sizes and strings once. The
 * public setters later change either line, with sizes taken in pixels.
 */
package com.lordalia.chatproject.view;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heituwangl.www.R;

public class DoubleTextView extends LinearLayout {

    private final TextView mTopTextView, mBottomTextView;

    public DoubleTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the inflated children straight into this
        // layout, so the two findViewById calls below only work after this line.
        layoutInflater.inflate(R.layout.double_textview, this, true);
        mTopTextView = findViewById(R.id.top_text_view);
        mBottomTextView = findViewById(R.id.bottom_text_view);
        // Attribute values are read by index within R.styleable.DoubleTextView, so the indices used here
        // must stay in step with that array's order.
        TypedArray doubleTextView = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView);
        // The top line defaults to grey and the bottom line below to a darker opaque grey when no
        // colour attribute is set.
        int topTextColor = doubleTextView.getColor(4, Color.parseColor("#ff999999"));
        int bottomTextColor = doubleTextView.getColor(1, Color.parseColor("#333333"));
        // The default is 12dp turned into whole pixels with rounding. At density 2.0 it is 12 *
        // 2.0 + 0.5 = 24.5, cast to 24. getDimension also returns pixels, which is why the sizes
        // are applied as COMPLEX_UNIT_PX.
        float topTextSize = doubleTextView.getDimension(5, (int) (12 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        float bottomTextSize = doubleTextView.getDimension(2, (int) (14 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        String topText = doubleTextView.getString(3);
        String bottomText = doubleTextView.getString(0);
        mTopTextView.setTextColor(topTextColor);
        mBottomTextView.setTextColor(bottomTextColor);
        mTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize);
        mBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
        mTopTextView.setText(topText);
        mBottomTextView.setText(bottomText);
        // Releases the styled attributes only after every value has been read from them.
        doubleTextView.recycle();

    }

    public void setBottomText(String str) {
        mBottomTextView.setText(str);
    }

    public void setBottomTextColor(int color) {
        mBottomTextView.setTextColor(color);
    }

    /**
     * A null typeface with NORMAL drops any bold or italic style set before.
     */
    public void setBottomTextNormalStyle() {
        mBottomTextView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * The size is in pixels, not sp, matching the constructor.
     */
    public void setBottomTextSize(float size) {
        mBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTopText(String str) {
        mTopTextView.setText(str);
    }

    public void setTopTextColor(int color) {
        mTopTextView.setTextColor(color);
    }

    public void setTopTextSize(float size) {
        mTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
