/*
 * Registers two local callback objects with a remote service and then reads the values they hold.
 * getOaid builds the intent, creates the binder callback and runs a BinderServiceConnection. The
 * callback's call sends honorSupplier in transaction 2 and honorTrackingLimit in transaction 3,
 * each as a strong binder. Once execute returns, getOaid copies the oaid and limitTracking fields
 * from those two objects into a Result. The result therefore holds only what the remote side had
 * delivered to the callbacks by the time those fields are read.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.BinderServiceConnection;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IAckCallback;
import com.bytedance.dr.honor.OaidResultCallback;
import com.bytedance.dr.honor.TrackingLimitCallback;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public class HonorOaidProvider extends BaseOaidService<IAckCallback> {

  /**
   * These callback instances are shared between the connection callback, which hands them to the
   * remote side, and getOaid, which reads their fields afterwards.
   */
  public final OaidResultCallback honorSupplier = new OaidResultCallback();
  public final TrackingLimitCallback honorTrackingLimit = new TrackingLimitCallback();

  public HonorOaidProvider() {
    super(Base64DecryptKt.decryptBase64(new byte[] {}, 98));
  }

  @Override public Intent buildIntent(Context context) {
    Intent intent = new Intent();
    // An action together with a package restricts resolution to services in that package that
    // handle the action.
    intent.setAction(NativeStringDecoder.decode(new byte[] {}, 142));
    intent.setPackage(NativeStringDecoder.decode(new byte[] {}, 121));
    return intent;
  }

  @Override public BinderServiceConnection.BinderCallback<IAckCallback,String> createConnection() {
    return new BinderServiceConnection.BinderCallback<IAckCallback,String>() {
      @Override public IAckCallback asInterface(IBinder binder) {
        return IAckCallback.Stub.asInterface(binder);
      }
      @Override public String call(IAckCallback ackCallback) throws RemoteException {
        if (ackCallback == null) {
          // A null interface means no usable binder was obtained, so nothing is registered and
          // null is returned.
          LoggerImpl.global().error(NativeStringDecoder.decode(new byte[] {}, 211));
          return null;
        }
        // Registers both callbacks with the remote service.
        IInterface supplier = honorSupplier;
        IAckCallback.Stub.Proxy proxy = (IAckCallback.Stub.Proxy) ackCallback;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(NativeStringDecoder.decode(new byte[] {}, 38));
          // writeStrongBinder passes the local object's binder, which lets the remote process call
          // back into it.
          data.writeStrongBinder(supplier != null ? supplier.asBinder() : null);
          // If readException throws here, the exception leaves call, and the tracking-limit
          // registration below never runs.
          proxy.mRemote.transact(2, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
        IInterface trackingLimit = honorTrackingLimit;
        Parcel trackingLimitData = Parcel.obtain();
        Parcel trackingLimitReply = Parcel.obtain();
        try {
          trackingLimitData.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[] {}, 115));
          trackingLimitData.writeStrongBinder(trackingLimit != null ? trackingLimit.asBinder() : null);
          proxy.mRemote.transact(3, trackingLimitData, trackingLimitReply, 0);
          trackingLimitReply.readException();
        } finally {
          trackingLimitReply.recycle();
          trackingLimitData.recycle();
        }
        // The empty string only marks success. The real values arrive through the callbacks, not
        // through the replies.
        return "";
      }
    };
  }

  @Override public String getName() {
    return NativeStringDecoder.decode(new byte[] {}, 220);
  }

  @Override public OaidApi.Result getOaid(Context context) {
    Intent intent = buildIntent(context);
    BinderServiceConnection.BinderCallback<IAckCallback, String> callback = createConnection();
    // The connection's own return value is not used; the values are taken from the callback
    // objects instead.
    new BinderServiceConnection<>(context, intent, callback).execute();
    OaidApi.Result result = new OaidApi.Result();
    // If the remote side has not called back yet, these fields still hold whatever values they had
    // before.
    result.oaid = honorSupplier.oaid;
    result.limitTracking = honorTrackingLimit.limitTracking;
    LoggerImpl.global().debug(NativeStringDecoder.decode(new byte[] {}, 150),
        NativeStringDecoder.decode(new byte[] {}, 72) + result.oaid);
    return result;
  }

}
