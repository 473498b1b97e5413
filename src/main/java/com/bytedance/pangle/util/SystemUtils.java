package com.bytedance.pangle.util;

import android.os.Build;

/** The system version checks of the plug-in framework. */
public final class SystemUtils {
    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Whether mmap takes the extra flag that {@code OsConstants} names on this system (Android 8 and later). */
    public static boolean supportsExtraMapFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
