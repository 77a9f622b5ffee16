package com.lordalia.chatproject.start;

import android.view.Display;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplay;

/**
 * The host's screen for a context's display: Robolectric's activities are not associated with one
 * (getDisplay throws), as a device's are, so they are given the default display.
 */
@Implements(className = "android.app.ContextImpl")
public class ActivityDisplay {
    /**
     * Every ContextImpl answers the default display here, not only the ones behind activities.
     */
    @Implementation
    protected Display getDisplay() {
        return ShadowDisplay.getDefaultDisplay();
    }
}
