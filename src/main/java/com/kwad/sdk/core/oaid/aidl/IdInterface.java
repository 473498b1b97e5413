/*
 * Proxy that asks a remote binder service for an identifier string with transaction code 1. It
 * sends only the interface token and returns the single string in the reply.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto.strings.Base64DecryptKt;

public interface IdInterface extends IInterface {

    static final class IdProxy implements IdInterface {
        // Remote binder that the transactions are sent through.
        private IBinder remote;

        public IdProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        /**
         * Returns null rather than throwing on any Exception, such as a RemoteException from a
         * dead binder or a service exception rethrown by readException. The finally recycles both
         * parcels on every path.
         */
        public final String getID() {
            // transaction code 1; the reply carries the identifier string
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[]{}, 106));
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception unused) {
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
