package com.welbetra;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import java.lang.reflect.Method;

import app.startup.monitor.AppHolder;

/** Device helpers: system properties, Wi-Fi, volume and battery of the device the app runs on. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The system property named by key, or defaultValue where it is unset or can't be read. */
    public static String encryptData(String key, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, defaultValue);
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** The SSID of the Wi-Fi network the device is on, empty when none can be read. */
    public static String getWifiSsid() {
        try {
            WifiManager wifi = (WifiManager) AppHolder.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null || info.getSSID() == null ? "" : info.getSSID();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The volume of the music stream. */
    public static int getMusicVolume() {
        AudioManager audio = (AudioManager) AppHolder.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** The battery voltage in millivolts, 0 when unknown. */
    public static int getBatteryVoltage() {
        Intent battery = batteryStatus(AppHolder.getAppContext());
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
    }

    /** The battery level on the scale the system reports it, 0 when unknown. */
    public static int getBatteryLevel() {
        Intent battery = batteryStatus(AppHolder.getAppContext());
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }

    private static Intent batteryStatus(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
