/*
 * Proxy that reads an identifier from a remote service with transaction code 3. It sends only the
 * interface token, built by the native decoder, and returns the reply string.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.m.codec.NativeStringDecoder;

public interface OaidService extends IInterface {

    static final class OaidServiceProxy implements OaidService {
        // Remote binder that the transactions are sent through.
        private final IBinder remote;

        public OaidServiceProxy(IBinder iBinder) {
            remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        /**
         * Any Exception, such as a failed transact or a service-side exception rethrown by
         * readException, makes this return null. The binder field is final, so one proxy always
         * talks to the service it was built with.
         */
        public final String getID() {
            // transaction code 3; the reply carries the identifier string
            Parcel requestPayload = Parcel.obtain();
            Parcel responsePayload = Parcel.obtain();
            try {
                requestPayload.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 94));
                remote.transact(3, requestPayload, responsePayload, 0);
                responsePayload.readException();
                return responsePayload.readString();
            } catch (Exception unused) {
                return null;
            } finally {
                requestPayload.recycle();
                responsePayload.recycle();
            }
        }
    }
}
