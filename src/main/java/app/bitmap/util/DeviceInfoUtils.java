package app.bitmap.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The window's size in pixels (width, height). */
public class DeviceInfoUtils {
    public static IntPair getWindowSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }
}
