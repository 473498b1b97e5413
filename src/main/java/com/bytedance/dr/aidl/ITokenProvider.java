/*
 * Turns an IBinder into an ITokenProvider. It returns null for a null binder, the same-process
 * object when one is registered under the descriptor and implements the interface, and otherwise a
 * new Proxy around the binder. The Proxy declares nothing beyond asBinder.
 */
package com.bytedance.dr.aidl;

import app.crypto.strings.Base64DecryptKt;

public interface ITokenProvider extends android.os.IInterface {

    /**
     * 本地端的Binder类
     */
    public static abstract class Stub extends android.os.Binder implements ITokenProvider {

        /**
         * 将服务端的Binder对象转换成客户端的AIDL接口对象
         */
        public static ITokenProvider asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface(Base64DecryptKt.decryptBase64(new byte[]{}, 0x79));
            // The cast happens only after the type check passes. A local object of the wrong type
            // falls through to the Proxy below, as a remote binder does.
            if (iin != null && iin instanceof ITokenProvider) {
                return (ITokenProvider) iin;
            }
            return new ITokenProvider.Stub.Proxy(binder);
        }

        public static class Proxy implements ITokenProvider {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
