// Stand-in for the Getui push SDK (com.igexin), a push service that can't be had here: it starts
// no push channel; initialize gives this install a client id and hands it, on the main thread, to
// the app's push service (the manifest's service that extends GTIntentService); the debug logger
// hears what it does.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private IUserLoggerInterface logger;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("getui_stand_in", 0);
        clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        log("initialize, clientid " + clientId + " (stand-in: no push channel)");
        Context app = context.getApplicationContext();
        String id = clientId;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                        android.content.pm.PackageManager.GET_SERVICES);
                for (ServiceInfo service : info.services == null ? new ServiceInfo[0] : info.services) {
                    Class<?> type = Class.forName(service.name);
                    // The id goes to a bare new instance, not a service the system started, so its
                    // Context methods fail.
                    if (GTIntentService.class.isAssignableFrom(type)) {
                        ((GTIntentService) type.getDeclaredConstructor().newInstance()).onReceiveClientId(app, id);
                    }
                }
            } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
                log("no push service: " + e);
            }
        });
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    private void log(String line) {
        if (logger != null) logger.log(line);
    }
}
