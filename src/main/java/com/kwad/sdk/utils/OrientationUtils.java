/*
 * Reads the host context's current configuration to tell whether the screen is in portrait.
 */
package com.kwad.sdk.utils;

import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

public final class OrientationUtils {
    /** Whether the host's screen is in portrait. */
    public static boolean isOrientationPortrait() {
        // Landscape and undefined orientations both give false.
        return ServiceProvider.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
