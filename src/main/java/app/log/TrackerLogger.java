package app.log;

import android.util.Log;

import app.tracker.Tracker;

public final class TrackerLogger {
    private TrackerLogger() {
    }

    /** Notes the event in the tracker, when there is one, and in the log. */
    public static void logEvent(Tracker tracker, String type, String name, String message) {
        // With no tracker the event goes to the log only.
        if (tracker != null) tracker.add(type, name, message);
        Log.i("DeviceInfo", type + " " + name + " " + message);
    }
}
