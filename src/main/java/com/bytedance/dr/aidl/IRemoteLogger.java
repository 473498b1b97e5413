/*
 * Turns an IBinder into an IRemoteLogger. A null binder gives null, a same-process object
 * registered under the descriptor is returned directly, and any other binder is wrapped in a
 * Proxy. The Proxy only exposes the wrapped binder through asBinder.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.m.codec.NativeStringDecoder;

public interface IRemoteLogger extends IInterface {
    abstract class Stub extends Binder implements IRemoteLogger {

        public static IRemoteLogger asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(NativeStringDecoder.decodeString(new byte[]{}, 120));
            // A local object under this descriptor that is not an IRemoteLogger is wrapped rather
            // than cast.
            if (localInterface == null || !(localInterface instanceof IRemoteLogger)) {
                return new Proxy(binder);
            }
            return (IRemoteLogger) localInterface;
        }

        public static class Proxy implements IRemoteLogger {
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
