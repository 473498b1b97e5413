/*
 * Binds to a remote service named by an explicit package and class, then reads one string from it
 * over a raw binder transaction. buildIntent gives the bind target. createConnection returns a
 * callback that first turns the bound IBinder into an interface and then makes the call. getName
 * gives this source's label.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.BinderServiceConnection;
import com.bytedance.dr.aidl.IConfigListener;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ClassNameOaidService extends BaseOaidService<IConfigListener> {

  public ClassNameOaidService() {
    super(NativeStringDecoder.decode(new byte[] {}, 4));
  }

  @Override
  public Intent buildIntent(Context context) {
    Intent intent = new Intent();
    intent.setClassName(
        Base64DecryptKt.decryptBase64(new byte[] {}, 18),
        Base64DecryptKt.decryptBase64(new byte[] {}, 70));
    return intent;
  }

  @Override
  public BinderServiceConnection.BinderCallback<IConfigListener, String> createConnection() {
    return new BinderServiceConnection.BinderCallback<IConfigListener, String>() {
      @Override
      public IConfigListener asInterface(IBinder iBinder) {
        return IConfigListener.Stub.asInterface(iBinder);
      }

      @Override
      public String call(IConfigListener iConfigListener) throws RemoteException {
        if (iConfigListener == null) {
          return null;
        }
        // The cast assumes asInterface returned the generated proxy, which is what standard AIDL
        // stubs return for a binder from another process; a local stub object would not pass this
        // cast.
        IConfigListener.Stub.Proxy proxy = (IConfigListener.Stub.Proxy) iConfigListener;
        String oaid;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[] {}, 218));
          // Transaction 1 with flags 0 is a synchronous call. readException rethrows any exception
          // the remote side wrote, before the string is read.
          proxy.mRemote.transact(1, data, reply, 0);
          reply.readException();
          oaid = reply.readString();
        } finally {
          // Both parcels are recycled in finally, so they go back to the pool even when transact
          // or readException throws.
          reply.recycle();
          data.recycle();
        }
        return oaid;
      }
    };
  }

  @Override
  public String getName() {
    return Base64DecryptKt.decryptBase64(new byte[] {}, 97);
  }
}
