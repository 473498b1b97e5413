package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

/** The SDK's SharedPreferences, one file a name, in the host's context. */
public final class SpUtils {
    private static final String INTERSTITIAL_SP = "ksadsdk_interstitial";

    private static String sessionId;

    /** This process's session id: made at the first call, kept until the process ends. */
    public static synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = java.util.UUID.randomUUID().toString();
        }
        return sessionId;
    }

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

    /** The interstitial's show record (JSON); null where none is saved. */
    public static String getShowRecordJson() {
        return getString(INTERSTITIAL_SP, "show_record", null);
    }

    public static void saveShowRecordJson(Context context, String json) {
        context.getSharedPreferences(INTERSTITIAL_SP, Context.MODE_PRIVATE).edit().putString("show_record", json).apply();
    }

    /** The interstitial's timed show record (JSON); null where none is saved. */
    public static String getTimedShowRecordJson() {
        return getString(INTERSTITIAL_SP, "timed_show_record", null);
    }

    public static void saveTimedShowRecordJson(Context context, String json) {
        context.getSharedPreferences(INTERSTITIAL_SP, Context.MODE_PRIVATE).edit().putString("timed_show_record", json).apply();
    }

    /** The interstitial's show and dismiss record (JSON); null where none is saved. */
    public static String getDualShowRecordJson() {
        return getString(INTERSTITIAL_SP, "dual_show_record", null);
    }

    public static void saveDualShowRecordJson(Context context, String json) {
        context.getSharedPreferences(INTERSTITIAL_SP, Context.MODE_PRIVATE).edit().putString("dual_show_record", json).apply();
    }
}
