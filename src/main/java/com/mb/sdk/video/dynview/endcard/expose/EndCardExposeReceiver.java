/*
 * Any broadcast this receiver gets is logged and answered by a fixed action sent through
 * LocalBroadcastManager. That broadcast reaches only receivers registered with
 * LocalBroadcastManager in this process.
 */
package com.mb.sdk.video.dynview.endcard.expose;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EndCardExposeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(decryptBase64(new byte[]{}, 64), decryptBase64(new byte[]{}, 3)+intent);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(decryptBase64(new byte[]{}, 155)));
    }
}
