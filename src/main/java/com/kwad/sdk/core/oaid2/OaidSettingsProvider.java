/*
 * Looks up an advertising identifier first in a global setting and then in a secure setting. Only
 * when both are empty does it bind to a service and wait for two callbacks to fill an
 * OaidCoordinator result. getOAID sets the order: the settings reads come first, then
 * fetchFromService. fetchFromService creates a new coordinator for each attempt, binds only after
 * OaidCoordinator.isAdvertisingIdAvailable finds a matching service, hands both callbacks to the
 * binder proxy and waits on the coordinator's latch. The identifier can come back null when the
 * service path was taken but no callback stored one.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid.aidl.IdCallback;
import com.m.codec.NativeStringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.strings.Base64DecryptKt;

public final class OaidSettingsProvider {
    private Context mContext;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 195)).append(iBinder);
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public OaidSettingsProvider(Context context) {
        mContext = context;
    }

    /**
     * Returns null when no successful bind took place. Otherwise it returns the result object,
     * whose fields hold whatever the callbacks stored before the wait ended.
     */
    private OaidCoordinator.OaidResult fetchFromService() {
        OaidCoordinator oaidInternal = new OaidCoordinator();
        oaidInternal.mContext = mContext;
        try {
            Intent intent = new Intent();
            boolean bound = false;
            intent.setAction(Base64DecryptKt.decryptBase64(new byte[]{}, 227));
            intent.setPackage(NativeStringDecoder.decodeString(new byte[]{}, 94));
            boolean isAdvertisingIdAvailable = OaidCoordinator.isAdvertisingIdAvailable(mContext);
            if (isAdvertisingIdAvailable) {
                bound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
            if (bound) {
                try {
                    // Created before the callbacks are handed over, because they discard their
                    // values while result is null.
                    oaidInternal.result = new OaidCoordinator.OaidResult();
                    IBinder iBinder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                    IdCallback.IdCallbackProxy idCallback = new IdCallback.IdCallbackProxy(iBinder);
                    idCallback.register(oaidInternal.oaidCallback);
                    idCallback.unregister(oaidInternal.limitCallback);
                    // Waits for both callbacks to report back
                    oaidInternal.latch.await(3000L, TimeUnit.MICROSECONDS);
                } catch (Exception e) {
                } finally {
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Throwable t) {
            new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 18)).append(t);
        }
        return oaidInternal.result;
    }

    public final String getOAID() {
        String oaId = "";
        String string = "";
        try {
            string = Settings.Global.getString(mContext.getContentResolver(), NativeStringDecoder.decodeString(new byte[]{}, 108));
            boolean isEmpty = TextUtils.isEmpty(string);
            if (isEmpty) {
                string = Settings.Secure.getString(mContext.getContentResolver(), Base64DecryptKt.decryptBase64(new byte[]{}, 106));
            }
            new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 184)).append(string);
        } catch (Throwable t) {
        }
        // A non-empty value from either setting wins. For example, an empty global entry and a
        // secure entry of "abc" return "abc" without binding anything. A null from both lookups
        // falls through to the service.
        if (string != null && !string.isEmpty()) {
            return string;
        }
        // Falls back to asking the advertising id service
        OaidCoordinator.OaidResult fetchFromService = fetchFromService();
        // A null result means no successful bind and gives the empty string. Otherwise the stored
        // oaid is returned, which is null if the identifier callback never stored one.
        return fetchFromService != null ? fetchFromService.oaid : oaId;
    }
}
