/*
 * Creates the shared provider on the first init using double-checked locking; initialized is set
 * even when OaidSdk returns null, so init does not retry creation.
 */
package deviceid;

import oaid.OaidSdk;

/**
 * Resolves the device-id provider once, lazily.
 */
public final class DeviceIdHolder {

   public static DeviceIdProvider provider = null;
   public static boolean initialized = false;

   public static void init() {
      if (provider == null && !initialized) {
         synchronized (DeviceIdHolder.class) {
            if (provider == null && !initialized) {
               provider = OaidSdk.createProvider();
               initialized = true;
            }
         }
      }
   }
}
