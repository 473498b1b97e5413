/*
 * Turns an IBinder into an IConfigListener. A null binder gives null, an object in the same
 * process registered under the descriptor is returned directly, and any other binder is wrapped in
 * a Proxy. The Proxy declares no calls beyond asBinder, which returns the wrapped binder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.crypto.strings.Base64DecryptKt;

public interface IConfigListener extends IInterface {

    public static abstract class Stub extends Binder implements IConfigListener {
        public static IConfigListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(Base64DecryptKt.decryptBase64(new byte[]{}, 80));
            // A local object of the wrong type under this descriptor still gets a Proxy instead of
            // a cast.
            if (localInterface == null || !(localInterface instanceof IConfigListener)) {
                return new Proxy(binder);
            }
            return (IConfigListener) localInterface;
        }

        public static class Proxy implements IConfigListener {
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
