/*
 * Holds two independent static helpers: one rounds the quotient of two ints, and the other reads a
 * string from the application's manifest meta-data.
 */
package app.update.install;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** The screen's side ratio, and the background's scale type from the app's meta-data. */
public class ScreenMetrics {

    public static double calcRatio(int a, int b, int scale) {
        // Divides exactly, with half-up rounding to the given number of decimals. For example,
        // a=16, b=9, scale=2 gives 1.78, and b=0 throws ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String getScaleType(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle and a missing key both yield an empty string.
            return metaData == null ? "" : metaData.getString(key, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
