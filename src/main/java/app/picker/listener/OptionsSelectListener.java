package app.picker.listener;

import android.view.View;

/** The option picker's choice: the index on each of its three wheels. */
public interface OptionsSelectListener {
    /**
     * Each index counts from 0 on its wheel.
     */
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
