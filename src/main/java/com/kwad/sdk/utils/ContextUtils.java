package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/** Context helpers of the SDK. */
public final class ContextUtils {
    /** Sends a broadcast of the action within this app. */
    public static void sendAction(Context context, String action) {
        if (context != null) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }

    /** The folder of the SDK's disk cache, in the app's cache folder. */
    public static File getDiskCacheDir(Context context) {
        return new File(context.getCacheDir(), "sdk_disk_cache");
    }
}
