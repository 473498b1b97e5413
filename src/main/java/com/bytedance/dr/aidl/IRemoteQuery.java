/*
 * Client side of a one-string remote query. asInterface returns the local object for a
 * same-process binder and a Proxy otherwise. The Proxy's query writes the interface token and then
 * the argument, sends transaction 2, and reads back one string. A static default implementation
 * shared by all proxies takes the call when the remote side does not handle it.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public interface IRemoteQuery extends IInterface {

    public static abstract class Stub extends Binder implements IRemoteQuery {
        public static IRemoteQuery getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static IRemoteQuery asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(Base64DecryptKt.decryptBase64(new byte[]{}, 239));
            if (localInterface == null || !(localInterface instanceof IRemoteQuery)) {
                return new Proxy(binder);
            }
            return (IRemoteQuery) localInterface;
        }

        public static class Proxy implements IRemoteQuery {
            public IBinder mRemote;
            /**
             * One default is shared by every Proxy; while it is null, query always reads the
             * remote reply.
             */
            public static IRemoteQuery sDefaultImpl;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String query(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 81));
                    // The argument must follow the token because the receiving side checks the
                    // token first. Parcel.writeString also accepts null, which is sent as a null
                    // string.
                    data.writeString(value);
                    // The reply is used when transact returns true or no default is set. When it
                    // returns false and a default exists, the same value is passed to the
                    // default's query. For example, if transact returns false and sDefaultImpl is
                    // null, the reply is still read.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    // Not handled remotely: fall back to the default implementation.
                    return ((Proxy) Stub.getDefaultImpl()).query(value);
                } finally {
                    // Both parcels are recycled in finally, so an exception rethrown from the
                    // reply still returns them to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
