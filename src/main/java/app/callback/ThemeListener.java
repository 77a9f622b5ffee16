package app.callback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Callback that receives an activity when one is delivered.
 */
public interface ThemeListener {
    void deliver(AppCompatActivity instance);
}
