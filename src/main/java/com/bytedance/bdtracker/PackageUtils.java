/*
 * Answers package lookups through the context's package manager without throwing.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

/** Looks up installed packages; null or false where the package is not there. */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            // Any failure, a missing package included, comes back as null.
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // An empty or null name is false at once; any other name counts as installed when its info
        // lookup answers.
        return !TextUtils.isEmpty(packageName) && getPackageInfo(context, packageName, 0) != null;
    }
}
