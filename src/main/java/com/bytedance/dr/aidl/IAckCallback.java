/*
 * Turns an IBinder into an IAckCallback. A null binder gives null, an object in the same process
 * registered under the descriptor is returned as it is, and anything else is wrapped in a Proxy
 * that keeps the remote binder. The Proxy defines no transactions, only asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.m.codec.NativeStringDecoder;

public interface IAckCallback extends IInterface {

    public static abstract class Stub extends Binder implements IAckCallback {
        public static IAckCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(NativeStringDecoder.decodeString(new byte[]{}, 78));
            // A local object found under this descriptor that is not an IAckCallback is wrapped in
            // a Proxy rather than cast, so no ClassCastException can arise here.
            if (localInterface == null || !(localInterface instanceof IAckCallback)) {
                return new Proxy(binder);
            }
            return (IAckCallback) localInterface;
        }

        public static class Proxy implements IAckCallback {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
