/*
 * Builds a date picker on the panel from OptionWheelPicker.inflate. The year wheel counts from the
 * start year and the month wheel follows Calendar's zero-based months. Each year or month change
 * rebuilds the day wheel for that month's length.
 */
package app.wheel;

import android.view.View;

import com.contrarywind.view.WheelView;
import com.heituwangl.www.R;

import java.util.Calendar;

import app.picker.PickerOptions;

/**
 * Year, month and day wheels between the start and end dates, starting on the given date, laid
 * over the bottom of the given container. Confirm tells the listener the date.
 */
public final class DateWheelPicker {
    public final PickerOptions options;
    private final View root;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;

    public DateWheelPicker(PickerOptions options) {
        this.options = options;
        root = OptionWheelPicker.inflate(options, this::confirm);
        year = root.findViewById(R.id.year);
        month = root.findViewById(R.id.month);
        day = root.findViewById(R.id.day);
        // Each of the six wheels is shown or hidden by the same position in options.visibleItems,
        // which therefore needs at least six entries.
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).setVisibility(options.visibleItems[i] ? View.VISIBLE : View.GONE);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int firstYear = options.startDate.get(Calendar.YEAR);
        year.setAdapter(new IntRangeAdapter(firstYear, options.endDate.get(Calendar.YEAR)));
        // The position is offset by the start year, so a start of 2000 and a date in 2024 give
        // position 24.
        year.setCurrentItem(date.get(Calendar.YEAR) - firstYear);
        month.setAdapter(new IntRangeAdapter(1, 12));
        month.setCurrentItem(date.get(Calendar.MONTH));
        year.setOnItemSelectedListener(index -> fillDays());
        month.setOnItemSelectedListener(index -> fillDays());
        fillDays();
        day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private Calendar chosen(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() drops the time fields, so the result is midnight; day 1 keeps the month from
        // rolling over before the clamp.
        c.set((Integer) year.getAdapter().getItem(year.getCurrentItem()), month.getCurrentItem(), 1);
        // A day past the month's end is clamped, so 31 in February 2023 gives the 28th.
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void fillDays() {
        int current = day.getCurrentItem();
        int days = chosen(1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setAdapter(new IntRangeAdapter(1, days));
        // Keeps the chosen day where it can: moving from 31 January to February 2024 (29 days)
        // turns position 30 into 28, the 29th.
        day.setCurrentItem(Math.min(current, days - 1));
    }

    private void confirm(View v) {
        options.listener.onTimeSelect(chosen(day.getCurrentItem() + 1).getTime(), v);
    }

    public void show() {
        OptionWheelPicker.show(options, root);
    }
}
