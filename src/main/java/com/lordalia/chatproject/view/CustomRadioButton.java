/*
 * Radio button that, when its gravity is exactly CENTER, shifts its left compound drawable so that
 * the drawable and the text sit as one centred block; with any other gravity the drawable's left
 * offset is 0.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * RadioButton that, when its gravity is CENTER, moves the left compound drawable
 * so that it is centered together with the text.
 */
public class CustomRadioButton extends RadioButton {
    private static final String TAG = "CustomRadioButton";

    public CustomRadioButton(Context context) {
        super(context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawableLeft = getCompoundDrawables()[0];
        if (drawableLeft == null) {
            return;
        }

        //center
        int gravity = getGravity();
        int left = 0;
        int top = 0;
        // Only exact CENTER matches, so CENTER_HORIZONTAL alone keeps left at 0; width 300,
        // drawable 40 and text 100 give left (300-40-100)/2 = 80.
        if (gravity == Gravity.CENTER) {
            float textWidth = getPaint().measureText(getText().toString());
            left = (int) (getWidth() - drawableLeft.getIntrinsicWidth() - textWidth) / 2;
        }

        // Bounds are set after super.onDraw has drawn, so they take effect on the following draw.
        drawableLeft.setBounds(left, top, left + drawableLeft.getIntrinsicWidth(), top + drawableLeft.getIntrinsicHeight());



    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
