/*
 * Client side of a remote info lookup. asInterface returns the local object when the binder lives
 * in this process and otherwise a Proxy. The Proxy's getInfo sends transaction 1 carrying only the
 * interface token and reads back one string. A static default implementation, shared by all
 * proxies, serves as the fallback when the remote side does not handle the call.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public interface IRemoteInfoProvider extends IInterface {

    public static abstract class Stub extends Binder implements IRemoteInfoProvider {
        public static IRemoteInfoProvider getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static IRemoteInfoProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(Base64DecryptKt.decryptBase64(new byte[]{}, 20));
            if (localInterface == null || !(localInterface instanceof IRemoteInfoProvider)) {
                return new Proxy(binder);
            }
            return (IRemoteInfoProvider) localInterface;
        }

        public static class Proxy implements IRemoteInfoProvider {
            public IBinder mRemote;
            /**
             * Static, so every Proxy shares one default; it stays null unless other code assigns
             * it, and while null, getInfo always reads the reply.
             */
            public static IRemoteInfoProvider sDefaultImpl;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 61));
                    // The reply is read when transact reports the call handled or when no default
                    // exists. Only a false return together with a set default sends the call to
                    // the default instead. For example, if transact returns false and sDefaultImpl
                    // is null, readException and readString still run on the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    // Not handled remotely: fall back to the default implementation.
                    return ((Proxy) Stub.getDefaultImpl()).getInfo();
                } finally {
                    // Recycling both parcels in finally returns them to the pool even when
                    // readException throws a RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
