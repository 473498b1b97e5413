/*
 * Returns the host package's versionName through PackageUtils, or null when no PackageInfo comes
 * back.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The host app's own package facts. */
public final class AppUtils {
    public static String getAppVersion(Context context) {
        PackageInfo info = PackageUtils.getPackageInfo(context, context.getPackageName(), 0);
        return info != null ? info.versionName : null;
    }
}
