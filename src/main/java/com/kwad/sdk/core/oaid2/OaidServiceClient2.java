/*
 * Gets an ID string by binding to a fixed service with a set class, action and an extra that
 * carries this app's package name. The binder arrives from onServiceConnected through a one-slot
 * blocking queue and is wrapped in OaidInterface.OAIDServiceProxy to read the ID. The service is
 * unbound in every case once bound, and any exception yields the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.m.codec.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.strings.Base64DecryptKt;

public final class OaidServiceClient2 {

    /**
     * Holds at most one binder. It is filled on the callback thread and drained with a timed poll
     * in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> connectionQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                connectionQueue.put(service);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {

        }
    };

    public Context mContext;

    public OaidServiceClient2(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            // The intent names the exact component, an action, and an extra whose value is the
            // caller's package name, so the service can tell which app is asking.
            intent.setClassName(NativeStringDecoder.decode(new byte[]{}, 52), Base64DecryptKt.decryptBase64(new byte[]{}, 173));
            intent.setAction(Base64DecryptKt.decryptBase64(new byte[]{}, 7));
            intent.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 195), mContext.getPackageName());
            boolean bindService = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 233)).append(bindService);
            // The wait and proxy call happen only when the bind was accepted. Otherwise the empty
            // string is returned at once.
            if (bindService) {
                try {
                    // Waits up to three seconds for onServiceConnected to deliver the binder.
                    com.kwad.sdk.core.oaid.aidl.OaidInterface.OAIDServiceProxy oAIDServiceProxy = new com.kwad.sdk.core.oaid.aidl.OaidInterface.OAIDServiceProxy(this.connectionQueue.poll(3000L, TimeUnit.MILLISECONDS));
                    str = oAIDServiceProxy.getOaid();
                    new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 196)).append(str);
                } catch (Exception e) {
                } finally {
                    // Always unbinds after a successful bind, even when the poll timed out or
                    // getOaid threw.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
