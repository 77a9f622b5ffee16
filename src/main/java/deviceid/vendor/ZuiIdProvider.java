/*
 * Gets the device id through a ZUI service bound by an OpenDeviceId helper. The first call creates
 * the helper, binds once and records whether binding succeeded; later calls reuse that outcome
 * without rebinding. Each call then reads the helper's current service, checks support and reads
 * the id.
 */
package deviceid.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import zui.OpenDeviceId;
import zui.OpenDeviceIdConnection;
import zuiservice.ZuiDeviceIdService;

/**
 * Handles the Lenovo/ZUI device id.
 *
 * Binds the com.zui.deviceidservice.DeviceidService service once, then asks
 * the service whether the id is supported and, if so, reads the id.
 *
 * Returns null when binding fails, the id is unsupported, or the query fails.
 */
public final class ZuiIdProvider implements deviceid.DeviceIdProvider {

   public OpenDeviceId service;
   /**
    * connected marks that the bind was attempted, not that the service connected; bindSucceeded
    * keeps the bind result for later calls.
    */
   public boolean connected = false;
   public boolean bindSucceeded = false;

   @Override
   public final String getDeviceId(Context context) {
      if (!this.connected) {
         this.service = new OpenDeviceId();
         OpenDeviceId svc = this.service;
         svc.context = context;
         svc.connection = new OpenDeviceIdConnection(svc);
         Intent intent = new Intent();
         intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
         // Maps the boolean bind result to 1 or -1; only 1 counts as success.
         int result = svc.context.bindService(intent, svc.connection, 1) ? 1 : -1;
         this.bindSucceeded = (result == 1);
         this.connected = true;
      }
      if (!this.bindSucceeded) {
         return null;
      }
      OpenDeviceId svc = this.service;
      boolean supported = false;
      try {
         ZuiDeviceIdService aidlService = svc.service;
         // The helper's service is read as it stands, with no wait; if it is still null the id
         // counts as unsupported and null is returned.
         if (aidlService != null) {
            supported = aidlService.isSupported();
         }
      } catch (RemoteException ignored) {
         supported = false;
      }
      if (!supported) {
         return null;
      }
      if (this.service.context == null) {
         throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
      }
      String deviceId = null;
      try {
         ZuiDeviceIdService aidlService = this.service.service;
         if (aidlService != null) {
            deviceId = aidlService.getDeviceId();
         }
      } catch (RemoteException e) {
         e.printStackTrace();
      }
      return deviceId;
   }
}
