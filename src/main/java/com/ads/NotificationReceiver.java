package com.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.m.codec.NativeStringDecoder;

import java.io.File;

import app.bitmap.util.FileOpener;
import app.notify.NotificationHelper;

/** The tap on a download notification (NotificationHelper): opens the file that the tapped task downloaded. */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // the custom view's tap and the default one's carry the task's key under their own extras
        String key = NativeStringDecoder.decodeString(new byte[]{}, 125).equals(intent.getAction())
                ? intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 252))
                : intent.getStringExtra(NativeStringDecoder.decodeString(new byte[]{}, 228));
        File file = NotificationHelper.getInstance(context).getFile(key);
        if (file != null) FileOpener.openFile(context, file);
    }
}
