package sdk;

import android.app.Application;

import ui.toast.ViewTyped;

/** What the toast set-up holds: the application, its settings and the toasts' look. */
public final class SdkHolder {
    /**
     * Static and null until the toast set-up runs, so readers must check.
     */
    public static Application app;
    public static SdkConfig config;
    public static ViewTyped provider;

    private SdkHolder() {
    }
}
