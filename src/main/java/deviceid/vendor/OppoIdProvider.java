package deviceid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import heytap.OpenIdHelper;
import oaid.OaidSdk;

/**
 * Handles the OPPO (HeyTap) open-id service.
 *
 * Initialization (once):
 *   Queries PackageManager for com.heytap.openid and checks its version code
 *   is at least 1 (API 28+ uses getLongVersionCode()), then records the result
 *   and marks the SDK as initialized.
 *
 * Query:
 *   Must not run on the main thread. If the helper has no service yet, binds
 *   com.heytap.openid/com.heytap.openid.IdentifyService and waits up to 3 s.
 *   Returns "" when still unconnected or the query fails.
 */
public final class OppoIdProvider implements deviceid.DeviceIdProvider {

   public boolean initialized = false;

   @Override
   public final String getDeviceId(Context context) {
      // Availability is checked once per instance, but the result goes into shared static OaidSdk
      // fields.
      if (!initialized) {
         boolean available = false;
         OpenIdHelper service = OpenIdHelper.Holder.INSTANCE;
         Context applicationContext = context.getApplicationContext();

         try {
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
            // versionCode is deprecated from API 28, so the long version code is read there.
            if (Build.VERSION.SDK_INT >= 28) {
               available = (packageInfo != null && packageInfo.getLongVersionCode() >= 1);
            } else {
               available = (packageInfo != null && packageInfo.versionCode >= 1);
            }
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            available = false;
         }

         OaidSdk.openIdSupported = available;
         OaidSdk.initialized = true;
         initialized = true;
      }
      if (!OaidSdk.initialized) {
         throw new RuntimeException("SDK Need Init First!");
      }
      if (!OaidSdk.openIdSupported) {
         return null;
      }

      // Query
      if (!OaidSdk.initialized) {
         throw new RuntimeException("SDK Need Init First!");
      }
      OpenIdHelper service = OpenIdHelper.Holder.INSTANCE;
      Context applicationContext = context.getApplicationContext();
      String result;
      // Locking the shared helper serializes binds and queries from all callers.
      synchronized (service) {
         // The wait below can block for 3 s, so calls on the main thread are rejected with an
         // exception.
         if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot run on MainThread");
         }
         if (service.service == null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
            // Flag 1 is BIND_AUTO_CREATE. If the bind fails, the service stays null and "" is
            // returned.
            boolean bindResult = applicationContext.bindService(intent, service.connection, 1);
            if (bindResult) {
               synchronized (service.lock) {
                  try {
                     // Waits up to 3 s unless the lock is notified earlier; after a timeout the
                     // service may still be null.
                     service.lock.wait(3000L);
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }
               }
            }
         }
         if (service.service == null) {
            // Unlike the unsupported case, an unconnected service yields an empty string, not
            // null.
            result = "";
         } else {
            try {
               result = service.getOpenId(applicationContext);
            } catch (RemoteException e) {
               e.printStackTrace();
               result = "";
            }
         }
      }
      return result;
   }
}
