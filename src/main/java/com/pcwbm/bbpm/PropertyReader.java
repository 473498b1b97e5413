package com.pcwbm.bbpm;

import java.lang.reflect.Method;

/** Reads a system property ("" when it is not set or can't be read). */
public class PropertyReader {

    public static String read(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
