/*
 * Client side of a remote version lookup. asInterface returns the local object for a same-process
 * binder and a Proxy otherwise. The Proxy's getVersion sends transaction 1 with just the interface
 * token and reads back one string. This Proxy keeps no default implementation to fall back on.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.m.codec.NativeStringDecoder;

public interface IVersionProvider extends IInterface {

    public static abstract class Stub extends Binder implements IVersionProvider {
        public static IVersionProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(NativeStringDecoder.decodeString(new byte[]{}, 60));
            if (localInterface == null || !(localInterface instanceof IVersionProvider)) {
                return new Proxy(binder);
            }
            return (IVersionProvider) localInterface;
        }

        public static class Proxy implements IVersionProvider {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 145));
                    // The boolean that transact returns is not checked, so the reply is read
                    // whether or not the remote side handled the call.
                    this.mRemote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply
                    // header, so the string is read only after a clean header.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The finally block returns both parcels to the pool on success and when
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
