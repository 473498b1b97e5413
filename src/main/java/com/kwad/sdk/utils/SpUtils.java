package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

/** The SDK's SharedPreferences, one file a name, in the host's context. */
public final class SpUtils {
    public static String getString(String spName, String key, String defValue) {
        return ServiceProvider.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(String spName, String key, String value) {
        ServiceProvider.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** When a push ad was last closed; 0 where none was. */
    public static long getPushClosedTime() {
        return ServiceProvider.getContext().getSharedPreferences("ksadsdk_push_ad", Context.MODE_PRIVATE).getLong("push_closed_time", 0L);
    }
}
