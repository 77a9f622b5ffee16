// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves. Once started, it
// adapts each activity as it is created: the subunit (pt, in or mm) is rescaled so that the
// design size spans the screen's width (or height, when not based on width), with the listener
// told before and after. With font scale excluded, sp ignores the system font size.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSize {
    private static boolean started;

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        checkAndInit((Application) context.getApplicationContext());
    }

    public static synchronized void checkAndInit(Application application) {
        if (started) return;
        started = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                autoConvert(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }

    static void autoConvert(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.listener != null) config.listener.onAdaptBefore(activity, activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        UnitsManager units = config.getUnitsManager();
        float design = config.baseOnWidth ? units.getDesignWidth() : units.getDesignHeight();
        int screen = config.baseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        Subunits subunits = units.getSupportSubunits();
        if (design > 0 && subunits != Subunits.NONE) {
            // A pt is 1/72 inch, an inch is xdpi pixels and a mm 1/25.4 inch.
            float perInch = subunits == Subunits.PT ? 72f : subunits == Subunits.MM ? 25.4f : 1f;
            metrics.xdpi = screen * perInch / design;
        }
        if (config.excludeFontScale) metrics.scaledDensity = metrics.density;
        if (config.log) Log.d("AutoSize", activity.getClass().getName() + " xdpi " + metrics.xdpi);
        if (config.listener != null) config.listener.onAdaptAfter(activity, activity);
    }
}
