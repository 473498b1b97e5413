/*
 * Client side of a Binder interface to a remote device id service. Proxy2 wraps the service's
 * IBinder and marshals each call into a Parcel headed by the service's interface token. It sends
 * the Parcel with transact, rethrows any remote exception through readException and reads the
 * typed reply. Stub is abstract and here only hosts the proxy and a flags constant.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    public static abstract class Stub extends Binder implements DeviceIdInterface {
        public static final int defaultFlags = 0;

        /** Client-side proxy that forwards calls to the remote device id service. */
        public static class Proxy2 implements DeviceIdInterface {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token must match the name the service enforces, or the service rejects
                    // the transaction.
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1 selects getDeviceId; flags 0 make the call synchronous,
                    // so it blocks until the reply arrives.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 selects isSupported; the reply is an int in which any nonzero value
                    // means true.
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
    
    String getDeviceId() throws RemoteException;
    boolean isSupported() throws RemoteException;
}
