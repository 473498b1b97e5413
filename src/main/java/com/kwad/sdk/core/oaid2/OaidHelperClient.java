/*
 * Obtains an advertising identifier by binding to one explicitly named service component and
 * calling its identifier proxy once the binder arrives. The connection callback hands the binder
 * to getOAID through a single-slot blocking queue. Connection callbacks arrive on the main thread,
 * so getOAID must be called from a background thread. A refused bind, a timeout or any exception
 * results in an empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.OaidInterface;
import com.m.codec.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.strings.Base64DecryptKt;

public final class OaidHelperClient {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private Context mContext;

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

    public OaidHelperClient(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaId = "";

        try {
            Intent intent = new Intent();
            intent.setClassName(NativeStringDecoder.decodeString(new byte[]{}, 11), NativeStringDecoder.decodeString(new byte[]{}, 196));
            boolean bindService = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (bindService) {
                try {
                    // Blocks for at most 3000 ms. A null result means no connection arrived in
                    // time, and any failure from the proxy leaves oaId empty.
                    IBinder iBinder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    OaidInterface.OaidProxy oaidInterface = new OaidInterface.OaidProxy(iBinder);
                    oaId = oaidInterface.getOaid();
                    new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 208)).append(oaId);
                } catch (Exception e) {
                } finally {
                    // Runs only when bindService returned true, and releases the connection after
                    // either success or failure.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception e) {
        }
        return oaId;
    }
}
