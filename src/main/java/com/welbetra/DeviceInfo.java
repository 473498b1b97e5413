package com.welbetra;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import app.device.androidid.AndroidIdStore;
import app.startup.monitor.AppHolder;

/** Device helpers: system properties, ids, network, Wi-Fi, volume and battery of the device the app runs on. */
public final class DeviceInfo {
    private static final String PREFS = "device_info";
    private static final String INSTALL_ID = "install_id";
    private static final String ROOT_FLAG = "root_flag";
    private static String imei;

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

    /** 0 where the device shows an emulator's marks (qemu kernel, generic build), else 1. */
    public static int checkEmulator() {
        String fingerprint = android.os.Build.FINGERPRINT == null ? "" : android.os.Build.FINGERPRINT;
        String hardware = android.os.Build.HARDWARE == null ? "" : android.os.Build.HARDWARE;
        boolean emulator = "1".equals(encryptData("ro.kernel.qemu", "0")) || fingerprint.startsWith("generic")
                || hardware.equals("goldfish") || hardware.equals("ranchu");
        return emulator ? 0 : 1;
    }

    /** The ad restriction mode of the services' settings (ad_config_mode): 0 where unset. */
    public static int getIntConfig() {
        try {
            return Integer.parseInt(app.ads.service2.ServiceFacade.getDefault().getSetting("ad_config_mode"));
        } catch (NumberFormatException e) {
            return 0;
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

    /** The device's id: its Android id, empty when the system gives none. */
    public static String getDeviceId() {
        return AndroidIdStore.getAndroidId();
    }

    /** The device's Android id, empty when the system gives none. */
    public static String getAndroidIdValue() {
        return getDeviceId();
    }

    /** A value of the services' settings by key, as the ad views read their layout settings. */
    public static String getConfig(String key) {
        return app.ads.service2.ServiceFacade.getDefault().getSetting(key);
    }

    /** The device's screen class: 8 on an extra-large screen, 7 on a large (tablet) screen, else 0. */
    public static int getDeviceType() {
        int size = AppHolder.getAppContext().getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == android.content.res.Configuration.SCREENLAYOUT_SIZE_XLARGE ? 8
                : size == android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE ? 7 : 0;
    }

    /** An id made for this installation the first time it is asked for, and kept with the app's data. */
    public static String getInstallId() {
        SharedPreferences prefs = AppHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(INSTALL_ID, id).apply();
        }
        return id;
    }

    /** The debug flag kept with the app's data (1 turns SDK logs on), 0 when none is kept. */
    public static int getStoredRootFlag() {
        return AppHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(ROOT_FLAG, 0);
    }

    /** The device id, or null when the device gives none. */
    public static String getDeviceIdFallback() {
        String id = getDeviceId();
        return id.isEmpty() ? null : id;
    }

    /** The phone's IMEI as it gives it now, null without a phone; throws SecurityException without the permission to read it. */
    public static String getNumericDeviceId() {
        TelephonyManager phone = (TelephonyManager) AppHolder.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        return phone == null ? null : phone.getImei();
    }

    /** The IMEI read once, empty when it can't be read. */
    public static String getImeiCached() {
        if (imei == null) {
            try {
                String read = getNumericDeviceId();
                imei = read == null ? "" : read;
            } catch (SecurityException e) {
                imei = "";
            }
        }
        return imei;
    }

    /** The IMEI, else the device id when the IMEI can't be read. */
    public static String getImeiOrFallback() {
        String id = getImeiCached();
        return id.isEmpty() ? getDeviceId() : id;
    }

    /** The MD5 of the device id, in hex. */
    public static String getDeviceHash() {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(getDeviceId().getBytes())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), -1 when there is none. */
    public static int getNetworkType() {
        ConnectivityManager connectivity = (ConnectivityManager) AppHolder.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network == null ? -1 : network.getType();
    }

    /** The advertising id an id provider keeps for the device: none here, where no id provider runs. */
    public static String getCachedAdvertisingId() {
        return null;
    }

    /** The OAID an id provider keeps for the device: none here, where no id provider runs. */
    public static String getStoredHashM() {
        return null;
    }

    /** The app's channel, as the start's info provider gives it. */
    public static String getChannel() {
        return app.bootstrap.AppInitializer.INSTANCE.getChannel();
    }

    /** Keeps a value with the app's data under key. */
    public static void saveExtraValue(String key, String value) {
        AppHolder.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The device id, kept the same across starts. */
    public static String getStableDeviceId() {
        return getDeviceId();
    }

    /** The ids an id provider keeps for the device (its name and two hashes): none here, where no id provider runs. */
    public static String getStoredNameA() {
        return null;
    }

    public static String getStoredHashI() {
        return null;
    }

    public static String getStoredHashJ() {
        return null;
    }

    private static Intent batteryStatus(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
