/*
 * Gives BaseOaidService what it needs to reach one remote service: an intent naming it by action
 * and explicit component, and a query that turns the bound binder into an interface and reads one
 * string. The query bypasses the proxy's generated methods and sends raw transaction code 3
 * carrying only the interface token, then reads the reply string.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.bdtracker.BinderServiceClient;
import com.bytedance.dr.aidl.IStatusReporter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ServiceOaidProvider extends BaseOaidService<IStatusReporter> {

    public ServiceOaidProvider() {
        super(NativeStringDecoder.decodeString(new byte[]{}, 164));
    }

    @Override
    public Intent buildIntent(Context context) {
        // 基于 action 和 packageName 找到 Service
        Intent intent = new Intent();
        intent.setAction(Base64DecryptKt.decrypt(new byte[]{}, 7));
        // An explicit component means only that package and class can answer the bind.
        intent.setComponent(new ComponentName(Base64DecryptKt.decrypt(new byte[]{}, 100),
                Base64DecryptKt.decrypt(new byte[]{}, 191)));
        return intent;
    }

    @Override
    public BinderServiceClient.Query<IStatusReporter, String> createQuery() {
        return new BinderServiceClient.Query<IStatusReporter, String>() {
            @Override
            public IStatusReporter asInterface(IBinder binder) {
                return IStatusReporter.Stub.asInterface(binder);
            }

            @Override
            public String query(@Nullable IStatusReporter iInterface) throws RemoteException {
                // A null interface means the bind produced nothing, and the caller gets no
                // identifier.
                if (iInterface == null) return null;
                // 直接通过 Binder 事务读取结果
                IStatusReporter.Stub.Proxy proxy = (IStatusReporter.Stub.Proxy) iInterface;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the remote interface descriptor, or the remote side
                    // rejects the transaction.
                    data.writeInterfaceToken(Base64DecryptKt.decrypt(new byte[]{}, 170));
                    // The cast above assumes asInterface returned a proxy, which holds for a
                    // binder from another process; a local binder would fail the cast with
                    // ClassCastException.
                    proxy.mRemote.transact(3, data, reply, 0);
                    // readException rethrows any exception the remote wrote into the reply, so
                    // readString runs only on success.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws,
                    // returning them to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 111);
    }
}
