/*
 * Turns an IBinder into an IStatusReporter. A null binder gives null, an object in the same
 * process registered under the descriptor is returned directly, and any other binder is wrapped in
 * a Proxy. The Proxy has no calls of its own; asBinder hands back the remote binder it holds.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.crypto.strings.Base64DecryptKt;

public interface IStatusReporter extends IInterface {

    public static abstract class Stub extends Binder implements IStatusReporter {
        public static IStatusReporter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(Base64DecryptKt.decryptBase64(new byte[]{}, 95));
            // A local object of another type under this descriptor is wrapped in a Proxy instead
            // of being cast.
            if (localInterface == null || !(localInterface instanceof IStatusReporter)) {
                return new Proxy(binder);
            }
            return (IStatusReporter) localInterface;
        }

        public static class Proxy implements IStatusReporter {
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
