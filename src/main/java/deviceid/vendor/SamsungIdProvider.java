/*
 * Gets the device id from a Samsung system service through a typed binder interface. getDeviceId
 * binds with a fresh SamsungServiceConnection, whose callback passes the binder through a queue to
 * the waiting caller. The binder is wrapped as IDeviceIdService and then asked for the id, and
 * after a successful bind the service is unbound on every path.
 */
package deviceid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.deviceid.aidl.IDeviceIdService;

/**
 * Handles the Samsung device-id service.
 *
 * Binds com.samsung.android.deviceidservice.DeviceIdService, waits up to 5 s
 * for the binder, then queries the device id through the service interface.
 * Returns null on any exception.
 */
public final class SamsungIdProvider implements deviceid.DeviceIdProvider {

   public static final class SamsungServiceConnection implements ServiceConnection {

      public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
      public boolean bound = false;

      /**
       * Each connection serves one take; repeating it throws. The wait returns null if the service
       * does not connect in time.
       */
      public final IBinder takeBinder() throws InterruptedException {
         if (this.bound) {
            throw new IllegalStateException();
         } else {
            this.bound = true;
            return this.binderQueue.poll(5L, TimeUnit.SECONDS);
         }
      }

      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            this.binderQueue.put(binder);
         } catch (InterruptedException ignored) {
            ;
         }

      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }
   }

   @Override
   public final String getDeviceId(Context context) {
      SamsungServiceConnection connection = new SamsungServiceConnection();
      Intent intent = new Intent();
      intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
      // Flag 1 is BIND_AUTO_CREATE; a failed bind returns null without reaching the unbind below.
      if (!context.bindService(intent, connection, 1)) {
         return null;
      }
      try {
         IBinder binder = connection.takeBinder();
         int transactionId = IDeviceIdService.Stub.transactionId;
         IDeviceIdService service;
         if (binder == null) {
            service = null;
         } else {
            // An in-process implementation is used directly; otherwise the remote binder is
            // wrapped in IDeviceIdService.Stub.Proxy so calls go through it.
            IInterface local = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            service = local != null && local instanceof IDeviceIdService ? (IDeviceIdService) local
                  : new IDeviceIdService.Stub.Proxy(binder);
         }
         return service.getDeviceId();
      } catch (Exception e) {
         return null;
      } finally {
         context.unbindService(connection);
      }
   }
}
