/*
 * True only when the activity and its window are non-null and FLAG_FULLSCREEN is set in the
 * window's attribute flags; a null activity gives false.
 */
package com.kwad.sdk.screen.utils;

import android.app.Activity;
import android.view.WindowManager;

/** Whether an activity's window is full screen. */
public final class FullScreenUtils {
    public static boolean isFullScreen(Activity activity) {
        return activity != null && activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
