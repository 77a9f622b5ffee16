/*
 * Mutable settings for a wheel picker dialog: listeners, colours, text sizes, labels, date bounds
 * and title-bar look, with defaults on the fields. The constructor picks the layout from the type:
 * 1 selects the options layout, any other value the time layout. Only layoutId, dividerType and
 * typeface are final; callers set the rest after construction.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.heituwangl.www.R;

import java.util.Calendar;

import app.picker.listener.DatePickerListener;
import app.picker.listener.OptionsSelectListener;

public final class PickerOptions {
    public Context            context;
    public DatePickerListener listener;
    public int                gravity;
    public ViewGroup          decorView;
    public boolean            cyclic              = false;
    public final WheelView.DividerType dividerType         = WheelView.DividerType.FILL;
    /**
     * Colours are packed ARGB ints; 0xff000000 is opaque black.
     */
    public int                backgroundColor     = 0xff000000;
    public int                textColorOut        = 0xff2a2a2a;
    public int                textColorCenter     = 0xFF057DFF;
    public int                lineColor           = 0xFFd5d5d5;
    public int                dividerColor        = 0xFF057DFF;
    public OptionsSelectListener adapter;
    public String             label;
    public final int                layoutId;
    public final Typeface           typeface            =Typeface.MONOSPACE;
    public String              labelText;
    public String              labelYear;
    public String              labelMonth;
    /**
     * Null means unset, so readers must handle a missing date or range bound.
     */
    public Calendar            date                = null;
    public Calendar            startDate           = null;
    public Calendar            endDate             = null;
    /**
     * Six flags; the defaults show the first three columns and hide the last three.
     */
    public boolean[]           visibleItems        = new boolean[]{true, true, true, false, false, false};
    /**
     * Outer and center sizes share the default of 18, so the centered item differs only by colour
     * until changed.
     */
    public int                 textSizeOut         = 18;
    public int                 textSizeCenter      = 18;
    public float               lineSpacing         = 1.6f;

    public String              labelLeft;
    public String              labelDay;

    public String              labelHours;
    public String              labelMinutes;
    public String              labelSeconds;

    // The title bar and the rest of the look that UserHelper sets.
    public String              titleText = "";
    public int                 titleColor;
    public String              cancelText = "";
    public int                 cancelColor;
    public String              confirmText = "";
    public int                 confirmColor;
    public int                 spacingPx;
    public int                 selectedOption;
    public boolean             centerLabel = true;

    public PickerOptions(final int type) {
        layoutId = type == 1 ? R.layout.pickerview_options : R.layout.pickerview_time;
    }
}
