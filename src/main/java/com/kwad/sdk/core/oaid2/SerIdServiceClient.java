/*
 * Gets an ID string by binding to a fixed service component with an action. The binder arrives
 * through a one-slot blocking queue and is wrapped in SerIdInterface.SerIdProxy. The proxy is
 * called with this app's package name, a hex digest of its first signing certificate, and one more
 * fixed string, and the service is unbound afterwards. The empty string is returned on any
 * failure.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.utils.PackageUtils;
import com.m.codec.NativeStringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.crypto.strings.Base64DecryptKt;

public final class SerIdServiceClient {

    /**
     * Single-slot hand-off between onServiceConnected, which puts the binder, and getOAID, which
     * polls for it with a timeout.
     */
    private final LinkedBlockingQueue<IBinder> connectionQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                connectionQueue.put(service);
            } catch (InterruptedException unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {

        }
    };
    private Context mContext;

    public SerIdServiceClient(Context context) {
        this.mContext = context;
    }

    // Hex digest of the app's first signing certificate, or null if unavailable.
    private String getSignatureDigest() {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which is needed so that
            // packageInfo.signatures is filled in.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(mContext, this.mContext.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr == null || signatureArr.length <= 0) {
                return null;
            }
            // Only the first signature is digested. Any extra signatures are ignored.
            byte[] byteArray = signatureArr[0].toByteArray();
            byte[] digest = MessageDigest.getInstance(NativeStringDecoder.decode(new byte[]{}, 123)).digest(byteArray);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // ORing with 256 forces a three-digit hex string, and substring(1, 3) keeps the
                // last two digits, which gives zero-padded bytes. For example, byte 10 becomes
                // 266, then "10a", then "0a". Byte -1 becomes 255, then 511, then "1ff", then
                // "ff".
                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            // The intent sets both an explicit component and an action before binding.
            intent.setComponent(new ComponentName(Base64DecryptKt.decryptBase64(new byte[]{}, 69), Base64DecryptKt.decryptBase64(new byte[]{}, 204)));
            intent.setAction(NativeStringDecoder.decode(new byte[]{}, 124));
            boolean bindService = mContext.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
            new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 132)).append(bindService);
            if (bindService) {
                try {
                    // Waits up to three seconds for onServiceConnected to deliver the binder.
                    com.kwad.sdk.core.oaid.aidl.SerIdInterface.SerIdProxy serIdProxy = new com.kwad.sdk.core.oaid.aidl.SerIdInterface.SerIdProxy(this.connectionQueue.poll(3000L, TimeUnit.MILLISECONDS));
                    // The digest argument may be null when package info or signatures were
                    // unavailable. The call is made anyway.
                    str = serIdProxy.getSerID(mContext.getPackageName(), getSignatureDigest(), Base64DecryptKt.decryptBase64(new byte[]{}, 240));
                    new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 150)).append(str);
                } catch (Exception e) {
                } finally {
                    // Unbinds in finally so the bound connection is released on success, timeout
                    // or exception.
                    mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
