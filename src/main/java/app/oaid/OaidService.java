/*
 * Binder interface with register and unregister calls for a callback; OaidProxy is the client
 * side, packing the interface token and the callback's binder into a Parcel, sending it through
 * the remote IBinder, then rethrowing any exception the remote side wrote into the reply.
 */
package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidService extends IInterface {
    abstract class OaidStub extends Binder implements OaidService {
        public static final int defaultResult = 0;

        public static class OaidProxy implements OaidService {
            public IBinder remote;

            public OaidProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerCallback(OaidCallback oaidCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    // A non-null callback must be a CallbackStub, or the cast throws
                    // ClassCastException; a null callback writes a null binder.
                    data.writeStrongBinder(oaidCallback != null ? (OaidCallback.CallbackStub) oaidCallback : null);
                    // Transaction code 2 with flags 0 is a blocking call that waits for the reply.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int defaultResult;
                        defaultResult = OaidStub.defaultResult;
                    }
                    // readException rethrows an exception the remote side recorded in the reply,
                    // so a failed remote call surfaces here.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(OaidCallback oaidCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
                    data.writeStrongBinder(oaidCallback != null ? (OaidCallback.CallbackStub) oaidCallback : null);
                    // Unregistering mirrors registering but sends transaction code 3.
                    if (!this.remote.transact(3, data, reply, 0)) {
                    int defaultResult = OaidStub.defaultResult;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void unregisterCallback(OaidCallback oaidCallback) throws RemoteException;

    void registerCallback(OaidCallback oaidCallback) throws RemoteException;
}
