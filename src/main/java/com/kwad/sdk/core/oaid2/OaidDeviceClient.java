/*
 * Fetches an advertising identifier by binding to a system service, waiting for its binder and
 * calling it through an identifier proxy. The connection callback passes the binder into a
 * one-slot queue that getOAID polls. Android delivers connection callbacks on the main thread, so
 * getOAID must run on another thread or the poll just waits out its timeout. A refused bind or any
 * failure returns an empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.IdentifierInterface;
import com.m.codec.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class OaidDeviceClient {
    private Context mContext;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidDeviceClient(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaId = "";

        try {
            Intent intent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 200));
            intent.setPackage(NativeStringDecoder.decodeString(new byte[]{}, 51));
            boolean bindService = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (bindService) {
                try {
                    // Returns null after 3000 ms if no connection arrives. Any exception the proxy
                    // calls then raise is caught, and oaId keeps whatever it held.
                    IBinder iBinder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    IdentifierInterface.IdentifierProxy identifierProxy = new IdentifierInterface.IdentifierProxy(iBinder);
                    oaId = identifierProxy.getIdentifier();
                    // If getIdentifier succeeded but this call throws, the identifier already read
                    // is still returned.
                    boolean isTrackingLimited = identifierProxy.isTrackingLimited();
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 39)).append(oaId).append(NativeStringDecoder.decodeString(new byte[]{}, 113)).append(isTrackingLimited);
                } catch (Exception e) {
                } finally {
                    // Runs only on the path where binding succeeded, whether or not the proxy
                    // calls worked.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaId;
    }
}
