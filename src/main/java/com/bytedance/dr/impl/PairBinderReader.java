/*
 * Binder callback that reads a string and a boolean from a remote interface in two synchronous
 * transactions and returns them as a Pair. asInterface wraps the bound IBinder. call then runs
 * transaction 1 for the string and transaction 2 for the flag, each with its own pair of parcels
 * that is recycled in finally.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.BinderServiceConnection;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IRemoteLogger;
import com.m.codec.NativeStringDecoder;

public class PairBinderReader implements BinderServiceConnection.BinderCallback<IRemoteLogger, Pair<String, Boolean>> {
  public PairBinderReader(OaidApi service) {}

  @Override
  public IRemoteLogger asInterface(IBinder binder) {
    return IRemoteLogger.Stub.asInterface(binder);
  }

  @Override public Pair<String, Boolean> call(IRemoteLogger logger) throws RemoteException {
    // Null here means no interface came from asInterface, so no transaction is attempted.
    if (logger == null) {
      return null;
    }
    IRemoteLogger.Stub.Proxy proxy = (IRemoteLogger.Stub.Proxy) logger;
    // Transaction 1 returns the OAID string.
    String oaid;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      byte[] token = new byte[] {
          89, 54, 89, 122, 7, 86, 32, -30, -79, -13, -82, 71, 106, 78, 72, -70, 76, -67,
          124, 124, -102, -19, 118, -47, -99, 55, 42, 43, -58, 10, -116, -58, -80, -23,
          -56, 16, -47, 91, -20, 89, 13, -8, -20, -52, 97, -23, -104, 58, -56, 118, -3,
          -117, -90
      };
      // Generated AIDL stubs check this interface token before handling the transaction, so it
      // must match the remote descriptor.
      data.writeInterfaceToken(NativeStringDecoder.decode(token, 229));
      proxy.mRemote.transact(1, data, reply, 0);
      reply.readException();
      oaid = reply.readString();
    } finally {
      reply.recycle();
      data.recycle();
    }
    // Transaction 2 returns the tracking limit flag.
    boolean trackingLimited;
    Parcel limitData = Parcel.obtain();
    Parcel limitReply = Parcel.obtain();
    try {
      limitData.writeInterfaceToken(NativeStringDecoder.decode(new byte[] {}, 159));
      proxy.mRemote.transact(2, limitData, limitReply, 0);
      limitReply.readException();
      // Any nonzero int counts as true: a reply of 0 gives false, while 1 or -1 gives true.
      trackingLimited = limitReply.readInt() != 0;
    } finally {
      limitReply.recycle();
      limitData.recycle();
    }
    // The Pair is built only when both transactions succeed. A RemoteException from either one
    // propagates to the caller.
    return new Pair<>(oaid,trackingLimited);
  }
}
