package app.device;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.concurrent.Callable;

public final class WifiInfoCallable implements Callable {
    public final Context context;

    public WifiInfoCallable(Context context) {
        this.context = context;
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public Object call() throws Exception {
        // Uses the application context so a held Activity is never leaked; returns the current
        // connection info from WifiManager.
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    }
}
