/*
 * Stand-in for the HeyTap open-id client (a system service of OPPO devices): one shared helper that
 * holds the bound service's binder, wakes the waiting caller once it connects, and asks it for the
 * open id.
 */
package heytap;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenIdHelper {
    public static final class Holder {
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }

    public volatile IBinder service;
    public final Object lock = new Object();
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /** Asks the bound service for the open id of the calling package. */
    public String getOpenId(Context context) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(context.getPackageName());
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
