/*
 * Builds the pending intents that the download notifications fire, all with the same flags.
 * Intents that would otherwise match are told apart only by their request code.
 */
package com.kwad.sdk.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** The pending intents of the download notifications: a broadcast, the installer, the app's launch. */
public final class PendingIntentUtils {
    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent.
     * FLAG_IMMUTABLE stops the receiving side from changing the intent.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public static PendingIntent createBroadcast(Context context, int requestCode, Intent intent) {
        return PendingIntent.getBroadcast(context, requestCode, intent, FLAGS);
    }

    public static PendingIntent createInstallIntent(Context context, File file, int requestCode, boolean requestInstallPermission) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    public static PendingIntent createLaunchIntent(Context context, String packageName, int requestCode) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Gives null when the package is not installed or has no launcher activity.
        return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }
}
