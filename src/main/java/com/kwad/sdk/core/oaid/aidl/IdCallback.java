/*
 * Client-side proxy that hands a StatsCallback's binder to a remote service: register sends it
 * with transaction code 2 and unregister with code 3, both synchronous because the flags are 0.
 * Each call obtains a request and a reply Parcel, writes an interface token built by the decrypt
 * helper, writes the callback binder, transacts, and then reads any exception the service
 * reported. Any Throwable in that sequence is swallowed, so callers get no signal that a call
 * failed.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.crypto.strings.Base64DecryptKt;

public interface IdCallback extends IInterface {

    final class IdCallbackProxy extends Binder implements IdCallback {
        // Remote binder that the transactions are sent through.
        private IBinder remote;

        public IdCallbackProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        public final void register(StatsCallback statsCallback) {
            // transaction code 2 hands the callback binder to the service
            Parcel requestPayload = Parcel.obtain();
            Parcel responsePayload = Parcel.obtain();
            try {
                requestPayload.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[]{}, 165));
                // A non-null callback has to be a StatsCallbackStub. Otherwise the cast throws
                // inside the try, the catch absorbs it, and the service is never called. A null
                // callback is written as a null binder.
                requestPayload.writeStrongBinder(statsCallback != null ? (StatsCallback.StatsCallbackStub) statsCallback
                        : null);
                remote.transact(2, requestPayload, responsePayload, 0);
                StringBuilder unused = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{},
                        183)).append(remote);
                responsePayload.readException();
            } catch (Throwable ignored) {
            }
            // Recycling sits after the catch rather than in a finally, yet it still runs on every
            // path because every Throwable is caught above.
            requestPayload.recycle();
            responsePayload.recycle();
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        public final void unregister(StatsCallback statsCallback) {
            // transaction code 3 hands the callback binder to the service
            Parcel requestPayload = Parcel.obtain();
            Parcel responsePayload = Parcel.obtain();
            try {
                requestPayload.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[]{}, 122));
                requestPayload.writeStrongBinder(statsCallback != null ? (StatsCallback.StatsCallbackStub) statsCallback
                        : null);
                // Same layout as register, but code 3 tells the service to drop the callback
                // rather than add it.
                this.remote.transact(3, requestPayload, responsePayload, 0);
                responsePayload.readException();
            } catch (Throwable unused) {
            }
            responsePayload.recycle();
            requestPayload.recycle();
        }
    }
}
