/*
 * Lazily created singleton that answers every InfoSource query by forwarding to a
 * CustomInfoProvider set through setDelegate. The delegate is a shared static, not per instance,
 * so setting it changes the answers for all callers at once. Each getter reads the delegate once
 * into a local before checking it. When no delegate is set, every getter returns the same JSON
 * string from buildDefaultJson instead of a device value, so callers must be ready to receive that
 * object rather than a plain value.
 */
package com.kwad.sdk.deviceinfo;

import com.m.codec.zXgq;

import java.util.HashMap;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

import org.json.JSONObject;

public class DeviceInfoProvider implements InfoSource {
    /**
     * Volatile so a thread that reads it as non-null also sees the fully constructed object.
     */
    private static volatile DeviceInfoProvider instance;
    /**
     * Static and shared by every caller; null means the getters return the default JSON.
     */
    private static CustomInfoProvider delegate;

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private DeviceInfoProvider() {
    }

    /**
     * Creation happens while holding the class lock, so at most one instance is built and every
     * call returns that same object.
     */
    public static DeviceInfoProvider getInstance() {
        synchronized (DeviceInfoProvider.class) {
            if (instance == null) {
                synchronized (DeviceInfoProvider.class) {
                    if (instance == null) {
                        instance = new DeviceInfoProvider();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Passes false, an empty string and 2, so every no-delegate answer is the identical three-key
     * JSON object.
     */
    private static String buildDefaultJson() {
        return buildJson(false, "", 2);
    }

    /**
     * The flag and the int are stored as their string forms, so true and 2 become "true" and "2",
     * while obj is stored as given. The key order of the output is not tied to the order of the
     * put calls, because the keys come from a HashMap.
     */
    public static String buildJson(boolean flag, Object obj, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put(oooO0O0o.oooO0O0o(new byte[]{}, 165), String.valueOf(flag));
        hashMap.put(zXgq.oooO0O0o(new byte[]{}, 75), obj);
        hashMap.put(oooO0O0o.oooO0O0o(new byte[]{}, 169), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }

    /**
     * Passing null brings back the default JSON answers for every getter.
     */
    public static void setDelegate(CustomInfoProvider customInfoProvider) {
        delegate = customInfoProvider;
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getImei() {
        // Copied to a local so the null check and the call use the same delegate even if
        // setDelegate runs in between. Every getter below repeats this pattern.
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getImei() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getImsi() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getImsi() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getMacAddress() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getMacAddress() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getSerialNumber() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getSerialNumber() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getBrand() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getBrand() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getModel() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getModel() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getOsVersion() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getOsVersion() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getNetworkType() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getNetworkType() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getScreenSize() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getScreenSize() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getLanguage() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getLanguage() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getTimezone() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getTimezone() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getBootTime() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getBootTime() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getAppId() {
        CustomInfoProvider customInfoProvider = delegate;
        // Without a delegate, even the app id comes back as the default JSON string rather than an
        // empty value.
        return customInfoProvider != null ? customInfoProvider.getAppId() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getDeviceId() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getDeviceId() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getIccId() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getIccId() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getIp() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getIp() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getLocation() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getLocation() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getOaid() {
        CustomInfoProvider customInfoProvider = delegate;
        return customInfoProvider != null ? customInfoProvider.getOaid() : buildDefaultJson();
    }

    @Override // com.kwad.sdk.deviceinfo.InfoSource
    public final String getSdkVersion() {
        CustomInfoProvider customInfoProvider = delegate;
        // The SDK version is also delegated, so this class has no built-in value for it.
        return customInfoProvider != null ? customInfoProvider.getSdkVersion() : buildDefaultJson();
    }
}
