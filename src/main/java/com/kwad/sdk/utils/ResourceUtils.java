/*
 * Thin wrappers over the context's resources and application info.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

/** The host app's resources, looked up by name. */
public final class ResourceUtils {
    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getDrawableId(Context context, String name) {
        // Gives 0 when no drawable of that name exists in the context's package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getAppIconId(Context context) {
        // Gives 0 when the app declares no icon.
        return context.getApplicationInfo().icon;
    }
}
