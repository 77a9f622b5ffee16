package deviceid;

import android.content.Context;

/**
 * Source of a device identifier from a vendor service.
 */
public interface DeviceIdProvider {

   /**
    * Returns the device id, or null when unavailable for this device.
    */
   String getDeviceId(Context context);
}
