package com.lordalia.chatproject.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of live activities; the last one added is the current one.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Stack is synchronized, so single adds and removes are safe across threads.
     */
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice puts it on the stack twice.
        activities.add(activity);
    }

    /**
     * The activity added last, or null when none is alive.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /**
     * Removes the activity from the stack and finishes it unless it is finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops only the first entry for the activity.
            activities.remove(activity);
            // An activity that is already finishing is not finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
