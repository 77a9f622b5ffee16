// Stand-in for LabelsView (com.donkingliang.labels), which no registry serves: labels laid out in
// wrapping rows, each a TextView that can be tapped and, by the view's select type (attribute
// selectType: none, single or multi; maxSelect caps multi), selected. A selected label shows in
// the accent colour.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int ACCENT = 0xFFFF5A8C;
    private static final int TEXT = 0xFF333333;
    private final List<Object> data = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private final int gap;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This one gap is used both between labels in a row and between rows, fixed at 8dp. The
        // library reads these from its wordMargin and lineMargin attributes.
        gap = dp(8);
        if (attrs != null) {
            String type = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "selectType");
            if (type != null) selectType = SelectType.valueOf(type.toUpperCase());
            maxSelect = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "maxSelect", 0);
        }
    }

    public void setSelectType(SelectType type) {
        selectType = type;
        clearAllSelect();
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, text) -> text);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data.clear();
        selected.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T item = labels.get(i);
            TextView label = newLabel();
            label.setText(provider.getLabelText(label, i, item));
            int position = i;
            label.setOnClickListener(v -> onLabelTapped(position));
            data.add(item);
            addView(label);
        }
    }

    public List<Object> getLabels() {
        return new ArrayList<>(data);
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) list.add(p);
        setSelects(list);
    }

    /** Selects these labels in place of the selected ones, as far as the select type lets. */
    public void setSelects(List<Integer> positions) {
        clearAllSelect();
        if (selectType == SelectType.NONE) return;
        for (int p : positions) {
            if (p < 0 || p >= data.size()) continue;
            if (selectType == SelectType.SINGLE) clearAllSelect();
            if (selectType == SelectType.MULTI && maxSelect > 0 && selected.size() >= maxSelect) break;
            setSelected(p, true);
        }
    }

    /** The positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selected);
    }

    public void clearAllSelect() {
        for (Integer p : new ArrayList<>(selected)) setSelected(p, false);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectListener = listener;
    }

    private void onLabelTapped(int position) {
        TextView label = (TextView) getChildAt(position);
        if (clickListener != null) clickListener.onLabelClick(label, data.get(position), position);
        if (selectType == SelectType.NONE) return;
        boolean isSelected = selected.contains(position);
        if (selectType == SelectType.SINGLE) {
            // Here a tap on the already selected label in SINGLE mode keeps it selected. In the
            // library that behaviour belongs to SINGLE_IRREVOCABLY, and SINGLE lets such a tap
            // clear the selection.
            if (isSelected) return;
            clearAllSelect();
            setSelected(position, true);
        } else if (isSelected) {
            setSelected(position, false);
        } else if (maxSelect <= 0 || selected.size() < maxSelect) {
            setSelected(position, true);
        }
    }

    private void setSelected(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (select) selected.add(position);
        else selected.remove(Integer.valueOf(position));
        label.setSelected(select);
        if (selectListener != null) selectListener.onLabelSelectChange(label, data.get(position), select, position);
    }

    /**
     * Text size, padding, colours and background are fixed here. The library takes them from
     * attributes such as labelTextSize, labelTextColor and labelBackground.
     */
    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        label.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFFFFFFFF, TEXT}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_selected}, pill(ACCENT, ACCENT));
        background.addState(new int[] {}, pill(0xFFFFFFFF, 0xFFCCCCCC));
        label.setBackground(background);
        return label;
    }

    private GradientDrawable pill(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dp(14));
        d.setColor(fill);
        d.setStroke(dp(1), stroke);
        return d;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (bounded && x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(),
                    getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
