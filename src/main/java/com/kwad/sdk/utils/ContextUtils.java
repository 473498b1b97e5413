package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;

public final class ContextUtils {
    /** The folder of the SDK's disk cache, in the app's cache folder. */
    public static File getDiskCacheDir(Context context) {
        return new File(context.getCacheDir(), "sdk_disk_cache");
    }
}
