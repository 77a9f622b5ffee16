package app.picker.listener;

import android.view.View;

import java.util.Date;

/** The date picker's choice. */
public interface DatePickerListener {
    /**
     * v is the view that was clicked.
     */
    void onTimeSelect(Date date, View v);
}
