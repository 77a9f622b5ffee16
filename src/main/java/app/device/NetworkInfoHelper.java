/*
 * Static entry points that fetch network, wifi and device identifier values through
 * SettingsToggleClickListener.fetchCached. Each call pairs a callable that produces the value with
 * a filter that accepts only the expected type or null. Each call passes the application context,
 * or null when context is null, plus a distinct first argument.
 */
package app.device;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import java.util.concurrent.TimeUnit;

import app.sdk.SdkConfig;
import app.tracker.Tracker;

public final class NetworkInfoHelper {

    public static NetworkInfo getNetworkInfo(Context context) {
        return SettingsToggleClickListener.fetchCached(2, 10, TimeUnit.SECONDS, new NetworkInfoFilter(),
                new NetworkInfoCallable(context == null ? null : context.getApplicationContext()), false, 10, TimeUnit.SECONDS, null, false);
    }

    public static String getUtdid(Context context, Tracker tracker) {
        // With collection off, the utdid is never fetched and an empty string is returned.
        if (!SdkConfig.getInstance().collectEnabled) {
            return "";
        }
        return SettingsToggleClickListener.fetchCached(1, 1, TimeUnit.DAYS, new StringOrNullFilter(),
                new UtdidCallable(context == null ? null : context.getApplicationContext(), tracker), true, 200, TimeUnit.MILLISECONDS, tracker, true);
    }

    public static String getApdid(Context context, Tracker tracker, String tid) {
        // getUtdid runs as an argument before the apdid fetch starts; this method does not check
        // collectEnabled, so with collection off it passes an empty utdid.
        return SettingsToggleClickListener.fetchCached(3, 1, TimeUnit.DAYS, new StringOrNullFilter2(),
                new ApdidCallable(context == null ? null : context.getApplicationContext(), tracker, tid, getUtdid(context, tracker)), true, 3, TimeUnit.SECONDS, tracker, false);
    }

    public static WifiInfo getWifiInfo(Context context, Tracker tracker) {
        return SettingsToggleClickListener.fetchCached(5, 10, TimeUnit.SECONDS, new WifiInfoFilter(),
                new WifiInfoCallable(context == null ? null : context.getApplicationContext()), false, 10, TimeUnit.SECONDS, tracker, false);
    }
}
