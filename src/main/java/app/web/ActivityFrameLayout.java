/*
 * Abstract frame layout tied to the activity that created it, carrying a version string that
 * subclasses can test.
 */
package app.web;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class ActivityFrameLayout extends FrameLayout {

    public static final int defaultMode = 0;

    public final Activity activity;
    public final String version;

    public ActivityFrameLayout(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    /**
     * Null-safe: a null version gives false.
     */
    public final boolean isVersionOne() {
        return "v1".equals(version);
    }
}
