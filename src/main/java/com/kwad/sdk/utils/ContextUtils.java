package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;

/** Context helpers of the SDK. */
public final class ContextUtils {
    /** Sends a broadcast of the action within this app. */
    public static void sendAction(Context context, String action) {
        if (context != null) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }
}
