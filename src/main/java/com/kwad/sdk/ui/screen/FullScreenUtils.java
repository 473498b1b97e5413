/*
 * Looks up the platform's status_bar_height dimen (0 when the id is not found) and converts dp to
 * whole pixels.
 */
package com.kwad.sdk.ui.screen;

import android.content.Context;

/** Screen measures of the SDK's pages. */
public final class FullScreenUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
