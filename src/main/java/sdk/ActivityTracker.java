/*
 * Tracks one current activity through lifecycle callbacks. Creating or resuming an activity makes
 * it current. Destroying one clears the field only if that activity is still current. The other
 * four callbacks do nothing.
 */
package sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Knows the activity in front, for toasts shown over it; a destroyed one is forgotten. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static volatile ActivityTracker instance;
    public Activity foreground;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        foreground = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a newer activity current when an older one is destroyed after
        // it. For example, resuming A, then resuming B, then destroying A leaves B as current.
        if (foreground == activity) foreground = null;
    }
}
