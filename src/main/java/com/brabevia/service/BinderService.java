/*
 * A bound service that gives every client the same static Binder, created when the class loads,
 * and logs on each bind and unbind. onCreate does no setup, and onUnbind returns the superclass
 * result, which decides whether onRebind is called later.
 */
package com.brabevia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public class BinderService extends Service {

    public static IBinder binder = new Binder();

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(Base64DecryptKt.decryptBase64(new byte[]{}, 93), NativeStringDecoder.decodeString(new byte[]{}, 9));
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(Base64DecryptKt.decryptBase64(new byte[]{}, 98), NativeStringDecoder.decodeString(new byte[]{}, 105));
        return super.onUnbind(intent);
    }
}
