/*
 * Proxy for a remote service whose getSerID takes three strings and returns one, sent as
 * transaction code 1 after an interface token built by the native decoder.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.m.codec.NativeStringDecoder;

public interface SerIdInterface extends IInterface {

    static final class SerIdProxy implements SerIdInterface {
        // Remote binder that the transactions are sent through.
        private IBinder remote;

        public SerIdProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        @Override
        public final String getSerID(String first, String second, String third) {
            // transaction code 1 with the three strings as arguments
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 225));
                data.writeString(first);
                data.writeString(second);
                data.writeString(third);
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception ignored) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    public abstract String getSerID(String first, String second, String third);
}
