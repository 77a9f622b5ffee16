/*
 * Stand-in for the ZUI device-id service's interface (a system service of Lenovo devices): whether
 * the id is supported, and the id, asked through the bound binder.
 */
package zuiservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ZuiDeviceIdService extends IInterface {
    boolean isSupported() throws RemoteException;

    String getDeviceId() throws RemoteException;

    final class Proxy implements ZuiDeviceIdService {
        private static final int GET_DEVICE_ID = IBinder.FIRST_CALL_TRANSACTION;
        private static final int IS_SUPPORTED = IBinder.FIRST_CALL_TRANSACTION + 1;
        private final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public boolean isSupported() throws RemoteException {
            Parcel reply = call(IS_SUPPORTED);
            try {
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
            }
        }

        @Override
        public String getDeviceId() throws RemoteException {
            Parcel reply = call(GET_DEVICE_ID);
            try {
                return reply.readString();
            } finally {
                reply.recycle();
            }
        }

        private Parcel call(int code) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
                return reply;
            } catch (RemoteException | RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        }
    }
}
