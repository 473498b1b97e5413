/*
 * Receives Binder transactions and unpacks them into two callbacks: code 1 carries an event of
 * primitive values and a string, and code 2 carries an event with an optional Bundle. Subclasses
 * implement onEvent and onBundleEvent. The Stub registers itself under a descriptor when
 * constructed, checks each caller's interface token before reading, and answers the standard
 * interface query with the descriptor.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public interface IEventReceiver extends IInterface {
    void onBundleEvent(int eventId, Bundle bundle);

    void onEvent(int eventId, long longValue, boolean flag, float floatValue, double doubleValue, String text);

    public static abstract class Stub extends Binder implements IEventReceiver {
        public Stub() {
            attachInterface(this, NativeStringDecoder.decodeString(new byte[]{}, 4));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = Base64DecryptKt.decryptBase64(new byte[]{}, 231);
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(descriptor);
                    int eventId = data.readInt();
                    // A leading int says whether a Bundle follows; zero means the callback gets
                    // null and nothing further is read.
                    onBundleEvent(eventId, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                } else if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                // Java evaluates arguments left to right, so a sender must write exactly int,
                // long, int (nonzero becomes true), float, double, string in this order.
                onEvent(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
            }
            // Only codes 1 and 2 get here, so the caller sees an empty exception header before any
            // result.
            reply.writeNoException();
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
