package com.welbetra;

import java.lang.reflect.Method;

/** Device helpers: values of the device's system properties. */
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
}
