/*
 * Gives BaseOaidService what it needs for one particular bound service. This is a name passed to
 * the superclass constructor, an explicit Intent naming the target package and class, and a
 * callback. The callback turns the binder into an IVersionProvider and returns the string from its
 * getVersion call.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.aidl.IVersionProvider;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ServiceOaidApi extends BaseOaidService<IVersionProvider> {

    public ServiceOaidApi() {
        super(NativeStringDecoder.decodeString(new byte[]{}, 142));
    }

    @Override
    public Intent getIntent(Context serviceContext) {
        final Intent intent = new Intent();
        // setClassName with both package and class targets exactly one component, so no implicit
        // intent resolution takes place.
        intent.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 95),
                Base64DecryptKt.decryptBase64(new byte[]{}, 112));
        return intent;
    }


    @Override
    public ServiceBinder.Callback<IVersionProvider, String> getCallback() {
        return new ServiceBinder.Callback<IVersionProvider, String>() {
            @Override
            public IVersionProvider asInterface(IBinder iBinder) {
                return IVersionProvider.Stub.asInterface(iBinder);
            }

            @Override
            public String call(IVersionProvider iInterface) throws RemoteException {
                // The cast assumes asInterface returned the generated proxy, which is what AIDL
                // returns for a binder owned by another process.
                return ((IVersionProvider.Stub.Proxy) iInterface).getVersion();
            }
        };
    }

    @Override
    public String getName() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 15);
    }
}
