package com.bytedance.pangle.util;

import android.os.Build;

/** Whether the system lists its supported ABIs (Android 5 and later). */
public final class i {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
