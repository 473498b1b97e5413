/*
 * Local binder object that a remote service calls back into. The stub registers itself under a
 * decoded descriptor and dispatches each incoming transaction by code. Code 1 checks the token and
 * consumes a fixed run of fields without using them, code 2 hands an int and an optional Bundle to
 * the subclass's onReport, and the interface query returns a descriptor string. Other codes fall
 * through to Binder's default handling.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public interface StatsCallback extends IInterface {

    abstract class StatsCallbackStub extends Binder implements StatsCallback {
        /**
         * Subclasses receive here the reports the remote side sends with transaction code 2.
         */
        public abstract void onReport(int i, Bundle bundle);

        public StatsCallbackStub() {
            // attachInterface lets queryLocalInterface return this stub directly for callers in
            // the same process.
            attachInterface(this, NativeStringDecoder.decodeString(new byte[]{}, 39));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // the payload is read and discarded
                data.enforceInterface(NativeStringDecoder.decodeString(new byte[]{}, 1));
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                // The reply still signals success so the remote caller's readException does not
                // throw.
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                // an int followed by an optional Bundle, passed on to onReport
                data.enforceInterface(Base64DecryptKt.decryptBase64(new byte[]{}, 193));
                // The second int is a presence flag: nonzero means a Bundle follows and is rebuilt
                // with Bundle.CREATOR, and zero passes null. For example, the values 5 then 0 call
                // onReport(5, null).
                onReport(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // IBinder.INTERFACE_TRANSACTION
                reply.writeString(Base64DecryptKt.decryptBase64(new byte[]{}, 197));
                return true;
            }
        }
    }
}
