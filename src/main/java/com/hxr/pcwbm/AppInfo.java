/*
 * Gives the running app's build type, its version name and a one-line debug summary. These come
 * from the ApplicationInfo flags and the PackageInfo of the context that AppContext supplies.
 */
package com.hxr.pcwbm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.crypto.cipher.AppContext;

/** The installed app's build type and version, for the notice screen's footer and log. */
public class AppInfo {

    public static String getBuildType() {
        Context context = AppContext.INSTANCE.contextOf();
        // The type is debug when the app's flags mark it debuggable, and release otherwise.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    public static String getDisplayInfo() {
        PackageInfo info = packageInfo();
        // Gives empty text when the package info can't be found.
        return info == null ? "" : info.versionName;
    }

    public static String getDebugInfo() {
        PackageInfo info = packageInfo();
        // Joins the package, version name, version code and build type, as in "pkg 1.2 (12)
        // release".
        return info == null ? "" : info.packageName + " " + info.versionName + " (" + info.versionCode + ") " + getBuildType();
    }

    private static PackageInfo packageInfo() {
        Context context = AppContext.INSTANCE.contextOf();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives null, and the callers turn null into empty text.
            return null;
        }
    }
}
