package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A label with its icon drawn beside the text, as the profile's follow and chat buttons are. */
public class DrawableTextView extends AppCompatTextView {
    /**
     * Adds no behaviour; icons are set through the text view's own drawable attributes.
     */
    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
