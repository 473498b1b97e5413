package com.hxr.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's page in an installed app store; false when no store takes it. */
public class StoreRedirect {

    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context means this static field never holds an activity that was
        // passed in.
        appContext = context.getApplicationContext();
    }

    public static boolean openByPackage(String packageName) {
        return open(Uri.parse("market://details?id=" + packageName));
    }

    public static boolean openByKey(String key) {
        // Checks init here as well, because the link needs the app's own package name.
        return appContext != null && open(Uri.parse("market://details?id=" + appContext.getPackageName() + "&key=" + key));
    }

    private static boolean open(Uri uri) {
        if (appContext == null) {
            return false;
        }
        // NEW_TASK is needed because the intent starts from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a resolving activity, startActivity would throw, so false is returned instead.
        if (intent.resolveActivity(appContext.getPackageManager()) == null) {
            return false;
        }
        appContext.startActivity(intent);
        return true;
    }
}
