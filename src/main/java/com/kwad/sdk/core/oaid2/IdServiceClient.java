/*
 * Gets an ID string by binding to a fixed service component and waiting for the binder that
 * onServiceConnected hands over through a one-slot blocking queue. The binder is wrapped in
 * IdInterface.IdProxy, which is asked for the ID, and the service is unbound afterwards. Any
 * failure along the way leaves the empty string as the result.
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

public final class IdServiceClient {

    /**
     * Capacity one, because each bind is expected to deliver a single binder. The connection
     * callback runs on another thread and puts the binder here, while getOAID blocks on it.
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
    private Context mContext;

    public IdServiceClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(NativeStringDecoder.decode(new byte[]{}, 124), NativeStringDecoder.decode(new byte[]{}, 175));
            // If bindService returns false, no connection will arrive, so the method skips the
            // wait and returns the empty string.
            if (mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Waits up to three seconds for onServiceConnected to deliver the binder.
                    IBinder take = connectionQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    // If no binder arrives within the timeout, poll returns null and that null is
                    // passed straight to the proxy. Any resulting exception is caught below.
                    com.kwad.sdk.core.oaid.aidl.IdInterface.IdProxy idProxy = new com.kwad.sdk.core.oaid.aidl.IdInterface.IdProxy(take);
                    str = idProxy.getID();
                    new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 128)).append(str);
                } catch (Exception e) {
                } finally {
                    // Unbinding in finally releases the connection whether the proxy call
                    // succeeded, threw, or timed out.
                    mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
