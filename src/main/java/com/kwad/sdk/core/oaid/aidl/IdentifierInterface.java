/*
 * Proxy for a remote identifier service that offers two synchronous calls on the same binder: code
 * 1 returns an identifier string and code 2 returns a limit-tracking flag. Both write an interface
 * token first, transact, and check for a service exception before reading the reply. Failures are
 * absorbed: the string call yields null and the flag call yields false, so a caller cannot tell an
 * error from a genuine false.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public interface IdentifierInterface extends IInterface {

    static final class IdentifierProxy implements IdentifierInterface {
        // Remote binder that the transactions are sent through.
        private IBinder remote;

        public IdentifierProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        public final String getIdentifier() {
            // transaction code 1; the reply carries the identifier string
            Parcel requestPayload = Parcel.obtain();
            Parcel responsePayload = Parcel.obtain();
            try {
                // The token here comes from the Base64 helper, while the flag call builds its
                // token with the native decoder.
                requestPayload.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[]{}, 255));
                remote.transact(1, requestPayload, responsePayload, 0);
                responsePayload.readException();
                return responsePayload.readString();
            } catch (Exception unused) {
                return null;
            } finally {
                requestPayload.recycle();
                responsePayload.recycle();
            }
        }

        public final boolean isTrackingLimited() {
            // transaction code 2; a nonzero reply value yields true
            Parcel requestPayload = Parcel.obtain();
            Parcel responsePayload = Parcel.obtain();
            // The flag starts false and is set only after readException succeeds and the reply int
            // is nonzero. For example, a reply of 1 returns true, while 0 or any thrown Exception
            // returns false.
            boolean trackingLimited = false;
            try {
                requestPayload.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 102));
                remote.transact(2, requestPayload, responsePayload, 0);
                responsePayload.readException();
                if (responsePayload.readInt() != 0) {
                    trackingLimited = true;
                }
            } catch (Exception unused) {
            } finally {
                requestPayload.recycle();
                responsePayload.recycle();
            }
            return trackingLimited;
        }
    }
}
