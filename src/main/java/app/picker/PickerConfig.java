package app.picker;

import android.content.Context;
import android.view.ViewGroup;

import com.heituwangl.www.R;

import java.util.Calendar;

import app.picker.listener.DatePickerListener;
import app.picker.listener.OptionsSelectListener;

/** How a wheel picker looks and whom it tells: type 1 is the option picker, any other the date picker. */
public final class PickerConfig {
    public final int layoutId;
    public Context context;
    public ViewGroup decorView;
    public OptionsSelectListener optionsSelectListener;
    public DatePickerListener timeSelectListener;
    public String titleText = "";
    public String cancelText = "";
    public String confirmText = "";
    public int titleColor;
    public int cancelColor;
    public int confirmColor;
    public int spacingPx;
    public int textSize = 18;
    public int centerTextColor;
    public int dividerColor;
    public float lineSpacingMultiplier = 1.6f;
    public int selectedOption;
    /** Which of year, month, day, hour, minute and second the date picker shows. */
    public boolean[] timeType = {true, true, true, false, false, false};
    public String labelYear = "";
    public String labelMonth = "";
    public String labelDay = "";
    public String labelHours = "";
    public String labelMinutes = "";
    public String labelSeconds = "";
    public boolean centerLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerConfig(int type) {
        layoutId = type == 1 ? R.layout.pickerview_options : R.layout.pickerview_time;
    }
}
