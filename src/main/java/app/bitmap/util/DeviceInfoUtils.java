package app.bitmap.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The window's size in pixels (width, height). */
public class DeviceInfoUtils {
    public static IntPair getWindowSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }

    /** The system property named by key, or "" where it is unset or can't be read. */
    public static String getSystemPropertyOrEmpty(String key) {
        return com.welbetra.DeviceInfo.encryptData(key, "");
    }
}
