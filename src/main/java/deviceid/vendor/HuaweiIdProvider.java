/*
 * Gets the device id from a Huawei system service over a raw binder call. getDeviceId binds with a
 * fresh HuaweiServiceConnection, whose onServiceConnected hands the binder across threads through
 * a queue; takeBinder then blocks the caller until the binder arrives or the wait expires. The
 * reply is read as a string after checking for a remote exception, and once binding has started
 * the service is unbound on every path.
 */
package deviceid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import deviceid.DeviceIdProvider;

/**
 * Handles the Huawei device-id service.
 *
 * Binds com.uodis.opendevice.OPENIDS_SERVICE, waits up to 5 s for the binder,
 * then performs a parcel transaction with code 1 and interface token
 * "com.uodis.opendevice.aidl.OpenDeviceIdentifierService" to obtain the
 * device-id string. Returns null when binding or the query fails.
 */
public final class HuaweiIdProvider implements DeviceIdProvider {

   public static final class HuaweiServiceConnection implements ServiceConnection {

      public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
      public boolean bound = false;

      /**
       * Allows a single take per connection; a second call throws. poll returns null when no
       * binder arrives within the wait.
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
      HuaweiServiceConnection connection = new HuaweiServiceConnection();
      Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
      intent.setPackage("com.huawei.hwid");
      // Flag 1 is BIND_AUTO_CREATE; when the bind fails nothing was bound, so it returns null
      // before reaching the unbind in the finally block.
      if (!context.bindService(intent, connection, 1)) {
         return null;
      }
      String deviceId;
      try {
         IBinder binder = connection.takeBinder();
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(1, data, reply, 0);
            // Rethrows an exception written by the service, which the outer catch turns into a
            // null result.
            reply.readException();
            deviceId = reply.readString();
         } finally {
            reply.recycle();
            data.recycle();
         }
      } catch (Exception e) {
         return null;
      } finally {
         context.unbindService(connection);
      }
      return deviceId;
   }
}
