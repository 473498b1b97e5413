/*
 * Retrieves an advertising identifier by binding to a service named by both an action and an
 * explicit component, then calling getID on a proxy around the returned binder. onServiceConnected
 * posts the binder into a one-element queue that getOAID polls. Connection callbacks are
 * dispatched on the main thread, so this only works when getOAID runs on a worker thread. Any
 * failure leaves the empty default.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.OaidService;
import com.m.codec.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.strings.Base64DecryptKt;

public final class OaidServiceClient {
    private Context mContext;
    /**
     * Capacity one: it carries a single binder from the connection callback to the waiting caller,
     * and poll removes it again.
     */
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

    public OaidServiceClient(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaId = "";

        try {
            Intent intent = new Intent();
            intent.setAction(NativeStringDecoder.decodeString(new byte[]{}, 197));
            intent.setComponent(new ComponentName(Base64DecryptKt.decryptBase64(new byte[]{}, 58), NativeStringDecoder.decodeString(new byte[]{}, 61)));
            boolean bindService = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (bindService) {
                try {
                    // Waits up to three seconds for the service to hand over its binder
                    IBinder iBinder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    // If the poll timed out the binder is null. Whatever the proxy then does,
                    // exceptions are caught and an empty string is returned.
                    OaidService.OaidServiceProxy oaidService = new OaidService.OaidServiceProxy(iBinder);
                    oaId = oaidService.getID();
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 133)).append(oaId);
                } catch (Exception e) {
                } finally {
                    // Executed only after a successful bind, so it never unbinds a connection that
                    // was not made.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaId;
    }
}
