/*
 * Declares a binder interface with one call that returns a device ID string, and a client proxy
 * that sends that call through an IBinder as a parcel and reads the string from the reply parcel.
 */
package app.deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    public abstract static class Stub extends Binder implements IDeviceIdService {
        /**
         * Flags value 0 makes transact a blocking two-way call that waits for the remote side to
         * fill the reply.
         */
        public static final int NO_FLAGS = 0;
        /** The code of getDeviceId, the first call of the interface. */
        public static final int transactionId = IBinder.FIRST_CALL_TRANSACTION;

        public static final class Proxy implements IDeviceIdService {
            public final IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override 
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override 
            public final String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Code 1 equals IBinder.FIRST_CALL_TRANSACTION, and flags 0 blocks until the
                    // reply arrives.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, so a failed
                    // call never reaches readString.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from the shared pool, so they are returned here even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
