/*
 * A static slot for the process's Application. It stays null until some caller assigns it.
 */
package app.picture;

import android.annotation.SuppressLint;
import android.app.Application;

public final class AppHolder {
    @SuppressLint("StaticFieldLeak")
    public static Application application;
}
