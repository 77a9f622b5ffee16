/*
 * Lays out up to nine pictures from a list of URLs. setUrlList builds one RatioImageView per URL
 * and asks the subclass to load it. onMeasure and onLayout then size and place the cells from the
 * URL count, using the same cell size and column count so positions match the measured height.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid: one picture alone takes two thirds of the width, four go two by
 * two, any other count three to a row. Subclasses load each picture and hear taps on them.
 */
public abstract class NineGridLayout extends ViewGroup {
    private static final int MAX = 9;
    private final int gap;
    private final List<String> urls = new ArrayList<>();

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between cells is 4dp turned into pixels.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public abstract void displayImage(int position, RatioImageView imageView, String url);

    public abstract void onClickImage(int position, String url, List<String> urlList, ImageView imageView);

    public void setUrlList(List<String> urlList) {
        urls.clear();
        // Only the first nine URLs are kept; a null list counts as empty and hides the grid.
        if (urlList != null) urls.addAll(urlList.subList(0, Math.min(MAX, urlList.size())));
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            RatioImageView image = new RatioImageView(getContext());
            // A copy of i is needed because a lambda can capture only an effectively final
            // variable.
            int position = i;
            image.setOnClickListener(v -> onClickImage(position, urls.get(position), urls, image));
            addView(image);
            displayImage(i, image, urls.get(i));
        }
        setVisibility(urls.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    private int columns() {
        return urls.size() == 1 ? 1 : urls.size() == 4 ? 2 : 3;
    }

    private int cell(int width) {
        // Two or more pictures always use a third of the width less two gaps, even when four sit
        // in two columns; for example, 300px wide with an 8px gap gives 94px cells.
        return urls.size() == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(width);
        // Ceiling division: five pictures in three columns make (5+2)/3 = 2 rows, so the height in
        // the example is 2*94+8 = 196px.
        int rows = urls.isEmpty() ? 0 : (urls.size() + columns() - 1) / columns();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % columns()) * (cell + gap);
            int top = (i / columns()) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
