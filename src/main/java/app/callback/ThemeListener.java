package app.callback;

import androidx.appcompat.app.OooOOO_2;

/**
 * Callback that receives an OooOOO_2 instance when one is delivered.
 */
public interface ThemeListener {
    void deliver(OooOOO_2 instance);
}
