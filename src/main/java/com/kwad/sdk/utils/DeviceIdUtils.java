/*
 * Collects device identifiers from three sources: ANDROID_ID from Settings.Secure, the cached OAID
 * from OaidManager, and IMEI and MAC from the DeviceInfoProvider singleton.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;

import com.kwad.sdk.core.oaid.OaidManager;
import com.kwad.sdk.deviceinfo.DeviceInfoProvider;
import com.kwad.sdk.service.ServiceProvider;

/** The device's ids: the Android id, the stored OAID, and what the host's device-info provider gives. */
public final class DeviceIdUtils {
    public static String getDeviceId() {
        // Same value as getAndroidId, read through the application context that ServiceProvider
        // returns.
        return getAndroidId(ServiceProvider.getContext());
    }

    public static String getAndroidId(Context context) {
        // Dereferences context directly, so a null context throws NullPointerException.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOaid() {
        return OaidManager.getCachedOaid();
    }

    public static String getImei(Context context) {
        // The value comes from DeviceInfoProvider, not from the context passed in.
        return DeviceInfoProvider.getInstance().getImei();
    }

    public static String getWifiMac(Context context) {
        return DeviceInfoProvider.getInstance().getMacAddress();
    }
}
