package sdk;

import android.app.Application;

/** The toast set-up's settings: the application that it runs in. */
public final class SdkConfig {
    /**
     * Null until the toast set-up fills it.
     */
    public Application app;
}
