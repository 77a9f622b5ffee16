// Stand-in for ShadowLayout (com.lihang), which no registry serves: a frame whose children are
// clipped to rounded corners and which casts a shadow, through Android's own outline and
// elevation.
package com.lihang;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed 8dp corners and 4dp elevation, whatever the XML sets.
        float density = getResources().getDisplayMetrics().density;
        float corner = 8 * density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
            }
        });
        setClipToOutline(true);
        setElevation(4 * density);
    }
}
